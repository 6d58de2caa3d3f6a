/*
 * Image feed fragment with a top row of home buttons and a grid of picture-category buttons. Every
 * button uses this fragment as its click listener. A picture-category click opens
 * CategoryImageList with a CategoryId from CategoryIds and a display title. A home click either
 * opens CategoryActivity with an smscategory number and a name, or switches the page of
 * MainActivity's static pager. Most picture cases only choose the category and title, then fall to
 * a shared tail that adds the title and starts the activity.
 */
package app.home;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.fragment.app.Fragment;

import app.data.CategoryIds;

import com.ellara.newmarathistatus.R;
import com.ellara.onlinemarathisms.Activities.CategoryActivity;
import com.ellara.onlinemarathisms.Activities.CategoryImageList;
import com.ellara.onlinemarathisms.Activities.MainActivity;

public class ImageFeedFragment extends Fragment implements View.OnClickListener {

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        // Inflated without attaching; the fragment manager places the returned view in the
        // container.
        View view = layoutInflater.inflate(R.layout.fragment_image_feed, viewGroup, false);
        // Buttons are looked up inside these two sub-layouts, so each id must exist in the
        // matching one, or the chained findViewById returns null and the call throws.
        View homeLayout = view.findViewById(R.id.homeLayout);
        View dpLayout = view.findViewById(R.id.dpLayout);
        ((Button) homeLayout.findViewById(R.id.shayari)).setOnClickListener(this);
        ((Button) homeLayout.findViewById(R.id.homeStatus)).setOnClickListener(this);
        ((Button) homeLayout.findViewById(R.id.homeJokes)).setOnClickListener(this);
        ((Button) homeLayout.findViewById(R.id.livePhotos)).setOnClickListener(this);
        ((Button) homeLayout.findViewById(R.id.instagramstatus)).setOnClickListener(this);
        ((Button) homeLayout.findViewById(R.id.trending)).setOnClickListener(this);
        ((Button) dpLayout.findViewById(R.id.dpLove)).setOnClickListener(this);
        ((Button) dpLayout.findViewById(R.id.dpJokes)).setOnClickListener(this);
        ((Button) dpLayout.findViewById(R.id.dpShayari)).setOnClickListener(this);
        ((Button) dpLayout.findViewById(R.id.dpStatus)).setOnClickListener(this);
        ((Button) dpLayout.findViewById(R.id.dpFriendship)).setOnClickListener(this);
        ((Button) dpLayout.findViewById(R.id.dpSad)).setOnClickListener(this);
        ((Button) dpLayout.findViewById(R.id.dpMorning)).setOnClickListener(this);
        ((Button) dpLayout.findViewById(R.id.dpNight)).setOnClickListener(this);
        ((Button) dpLayout.findViewById(R.id.dpInspire)).setOnClickListener(this);
        ((Button) dpLayout.findViewById(R.id.dpQuotes)).setOnClickListener(this);
        ((Button) dpLayout.findViewById(R.id.dpBirthday)).setOnClickListener(this);
        ((Button) dpLayout.findViewById(R.id.dpFunny)).setOnClickListener(this);
        ((Button) dpLayout.findViewById(R.id.dpSport)).setOnClickListener(this);
        ((Button) dpLayout.findViewById(R.id.dpBollywood)).setOnClickListener(this);
        return view;
    }

    @Override
    public void onActivityCreated(Bundle bundle) {
        super.onActivityCreated(bundle);
    }

    @Override
    public void onClick(View view) {
        // Every case that breaks out of the switch assigns both intent and str. The other paths
        // return early, so Java's definite-assignment check passes for the tail below.
        Intent intent;
        String str;
        switch (view.getId()) {
            // Example: dpBirthday builds an intent with CategoryId CategoryIds.BIRTHDAY and leaves
            // str as "Birthday". The tail then adds title "Birthday" and launches
            // CategoryImageList.
            case R.id.dpBirthday:
                intent = new Intent(getActivity(), CategoryImageList.class);
                intent.putExtra("CategoryId", CategoryIds.BIRTHDAY);
                str = "Birthday";
                break;
            case R.id.dpBollywood:
                intent = new Intent(getActivity(), CategoryImageList.class);
                intent.putExtra("CategoryId", CategoryIds.BOLLYWOOD);
                str = "Bollywood";
                break;
            case R.id.dpFriendship:
                intent = new Intent(getActivity(), CategoryImageList.class);
                intent.putExtra("CategoryId", CategoryIds.FRIENDSHIP);
                str = "Friendship";
                break;
            case R.id.dpFunny:
                intent = new Intent(getActivity(), CategoryImageList.class);
                intent.putExtra("CategoryId", CategoryIds.FUNNY);
                str = "Funny";
                break;
            case R.id.dpInspire:
                intent = new Intent(getActivity(), CategoryImageList.class);
                intent.putExtra("CategoryId", CategoryIds.INSPIRE);
                str = "Inspire";
                break;
            case R.id.dpJokes:
                intent = new Intent(getActivity(), CategoryImageList.class);
                intent.putExtra("CategoryId", CategoryIds.JOKES);
                str = "Jokes";
                break;
            case R.id.dpLove:
                intent = new Intent(getActivity(), CategoryImageList.class);
                intent.putExtra("CategoryId", CategoryIds.LOVE);
                str = "Love";
                break;
            case R.id.dpMorning:
                intent = new Intent(getActivity(), CategoryImageList.class);
                intent.putExtra("CategoryId", CategoryIds.MORNING);
                // The title shown can differ from the category constant: MORNING is titled "Good
                // Morning" and NIGHT "Good Night".
                str = "Good Morning";
                break;
            case R.id.dpNight:
                intent = new Intent(getActivity(), CategoryImageList.class);
                intent.putExtra("CategoryId", CategoryIds.NIGHT);
                str = "Good Night";
                break;
            case R.id.dpQuotes:
                intent = new Intent(getActivity(), CategoryImageList.class);
                intent.putExtra("CategoryId", CategoryIds.QUOTES);
                str = "Quotes";
                break;
            case R.id.dpSad:
                intent = new Intent(getActivity(), CategoryImageList.class);
                intent.putExtra("CategoryId", CategoryIds.SAD);
                str = "Sad";
                break;
            // dpShayari and dpStatus put their "title" and launch directly, returning before the
            // tail. The extras end up the same shape as in the other dp cases.
            case R.id.dpShayari:
                intent = new Intent(getActivity(), CategoryImageList.class);
                intent.putExtra("CategoryId", CategoryIds.SHAYARI);
                intent.putExtra("title", "Shayari");
                startActivity(intent);
                return;
            case R.id.dpSport:
                intent = new Intent(getActivity(), CategoryImageList.class);
                intent.putExtra("CategoryId", CategoryIds.SPORT);
                // SPORT gets the plural title "Sports".
                str = "Sports";
                break;
            case R.id.dpStatus:
                intent = new Intent(getActivity(), CategoryImageList.class);
                intent.putExtra("CategoryId", CategoryIds.STATUS);
                intent.putExtra("title", "Status");
                startActivity(intent);
                return;
            // Ids that are not picture categories are handled by this nested switch. Every branch
            // here returns, so none reaches the shared tail.
            default:
                switch (view.getId()) {
                    case R.id.homeJokes:
                        // CategoryActivity is given "smscategory" and "name" extras, not the
                        // "CategoryId" and "title" keys used for CategoryImageList. Jokes sends 1,
                        // Status 16 and Shayari 3.
                        intent = new Intent(getActivity(), CategoryActivity.class);
                        intent.putExtra("smscategory", 1);
                        intent.putExtra("name", "Jokes");
                        startActivity(intent);
                        return;
                    case R.id.homeStatus:
                        intent = new Intent(getActivity(), CategoryActivity.class);
                        intent.putExtra("smscategory", 16);
                        intent.putExtra("name", "Status");
                        startActivity(intent);
                        return;
                    case R.id.instagramstatus:
                        // No activity is started here; the static MainActivity.pager is moved to
                        // page 3. If pager is null at click time, this throws. The same holds for
                        // livePhotos (page 2) and trending (page 6).
                        MainActivity.pager.setCurrentItem(3);
                        return;
                    case R.id.livePhotos:
                        MainActivity.pager.setCurrentItem(2);
                        return;
                    case R.id.shayari:
                        intent = new Intent(getActivity(), CategoryActivity.class);
                        intent.putExtra("smscategory", 3);
                        intent.putExtra("name", "Shayari");
                        startActivity(intent);
                        return;
                    case R.id.trending:
                        MainActivity.pager.setCurrentItem(6);
                        return;
                    // Clicks from unregistered views are ignored.
                    default:
                        return;
                }
        }
        // Only the breaking dp cases reach here, with str holding their title.
        intent.putExtra("title", str);
        startActivity(intent);
    }
}

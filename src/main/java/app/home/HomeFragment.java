/*
 * Home screen fragment with two groups of buttons, message categories and status categories, and
 * this fragment is the click listener for every one of them. onCreateView inflates the layout and
 * registers the buttons. onClick maps the clicked view id to a fixed integer. Message ids go to
 * startDetail, which opens DetailActivity with a SELECTED_TYPE extra. Status ids go to
 * startStatusDetail, which opens Status_Detail_Activity with a CATEGORY_ID extra. The lifecycle
 * overrides only call through to the superclass.
 */
package app.home;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.fragment.app.Fragment;

import com.ellara.newmarathistatus.R;
import com.ellara.onlinemarathisms.Activities.DetailActivity;
import com.ellara.onlinemarathisms.Activities.Status_Detail_Activity;

public class HomeFragment extends Fragment implements View.OnClickListener {
    Handler handler = new Handler();
    int delayMillis = 3000;

    /**
     * Launches through the host activity. If the fragment is detached, getActivity() is null and
     * the call throws; any such exception is printed and swallowed, so the click simply does
     * nothing.
     */
    private void startDetail(int selectedType) {
        try {
            Intent intent = new Intent(getActivity(), DetailActivity.class);
            intent.putExtra("SELECTED_TYPE", selectedType);
            getActivity().startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Unlike startDetail, this launches through the fragment's own startActivity. A failure, for
     * example when the fragment is not attached, is likewise printed and swallowed.
     */
    private void startStatusDetail(int categoryId) {
        try {
            Intent intent = new Intent(getActivity(), Status_Detail_Activity.class);
            intent.putExtra("CATEGORY_ID", categoryId);
            startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself; passing true would attach it twice.
        View view = layoutInflater.inflate(R.layout.fragment_home, viewGroup, false);
        // Each message button is looked up inside messageLayout, not the whole view. If
        // messageLayout or a button id is missing from the layout, the chained call throws a
        // NullPointerException. A view that is not a Button fails the cast.
        View messageLayout = view.findViewById(R.id.messageLayout);
        ((Button) messageLayout.findViewById(R.id.msgchatakdarmasala)).setOnClickListener(this);
        ((Button) messageLayout.findViewById(R.id.msgnayaahivaha)).setOnClickListener(this);
        ((Button) messageLayout.findViewById(R.id.msgwhatsAppKatta)).setOnClickListener(this);
        ((Button) messageLayout.findViewById(R.id.msgPremiYugalJokes)).setOnClickListener(this);
        ((Button) messageLayout.findViewById(R.id.msgSantaBanta)).setOnClickListener(this);
        ((Button) messageLayout.findViewById(R.id.msgchavatJokes)).setOnClickListener(this);
        ((Button) messageLayout.findViewById(R.id.msgGurujiBandya)).setOnClickListener(this);
        ((Button) messageLayout.findViewById(R.id.msgDilDostiDuniyadari)).setOnClickListener(this);
        ((Button) messageLayout.findViewById(R.id.msgAdminKhechaKhechi)).setOnClickListener(this);
        ((Button) messageLayout.findViewById(R.id.msgPuneriTomane)).setOnClickListener(this);
        ((Button) messageLayout.findViewById(R.id.msgmarathmoliCharoli)).setOnClickListener(this);
        ((Button) messageLayout.findViewById(R.id.msgRajinikantJokes)).setOnClickListener(this);
        ((Button) messageLayout.findViewById(R.id.msgNavraBaykoJokes)).setOnClickListener(this);
        ((Button) messageLayout.findViewById(R.id.msgOtherJokes)).setOnClickListener(this);
        // Status buttons are found the same way, inside statusLayout; clicks from both groups
        // arrive at the one onClick below.
        View statusLayout = view.findViewById(R.id.statusLayout);
        ((Button) statusLayout.findViewById(R.id.statusAthavan)).setOnClickListener(this);
        ((Button) statusLayout.findViewById(R.id.statusFriendship)).setOnClickListener(this);
        ((Button) statusLayout.findViewById(R.id.statusInspire)).setOnClickListener(this);
        ((Button) statusLayout.findViewById(R.id.statusLife)).setOnClickListener(this);
        ((Button) statusLayout.findViewById(R.id.statusLove)).setOnClickListener(this);
        ((Button) statusLayout.findViewById(R.id.statusMeMarathi)).setOnClickListener(this);
        ((Button) statusLayout.findViewById(R.id.statusSwaraj)).setOnClickListener(this);
        ((Button) statusLayout.findViewById(R.id.statusVinodi)).setOnClickListener(this);
        return view;
    }

    @Override
    public void onActivityCreated(Bundle bundle) {
        super.onActivityCreated(bundle);
    }

    @Override
    public void onClick(View view) {
        // The id is read once to pick the branch; the message group is read again in the nested
        // switch.
        switch (view.getId()) {
            // These fourteen message ids fall through together into the nested switch, which picks
            // the SELECTED_TYPE value. For example, msgAdminKhechaKhechi matches here, then the
            // inner case calls startDetail(9).
            case R.id.msgAdminKhechaKhechi:
            case R.id.msgDilDostiDuniyadari:
            case R.id.msgGurujiBandya:
            case R.id.msgNavraBaykoJokes:
            case R.id.msgOtherJokes:
            case R.id.msgPremiYugalJokes:
            case R.id.msgPuneriTomane:
            case R.id.msgRajinikantJokes:
            case R.id.msgSantaBanta:
            case R.id.msgchatakdarmasala:
            case R.id.msgchavatJokes:
            case R.id.msgmarathmoliCharoli:
            case R.id.msgnayaahivaha:
            case R.id.msgwhatsAppKatta:
                // The values are not in button order: msgchatakdarmasala sends 1, msgnayaahivaha
                // 2, msgwhatsAppKatta 3 and msgRajinikantJokes 15. Value 12 is never sent.
                switch (view.getId()) {
                    case R.id.msgAdminKhechaKhechi:
                        startDetail(9);
                        return;
                    case R.id.msgDilDostiDuniyadari:
                        startDetail(8);
                        return;
                    case R.id.msgGurujiBandya:
                        startDetail(7);
                        return;
                    case R.id.msgNavraBaykoJokes:
                        startDetail(14);
                        return;
                    case R.id.msgOtherJokes:
                        startDetail(13);
                        return;
                    case R.id.msgPremiYugalJokes:
                        startDetail(4);
                        return;
                    case R.id.msgPuneriTomane:
                        startDetail(10);
                        return;
                    case R.id.msgRajinikantJokes:
                        startDetail(15);
                        return;
                    case R.id.msgSantaBanta:
                        startDetail(5);
                        return;
                    case R.id.msgchatakdarmasala:
                        startDetail(1);
                        return;
                    case R.id.msgchavatJokes:
                        startDetail(6);
                        return;
                    case R.id.msgmarathmoliCharoli:
                        startDetail(11);
                        return;
                    case R.id.msgnayaahivaha:
                        startDetail(2);
                        return;
                    case R.id.msgwhatsAppKatta:
                        startDetail(3);
                        return;
                    // This default cannot be reached, because only the fourteen ids listed above
                    // enter this switch and each has its own case.
                    default:
                        return;
                }
            // Status buttons pass a CATEGORY_ID directly. The set is 0, 5, 6, 7, 9, 11, 12 and 13;
            // statusLove, for instance, sends 0.
            case R.id.statusAthavan:
                startStatusDetail(11);
                return;
            case R.id.statusFriendship:
                startStatusDetail(7);
                return;
            case R.id.statusInspire:
                startStatusDetail(6);
                return;
            case R.id.statusLife:
                startStatusDetail(5);
                return;
            case R.id.statusLove:
                startStatusDetail(0);
                return;
            case R.id.statusMeMarathi:
                startStatusDetail(13);
                return;
            case R.id.statusSwaraj:
                startStatusDetail(12);
                return;
            case R.id.statusVinodi:
                startStatusDetail(9);
                return;
            // A click from any view not registered above is ignored.
            default:
                return;
        }
    }
}

/*
 * Feeds a ViewPager with one text page per entry of pages. Each page inflates pager_page, shows
 * its entry as text, and is added to the container. The page view itself is returned as the key
 * object, so isViewFromObject and destroyItem both work on that same view. Every entry must be a
 * String and the layout's root must be a RelativeLayout, since both are cast without checks.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.ellara.newmarathistatus.R;

import java.util.List;

public class BackgroundPagerAdapter extends PagerAdapter {
    Context context;
    List<Object> pages;
    LayoutInflater inflater;

    public BackgroundPagerAdapter(Context context, List<Object> pages){
        this.context=context;
        this.pages=pages;
    }

    @Override
    public int getCount() {
        return pages.size();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {

        // The inflater is looked up again on every call and kept in the field. attachToRoot is
        // false, so the view joins the pager only through the explicit addView below.
        inflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View itemView = inflater.inflate(R.layout.pager_page, container, false);

        // Locate the TextView in pager_page.xml
        TextView messageText = (TextView) itemView.findViewById(R.id.TextMsg);


        // Capture position and set to the TextView
        messageText.setText((String)pages.get(position));




        // Add pager_page.xml to ViewPager


        ((ViewPager) container).addView(itemView);

        return itemView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Remove pager_page.xml from ViewPager
        ((ViewPager) container).removeView((RelativeLayout) object);

    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == ((RelativeLayout) object);
    }
}

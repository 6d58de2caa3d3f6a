/*
 * Keeps the DetailActivity toolbar title in step with the pager. At each page change it combines
 * defaultTitle with the position and the size of messages read at that moment.
 */
package com.ellara.onlinemarathisms.Activities;

import androidx.viewpager.widget.ViewPager;

class DetailPageChangeListener extends ViewPager.SimpleOnPageChangeListener {
    final DetailActivity activity;

    DetailPageChangeListener(DetailActivity activity) {
        this.activity = activity;
    }

    /**
     * Shows the reading position, such as "title - 3/12", counting pages from 1.
     */
    @Override
    public void onPageSelected(int position) {
        activity.getSupportActionBar().setTitle(activity.defaultTitle + " - " + (position + 1) + "/" + activity.messages.size());
    }
}

/*
 * Hosts the home screen: a toolbar, a tab strip and a ViewPager holding eight fragments built once
 * in setupViewPager. onCreate builds the pager, binds the tabs to it, starts the Mobile Ads SDK,
 * and checks and then watches connectivity through NetworkUtil. The overflow menu routes to the
 * about, share, rate, other-apps and status saver actions. Back asks for confirmation in a dialog.
 * onPause and onResume report this activity's visibility through ApplicationLoader's static hooks.
 */
package com.ellara.onlinemarathisms.Activities;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.google.android.material.tabs.TabLayout;
import com.ellara.newmarathistatus.R;
import com.ellara.onlinemarathisms.Support.NetworkUtil;
import com.ellara.onlinemarathisms.Support.StatusSaverLauncher;
import com.ellara.onlinemarathisms.TopicCategory.TrendFragment;
import com.ellara.onlinemarathisms.TopicCategory.TrendMessageFragment;
import com.ellara.onlinemarathisms.VideoFragment.VideoListFragment;

import java.util.ArrayList;
import java.util.List;

public class MainActivity extends AppCompatActivity {
    private Toolbar toolbar;
    private TabLayout tabs;
    /**
     * Static, so other classes can reach the pager without an activity reference; it holds the
     * pager of the most recently created MainActivity.
     */
    public static ViewPager pager;
    /**
     * Kept in a field, unlike the other tabs' fragments, so the first tab's fragment can be
     * reached after setup.
     */
    app.home.ImageListFragment liveFragment;

    /**
     * Tab order follows the addFragment calls, and each title pairs with the fragment added in the
     * same call. The adapter must be filled before setAdapter.
     */
    private void setupViewPager(ViewPager viewPager) {
        TabPagerAdapter adapter = new TabPagerAdapter(getSupportFragmentManager());
        liveFragment = new app.home.ImageListFragment();
        adapter.addFragment(liveFragment, "लाइव्ह");
        adapter.addFragment(new app.gallery.ImageFragment(), "फोटो");
        adapter.addFragment(new app.home.ImageFeedFragment(), "डीपी");
        adapter.addFragment(new VideoListFragment(), "व्हिडीओ");
        adapter.addFragment(new status.list.StatusFragment(), "स्टेटस");
        adapter.addFragment(new app.home.HomeFragment(), "जोक्स");
        adapter.addFragment(new TrendMessageFragment(), "ट्रेंड मेसेज");
        adapter.addFragment(new TrendFragment(), "ट्रेंड");
        viewPager.setAdapter(adapter);
    }

    /**
     * Static, so it starts the browser from the application instance rather than from an activity.
     * Outside an activity context, Android requires FLAG_ACTIVITY_NEW_TASK for this. A failure,
     * such as no app handling the link, is only logged.
     */
    public static void openGoogleLink() {
        try {
            Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://goo.gl/bD83st"));
            browserIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            ApplicationLoader.instance.startActivity(browserIntent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void openAboutUs() {
        Intent homeIntent = new Intent(this, AboutUs.class);
        startActivity(homeIntent);
    }

    private void openOtherApps() {
        try {
            Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/search?q=exampledeveloper&c=apps&hl=en"));
            browserIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(browserIntent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    final void openRateUs() {
        try {
            Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://goo.gl/pof2JD"));
            browserIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(browserIntent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Shares ApplicationLoader.shareText as plain text with a fixed subject, and lets the user
     * pick the receiving app from a chooser.
     */
    public void shareApp() {
        Intent shareIntent = new Intent(Intent.ACTION_SEND);
        shareIntent.setType("text/plain");
        String shareBody = ApplicationLoader.shareText;
        String shareSub = "Marathi Status";

        shareIntent.putExtra(Intent.EXTRA_SUBJECT, shareSub);
        shareIntent.putExtra(Intent.EXTRA_TEXT, shareBody);
        startActivity(Intent.createChooser(shareIntent, "Share via"));
    }

    /**
     * Not cancelable, so the dialog closes only through one of its three buttons, each handled by
     * a listener bound to this activity.
     */
    @Override
    public void onBackPressed() {
        AlertDialog.Builder
                builder = new AlertDialog.Builder(this);
        builder.setTitle("अँप्लीकेशन च्या बाहेर पडा?");
        builder.setMessage("");
        builder.setCancelable(false);
        builder.setPositiveButton("होय", new ExitConfirmListener(this));
        builder.setNeutralButton("Rate", new ExitRateListener(this));
        builder.setNegativeButton("नाही", new ExitCancelListener(this));
        AlertDialog alert = builder.create();
        alert.show();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        pager = (ViewPager) findViewById(R.id.viewpager);
        // The adapter must be attached before setupWithViewPager, which takes the tab labels from
        // the adapter's page titles.
        setupViewPager(pager);

        tabs = (TabLayout) findViewById(R.id.tabs);
        tabs.setupWithViewPager(pager);

        // Starts the Mobile Ads SDK; the listener receives its completion callback.
        com.google.android.gms.ads.MobileAds.initialize(this, new AdsInitListener(this));

        // Checks connectivity once now, then registers for later changes.
        NetworkUtil.checkConnection(this);
        NetworkUtil.registerCallback(this);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu, menu);
        return true;
    }

    /**
     * Unknown ids fall through the switch. Every path, including a logged exception, still returns
     * the superclass result.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        try {
            int id = item.getItemId();

            switch (id) {
                case R.id.action_aboutus:
                    openAboutUs();
                    break;
                case R.id.action_shareAppLink:
                    shareApp();
                    break;
                case R.id.action_rateus:
                    openRateUs();
                    break;
                case R.id.action_otherapp:
                    openOtherApps();
                    break;
                case R.id.status_saver:
                    StatusSaverLauncher.open(this);
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onUserLeaveHint() {
        Log.d("onUserLeaveHint", "Home button pressed");
        super.onUserLeaveHint();
    }

    @Override
    protected void onPause() {
        super.onPause();
        ApplicationLoader.activityPaused();
    }

    @Override
    protected void onResume() {
        super.onResume();
        ApplicationLoader.activityResumed();
    }

    /**
     * Keeps fragments and titles in two parallel lists, so index i in one always matches index i
     * in the other. addFragment is the only place either list grows.
     */
    class TabPagerAdapter extends FragmentPagerAdapter {
        private final List<Fragment> fragments = new ArrayList<>();
        private final List<String> titles = new ArrayList<>();

        public TabPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        // page count
        @Override
        public int getCount() {
            return fragments.size();
        }

        // page title
        @Override
        public CharSequence getPageTitle(int position) {
            // Throws for a position that has no added fragment; getCount keeps the pager within
            // range.
            return titles.get(position);
        }

        public void addFragment(Fragment fragment, String title) {
            fragments.add(fragment);
            titles.add(title);
        }

        // page fragment
        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }
    }
}

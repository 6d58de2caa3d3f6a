/*
 * Shows a vertically scrolling, shuffled list of status messages for one category, loaded from an
 * asset chosen by the CATEGORY_ID extra. The StatusAdapter calls back onPositionReached, which
 * rewrites the toolbar title as a progress counter over the messages list. A banner ad sized to
 * the screen width is added below, and its lifecycle is forwarded in onPause, onResume and
 * onDestroy. Leaving by back or through any menu item shows an interstitial first.
 */
package com.ellara.onlinemarathisms.Activities;

import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.MenuItem;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.StatusAdapter;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.ellara.newmarathistatus.R;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collections;

public class Status_Detail_Activity extends AppCompatActivity implements StatusAdapter.PositionListener {

    /**
     * Each instance keeps its own list, set once in onCreate.
     */
    private RecyclerView recyclerView;
    private StatusAdapter adapter;
    /**
     * Filled once from loadMessages in onCreate; its size is the denominator shown in the progress
     * title.
     */
    private ArrayList<Object> messages;
    String title = "मराठी स्टेट्स", categoryName = null;
    private int selectedType;
    int categoryId;
    int messageCount = 0;
    private int actionCount = 0;
    private AdView adView;
    private LinearLayout bannerContainer;

    /**
     * Called by the adapter as items are reached. With category "X", position 12 and 240 messages,
     * the title reads "X - 12/240".
     */
    @Override
    public void onPositionReached(int position) {
        String strPosition = categoryName + " - " + position + "/" + messages.size();
        getSupportActionBar().setTitle(strPosition);
    }

    /**
     * Reads the whole asset into memory and splits it only on ";;;", trimming each piece, dropping
     * blank ones and appending a fixed suffix line. Any exception is logged and the messages
     * gathered so far are returned, which is an empty list if the read fails.
     */
    private ArrayList<Object> loadMessages(String fileName) {
        ArrayList<Object> list = new ArrayList<>();
        ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
        try {
            InputStream inputStream = getAssets().open(fileName);
            int ptr;
            while ((ptr = inputStream.read()) != -1) {
                outputStream.write(ptr);
            }
            inputStream.close();
            String[] textArray = outputStream.toString().split(";;;");
            for (int i = 0; i < textArray.length; i++) {
                String msg = textArray[i].trim();
                if (msg.length() > 0)
                    list.add(msg
                            + "\n\ud83c\udf42\ud83c\udf41\ud83c\udf38\ud83d\ude04\ud83c\udf43\ud83c\udf40\ud83d\ude03\ud83c\udf3f\u2618\ud83c\udf8b\ud83d\ude04\ud83c\udf42");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return list;
    }

    /**
     * Width in pixels divided by density gives the dp width the adaptive banner needs. For
     * example, 720 px at density 2.0 gives 360.
     */
    private AdSize createAdSize() {
        Display d = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        d.getMetrics(outMetrics);
        float widthPixels = outMetrics.widthPixels;
        float density = outMetrics.density;
        int adWidth = (int) (widthPixels / density);
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
    }

    /**
     * The size must be set on the AdView before loadAd is called.
     */
    private void loadAd() {
        AdRequest adRequest = new AdRequest.Builder()
                .build();
        AdSize adSize = createAdSize();
        adView.setAdSize(adSize);
        adView.loadAd(adRequest);
    }

    @Override
    public void onBackPressed() {
        ApplicationLoader.instance.showInterstitial();
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_status__detail_);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        selectedType = getIntent().getIntExtra("SELECTED_TYPE", 0);
        title = getIntent().getStringExtra("TITLE");

        recyclerView = (RecyclerView) findViewById(R.id.my_recycler_view);
        recyclerView.setHasFixedSize(true);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setItemAnimator(new androidx.recyclerview.widget.DefaultItemAnimator());

        // Fallback title; every branch of the switch below replaces it.
        categoryName = getString(R.string.app_name);
        categoryId = getIntent().getIntExtra("CATEGORY_ID",0);
        // Only the listed ids have their own files. Any other id, including 1 to 4, 8 and 10,
        // loads others.txt.
        switch (categoryId) {
            case 0:
                messages = loadMessages("love.txt");
                categoryName = getString(R.string.nav_item_love);
                break;
            case 5:
                messages = loadMessages("life.txt");
                categoryName = getString(R.string.nav_item_life);
                break;
            case 6:
                messages = loadMessages("motivational.txt");
                categoryName = getString(R.string.nav_item_motivate);
                break;
            case 7:
                messages = loadMessages("friendship.txt");
                categoryName = getString(R.string.nav_item_friends);
                break;
            case 9:
                messages = loadMessages("jokes.txt");
                categoryName = getString(R.string.nav_item_jokes);
                break;
            case 11:
                messages = loadMessages("athavan.txt");
                categoryName = getString(R.string.nav_item_athavan);
                break;
            case 12:
                messages = loadMessages("swarajya_status.txt");
                categoryName = getString(R.string.nav_item_raje);
                break;
            case 13:
                messages = loadMessages("memarathi_status.txt");
                categoryName = getString(R.string.nav_item_memarathi);
                break;
            default:
                messages = loadMessages("others.txt");
                categoryName = getString(R.string.nav_item_others);
                break;
        }
        if (categoryName != null)
            getSupportActionBar().setTitle(categoryName);
        else
            getSupportActionBar().setTitle(getString(R.string.app_name));
        // Shuffled before the adapter is built, so positions reported to onPositionReached count
        // through the shuffled order.
        Collections.shuffle(messages);
        adapter = new StatusAdapter(messages, this);
        // Registering this activity lets the adapter drive the toolbar's progress title.
        adapter.setPositionListener(this);
        recyclerView.setAdapter(adapter);

        // The banner is created in code, given the unit id from resources and placed in the
        // layout's container; loadAd then sizes it and requests an ad.
        bannerContainer = (LinearLayout) findViewById(R.id.bannerAdContainer);
        adView = new AdView(this);
        adView.setAdUnitId(getString(R.string.onlineBanner));
        bannerContainer.addView(adView);
        loadAd();
    }

    /**
     * Every menu item, the up arrow included, closes the screen after showing an interstitial.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        ApplicationLoader.instance.showInterstitial();
        finish();
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onPause() {
        super.onPause();
        // The null check guards lifecycle calls that arrive while no AdView exists.
        if (adView != null) {
            adView.pause();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (adView != null) {
            adView.resume();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (adView != null) {
            adView.destroy();
        }
    }

}

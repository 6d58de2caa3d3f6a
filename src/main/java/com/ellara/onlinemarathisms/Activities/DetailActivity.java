/*
 * Shows one category of short text messages, read from a bundled asset file, as swipeable pages
 * with copy, share and navigation buttons and a banner ad. onCreate takes the category from the
 * SELECTED_TYPE intent extra, which indexes both the titles array and the asset chosen in its
 * switch. loadMessages splits that file into messages, which are shuffled and handed to the pager
 * adapter. The button handlers use the pager's current page as an index into that same shuffled
 * list, so the list and the adapter must stay in step. Leaving by back or through any menu item
 * shows an interstitial before the screen finishes.
 */
package com.ellara.onlinemarathisms.Activities;

import android.os.Bundle;
import android.provider.Settings;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.ellara.newmarathistatus.R;
import com.ellara.onlinemarathisms.Support.EditHelper;
import com.ellara.onlinemarathisms.Support.ImageShareUtil;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class DetailActivity extends AppCompatActivity {

    ViewPager pager;
    app.adapter.BackgroundPagerAdapter adapter;
    /**
     * Shuffled in onCreate before the adapter receives it; every button handler indexes it with
     * the pager's current page.
     */
    List<Object> messages;
    int messageCount = 0;
    /**
     * One counter for both share buttons, so an interstitial shows on every third successful share
     * of either kind.
     */
    private int actionCount = 0;
    /**
     * Toolbar titles indexed directly by SELECTED_TYPE. A type at or beyond its length throws in
     * onCreate; the catch there absorbs it and the rest of the setup is skipped.
     */
    private static String[] titles = {
            "जरा हटके",
            "चटकदार मसाला",
            "नया है वह",
            "व्हॉट्स अँप कट्टा",
            "प्रेमी युगल जोक्स",
            "संता बंता जोक्स",
            "चावट जोक्स",
            "गुरुजी - बंड्या जोक्स",
            "दिल दोस्ती दुनियादारी",
            "अँडमिन खेचा-खेची ",
            "पुणेरी टोमणे",
            "मराठमोळी चारोळी",
            "पटवेगिरी स्टेटस ",
            "इतर विनोद",
            "जोडी चे विनोद",
            "रजनी जोक्स",
            "फिल्मी जोक्स",
            " व्हायरल जोक्स"

    };
    private int selectedType;
    String defaultTitle = "मराठी मेसेज";
    private AdView adView;
    private LinearLayout bannerContainer;

    /**
     * Reads the whole asset byte by byte into memory, then splits it into messages. On an
     * IOException it logs the error and returns the list as built so far, which is empty when
     * opening or reading fails.
     */
    private List<Object> loadMessages(String fileName) {
        String delimiter = ":::";
        List<Object> list = new ArrayList<>();
        ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
        try {
            InputStream inputStream = getAssets().open(fileName);
            int ptr;
            while ((ptr = inputStream.read()) != -1) {
                outputStream.write(ptr);
            }
            inputStream.close();
            String txt = null;
            // A file may use either separator. ":::" wins if it appears anywhere in the file;
            // otherwise ";;;" is used.
            if (outputStream.toString().contains(delimiter))
                txt = outputStream.toString();
            else {
                delimiter = ";;;";
                txt = outputStream.toString();
            }
            // Neither separator contains regex metacharacters, so split matches them literally.
            // Pieces are then trimmed and blank ones dropped, so "a:::  :::b" yields two messages,
            // and each gets the same fixed suffix line.
            String[] textArray = txt.split(delimiter);
            for (int i = 0; i < textArray.length; i++) {
                String msg = textArray[i].trim();
                if (msg.length() > 0)
                    list.add(msg
                            + "\n\ud83c\udf42\ud83c\udf41\ud83c\udf38\ud83d\ude04\ud83c\udf43\ud83c\udf40\ud83d\ude03\ud83c\udf3f\u2618\ud83c\udf8b\ud83d\ude04\ud83c\udf42");
            }
            return list;
        } catch (IOException e) {
            e.printStackTrace();
        }
        return list;
    }


    /**
     * Converts the screen width from pixels to dp for the adaptive banner. For example, 1080 px at
     * density 2.75 gives 392.7, which is truncated to 392.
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
     * The size must be set on the AdView before loadAd is called; createAdSize supplies it from
     * the current display.
     */
    private void loadAd() {
        AdRequest adRequest = new AdRequest.Builder()
                .build();
        AdSize adSize = createAdSize();
        adView.setAdSize(adSize);
        adView.loadAd(adRequest);
    }

    /**
     * Returns the lowercase hex of the MD5 digest of s in its default-charset bytes, or an empty
     * string if MD5 is unavailable.
     */
    public String md5(final String s) {
        final String MD5 = "MD5";
        try {
            // Create MD5 Hash
            MessageDigest digest = MessageDigest
                    .getInstance(MD5);
            digest.update(s.getBytes());
            byte messageDigest[] = digest.digest();

            // Create Hex String
            StringBuffer hexString = new StringBuffer();
            for (int i = 0; i < messageDigest.length; i++) {
                // Each byte is masked to 0..255 and appended without padding, so 255 becomes "ff"
                // while 10 becomes just "a".
                String h = Integer.toHexString(0xFF & messageDigest[i]);
                hexString.append(h);
            }
            return hexString.toString();

        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * Moves one page back; on the first page nothing happens.
     */
    public void backButtonClicked(View view) {
        int currentItem = pager.getCurrentItem();
        if (currentItem > 0)
            pager.setCurrentItem(currentItem - 1);
    }

    /**
     * The message at the current page is cast to String and copied. Any failure, such as an empty
     * list, is only logged.
     */
    public void copyButtonClicked(View view) {
        try {
            int position = pager.getCurrentItem();
            EditHelper.copyToClipboard((String) messages.get(position), this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Moves one page forward when the current index is below the message count.
     */
    public void nextButtonClicked(View view) {
        int currentItem = pager.getCurrentItem();
        if (currentItem < messages.size())
            pager.setCurrentItem(currentItem + 1);
    }

    /**
     * Shows an interstitial through the shared ApplicationLoader instance, then closes without
     * calling super.
     */
    @Override
    public void onBackPressed() {
        ApplicationLoader.instance.showInterstitial();
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_detail);
        try {
            Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
            setSupportActionBar(toolbar);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
            // Defaults to 0, the first category, when the extra is missing.
            selectedType = getIntent().getIntExtra("SELECTED_TYPE", 0);
            defaultTitle = titles[selectedType];
            if (defaultTitle != null)
                getSupportActionBar().setTitle(defaultTitle);
            else
                getSupportActionBar().setTitle(getString(R.string.app_name));

            pager = (ViewPager) findViewById(R.id.pager);
            // The type-to-file mapping is not sequential: 1 loads 3.txt, 2 loads 2.txt and 14
            // loads 16.txt. Both 15 and any other value load 17.txt.
            switch (selectedType) {
                case 0:
                    messages = loadMessages("1.txt");
                    break;
                case 1:
                    messages = loadMessages("3.txt");
                    break;
                case 2:
                    messages = loadMessages("2.txt");
                    break;
                case 3:
                    messages = loadMessages("4.txt");
                    break;
                case 4:
                    messages = loadMessages("5.txt");
                    break;
                case 5:
                    messages = loadMessages("6.txt");
                    break;
                case 6:
                    messages = loadMessages("7.txt");
                    break;
                case 7:
                    messages = loadMessages("8.txt");
                    break;
                case 8:
                    messages = loadMessages("9.txt");
                    break;
                case 9:
                    messages = loadMessages("10.txt");
                    break;
                case 10:
                    messages = loadMessages("11.txt");
                    break;
                case 11:
                    messages = loadMessages("12.txt");
                    break;
                case 12:
                    messages = loadMessages("13.txt");
                    break;
                case 13:
                    messages = loadMessages("14.txt");
                    break;
                case 14:
                    messages = loadMessages("16.txt");
                    break;
                case 15:
                    messages = loadMessages("17.txt");
                    break;
                default:
                    messages = loadMessages("17.txt");
                    break;
            }
            Log.e("C", "Message Count= " + messages.size());
            // Shuffling happens before the adapter is created, so page positions and the handlers'
            // indexes both refer to the shuffled order.
            Collections.shuffle(messages);
            adapter = new app.adapter.BackgroundPagerAdapter(this, messages);
            pager.setAdapter(adapter);
            pager.addOnPageChangeListener(new DetailPageChangeListener(this));

            // Reads the device's ANDROID_ID and logs its MD5 hex in upper case.
            String android_id = Settings.Secure.getString(getContentResolver(),
                    Settings.Secure.ANDROID_ID);
            Log.i("device id=", md5(android_id).toUpperCase());

            // The AdView is built in code, given the banner unit id from resources and added to
            // the layout's container; loadAd then sizes it and requests an ad.
            bannerContainer = (LinearLayout) findViewById(R.id.bannerAdContainer);
            adView = new AdView(this);
            adView.setAdUnitId(getString(R.string.onlineBanner));
            bannerContainer.addView(adView);
            loadAd();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_detail, menu);
        return true;
    }

    /**
     * Any menu item, including the toolbar's up arrow, shows an interstitial and closes the
     * screen.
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
        // adView stays null if onCreate failed before creating it, hence the null checks in these
        // lifecycle forwards.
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

    public void shareButtonClicked(View view) {
        try {
            int pos = pager.getCurrentItem();

            ImageShareUtil.shareMessage(this, (String) messages.get(pos), ImageShareUtil.TARGET_SHARE);

            // Incremented only after shareMessage returns, so a share that throws is not counted.
            // For example, share, then the second target, then share again brings the count to 3
            // and shows an interstitial.
            actionCount++;
            if((actionCount % 3) == 0){
                ApplicationLoader.instance.showInterstitial();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void whatsappButtonClicked(View view) {
        try {
            int pos = pager.getCurrentItem();

            ImageShareUtil.shareMessage(this, (String) messages.get(pos), ImageShareUtil.TARGET_WHATSAPP);
            actionCount++;
            if((actionCount % 3) == 0){
                ApplicationLoader.instance.showInterstitial();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}

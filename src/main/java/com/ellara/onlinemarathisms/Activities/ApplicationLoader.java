/*
 * Application subclass created before any activity, so onCreate is where the static instance and
 * the share text become valid and the first interstitial request starts. showInterstitial uses up
 * a loaded ad and always requests another. isOnline reads connectivity through the static
 * instance.
 */
package com.ellara.onlinemarathisms.Activities;

import android.app.Application;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.ellara.newmarathistatus.R;
import com.ellara.onlinemarathisms.Support.NetworkUtil;

/**
 * The application object: reachable from everywhere through instance, it holds the interstitial
 * ad and the text that shares the app.
 */
public class ApplicationLoader extends Application {
    /**
     * Null until onCreate runs; isOnline depends on it.
     */
    public static ApplicationLoader instance;
    public static String shareText;
    private static boolean activityVisible;
    private InterstitialAd interstitialAd;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        // The package name is formatted into the share_app_text string.
        shareText = getString(R.string.share_app_text, getPackageName());
        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId(getString(R.string.onlineInterstitial));
        interstitialAd.loadAd(new AdRequest.Builder().build());
    }

    /**
     * Shows the interstitial when one has loaded, then asks for the next.
     */
    public void showInterstitial() {
        if (interstitialAd.isLoaded())
            interstitialAd.show();
        // Requested even when nothing was shown, so an ad that had not loaded yet is asked for
        // again.
        interstitialAd.loadAd(new AdRequest.Builder().build());
    }

    public static boolean isOnline() {
        return NetworkUtil.isConnected(instance);
    }

    public static void activityPaused() {
        activityVisible = false;
    }

    public static void activityResumed() {
        activityVisible = true;
    }
}

// Stand-in for Google Mobile Ads (play-services-ads, served by no registry here): an ad service,
// not rebuilt. Called members only; it shows no ad and answers every load with no fill.
package com.google.android.gms.ads;

public abstract class AdListener {
    public void onAdFailedToLoad(int errorCode) {
    }
}

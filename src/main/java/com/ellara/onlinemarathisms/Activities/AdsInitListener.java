/*
 * Completion callback for mobile ads initialisation. It only writes a debug log line tagged "ads"
 * and does not inspect the status it receives.
 */
package com.ellara.onlinemarathisms.Activities;

import android.util.Log;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

class AdsInitListener implements OnInitializationCompleteListener {
    final MainActivity activity;

    AdsInitListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onInitializationComplete(InitializationStatus status) {
        Log.d("ads", "Mobile ads initialised");
    }
}

/*
 * Dialog button handler that delegates to MainActivity's openRateUs; it does not dismiss the
 * dialog itself.
 */
package com.ellara.onlinemarathisms.Activities;

import android.content.DialogInterface;

class ExitRateListener implements DialogInterface.OnClickListener {
    final MainActivity activity;

    ExitRateListener(MainActivity activity) {
        this.activity = activity;
    }

    /**
     * Rate opens the store page; the dialog closes with it.
     */
    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.openRateUs();
    }
}

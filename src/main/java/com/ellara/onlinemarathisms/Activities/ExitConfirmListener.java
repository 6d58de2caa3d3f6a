/*
 * Dialog button handler that finishes the MainActivity it was created with; the dialog and button
 * index are not used.
 */
package com.ellara.onlinemarathisms.Activities;

import android.content.DialogInterface;

class ExitConfirmListener implements DialogInterface.OnClickListener {
    final MainActivity activity;

    ExitConfirmListener(MainActivity activity) {
        this.activity = activity;
    }

    /**
     * Yes leaves the app.
     */
    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.finish();
    }
}

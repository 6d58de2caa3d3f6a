/*
 * Dialog button handler for MainActivity that dismisses the dialog and leaves the activity as it
 * is.
 */
package com.ellara.onlinemarathisms.Activities;

import android.content.DialogInterface;

class ExitCancelListener implements DialogInterface.OnClickListener {
    final MainActivity activity;

    ExitCancelListener(MainActivity activity) {
        this.activity = activity;
    }

    /**
     * No only closes the dialog.
     */
    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}

/*
 * Sends the text currently shown in the activity's messageView as plain text through the system
 * chooser, using TARGET_SHARE.
 */
package com.ellara.onlinemarathisms.Activities;

import android.view.View;

import com.ellara.onlinemarathisms.Support.ImageShareUtil;

class ShareButtonListener implements View.OnClickListener {
    final FullMessageActivity activity;

    ShareButtonListener(FullMessageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        ImageShareUtil.shareMessage(activity, activity.messageView.getText().toString(), ImageShareUtil.TARGET_SHARE);
    }
}

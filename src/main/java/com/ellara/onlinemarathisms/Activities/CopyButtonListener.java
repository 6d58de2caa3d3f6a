package com.ellara.onlinemarathisms.Activities;

import android.view.View;

import com.ellara.onlinemarathisms.Support.EditHelper;

/**
 * Copies whatever the activity's messageView shows at click time to the clipboard, with a
 * confirmation toast.
 */
class CopyButtonListener implements View.OnClickListener {
    final FullMessageActivity activity;

    CopyButtonListener(FullMessageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        EditHelper.copyToClipboard(activity.messageView.getText().toString(), activity);
    }
}

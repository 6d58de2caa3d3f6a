/*
 * Opens the edit dialog with the text the activity's messageView shows when clicked, so the edited
 * copy, not the original, is what gets shared.
 */
package com.ellara.onlinemarathisms.Activities;

import android.view.View;

import com.ellara.onlinemarathisms.Support.EditHelper;

class EditButtonListener implements View.OnClickListener {
    final FullMessageActivity activity;

    EditButtonListener(FullMessageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        EditHelper.edit(activity.messageView.getText().toString(), activity);
    }
}

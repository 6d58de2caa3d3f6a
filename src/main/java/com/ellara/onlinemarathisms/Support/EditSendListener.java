/*
 * Send button handler of the edit dialog: it reads the field's text at click time and shares it as
 * plain text through the chooser, using SHARE.
 */
package com.ellara.onlinemarathisms.Support;

import android.content.Context;
import android.content.DialogInterface;
import android.widget.EditText;

class EditSendListener implements DialogInterface.OnClickListener {
    final EditText editText;
    final Context context;

    EditSendListener(EditText editText, Context context) {
        this.editText = editText;
        this.context = context;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        ImageShareUtil.share(context, editText.getText().toString(), ImageShareUtil.SHARE);
    }
}

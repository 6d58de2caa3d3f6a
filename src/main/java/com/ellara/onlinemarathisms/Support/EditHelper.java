/*
 * Text helpers for a message. edit shows it in an editable field inside an AppCompat dialog whose
 * send button shares the edited text through EditSendListener. copyToClipboard places it on the
 * clipboard under the label "message" and confirms with a toast. edit needs a context that can
 * show an AppCompat dialog.
 */
package com.ellara.onlinemarathisms.Support;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.widget.EditText;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import com.ellara.newmarathistatus.R;

public class EditHelper {

    /**
     * Opens the message in an editable field; the send button shares the edited text.
     */
    public static void edit(String message, Context context) {
        // A fresh field is built on every call, and the listener reads it only when send is
        // pressed, so edits made up to that point count.
        EditText editText = new EditText(context);
        editText.setText(message);
        new AlertDialog.Builder(context)
                .setView(editText)
                .setPositiveButton(R.string.send, new EditSendListener(editText, context))
                .create()
                .show();
    }

    public static void copyToClipboard(String text, Context context) {
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        clipboard.setPrimaryClip(ClipData.newPlainText("message", text));
        Toast.makeText(context, R.string.copied, Toast.LENGTH_SHORT).show();
    }
}

/*
 * Opens FullMessageActivity with a fixed Marathi message and a position. It checks the shown text,
 * the card colour picked for the position, and what the copy, WhatsApp, share and edit buttons do
 * with the text. No content server is started, because the message arrives in the msg extra.
 */
package com.ellara.onlinemarathisms.Activities;

import static com.ellara.onlinemarathisms.AppTestSupport.clipboardText;
import static com.ellara.onlinemarathisms.AppTestSupport.idle;
import static com.ellara.onlinemarathisms.AppTestSupport.nextStarted;
import static com.ellara.onlinemarathisms.AppTestSupport.sentText;
import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.graphics.Color;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class FullMessageActivityTest {
    private static final String MESSAGE = "शुभ सकाळ";

    /**
     * Builds and fully starts a new activity on each call. Position picks the card colour: 1 gives
     * #303c4b and 2 gives #03A9F4 in the first test.
     */
    private static FullMessageActivity open(int position) {
        Intent start = new Intent().putExtra("msg", MESSAGE).putExtra("position", position);
        return Robolectric.buildActivity(FullMessageActivity.class, start).setup().get();
    }

    @Test
    public void showsTheMessageOnItsCardWithItsButtons() {
        FullMessageActivity activity = open(1);
        assertEquals(MESSAGE, activity.messageView.getText().toString());
        assertEquals(Color.parseColor("#303c4b"), activity.middleContainer.getCardBackgroundColor().getDefaultColor());
        assertEquals(Color.parseColor("#03A9F4"), open(2).middleContainer.getCardBackgroundColor().getDefaultColor());

        // Copy must put the exact text on the clipboard, and WhatsApp must target the com.whatsapp
        // package with it. Share must send the text, possibly wrapped in a chooser, which sentText
        // unwraps.
        activity.copyButton.performClick();
        assertEquals(MESSAGE, clipboardText());
        activity.whatsAppButton.performClick();
        Intent whatsApp = nextStarted();
        assertEquals("com.whatsapp", whatsApp.getPackage());
        assertEquals(MESSAGE, sentText(whatsApp));
        activity.shareButton.performClick();
        assertEquals(MESSAGE, sentText(nextStarted()));
    }

    @Test
    public void editSendsTheEditedText() {
        FullMessageActivity activity = open(0);
        activity.editButton.performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // The editor is the first child of the AlertDialog's custom panel and starts out holding
        // the message. The positive button must send whatever is in the field, so the added "!"
        // must reach the intent once idle() has run the posted work.
        EditText field = (EditText) ((ViewGroup) dialog.findViewById(androidx.appcompat.R.id.custom)).getChildAt(0);
        assertEquals(MESSAGE, field.getText().toString());

        field.setText(MESSAGE + "!");
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals(MESSAGE + "!", sentText(nextStarted()));
    }
}

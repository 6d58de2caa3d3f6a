/*
 * Sends the shown message text straight to WhatsApp. If WhatsApp is missing, startActivity throws;
 * the exception is caught and only logged here, so the click has no visible effect.
 */
package com.ellara.onlinemarathisms.Activities;

import android.view.View;

import com.ellara.onlinemarathisms.Support.ImageShareUtil;

class WhatsAppButtonListener implements View.OnClickListener {
    final FullMessageActivity activity;

    WhatsAppButtonListener(FullMessageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        try {
            ImageShareUtil.shareMessage(activity, activity.messageView.getText().toString(), ImageShareUtil.TARGET_WHATSAPP);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}

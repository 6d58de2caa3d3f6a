package app.adapter;

import android.view.View;

import app.model.Message;

/**
 * Click handler that passes the whole captured Message, not just its text, to the adapter's
 * shareToWhatsApp method.
 */
class WhatsAppClickListener implements View.OnClickListener {
    final Message message;
    final MessageAdapter adapter;

    WhatsAppClickListener(MessageAdapter adapter, Message message) {
        this.adapter = adapter;
        this.message = message;
    }

    @Override
    public void onClick(final View v) {
        adapter.shareToWhatsApp(this.message);
    }
}

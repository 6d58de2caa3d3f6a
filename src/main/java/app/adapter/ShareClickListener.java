package app.adapter;

import android.view.View;

import app.model.Message;

/**
 * Click handler that hands the text of the Message captured at construction to the adapter's
 * shareText, so each row keeps its own message.
 */
class ShareClickListener implements View.OnClickListener {
    final Message message;
    final MessageAdapter adapter;

    ShareClickListener(MessageAdapter adapter, Message message) {
        this.adapter = adapter;
        this.message = message;
    }

    @Override
    public void onClick(final View v) {
        adapter.shareText(this.message.getMessage());
    }
}

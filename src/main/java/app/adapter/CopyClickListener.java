package app.adapter;

import android.view.View;

import app.model.Message;

class CopyClickListener implements View.OnClickListener {
    final Message message;
    final MessageAdapter adapter;

    /**
     * Captures the row's message at bind time; a click sends its text to the adapter's shareText.
     */
    CopyClickListener(MessageAdapter adapter, Message message) {
        this.adapter = adapter;
        this.message = message;
    }


    @Override
    public void onClick(final View v) {



        adapter.shareText(this.message.getMessage());


    }
}

package app.adapter;

import android.view.View;

import app.model.Message;

class CopyClickListener implements View.OnClickListener {
    final Message message;
    final MessageAdapter adapter;

    /**
     * Captures the row's message at bind time; a click copies it through the adapter's copyMessage.
     */
    CopyClickListener(MessageAdapter adapter, Message message) {
        this.adapter = adapter;
        this.message = message;
    }


    @Override
    public void onClick(final View v) {



        adapter.copyMessage(this.message);


    }
}

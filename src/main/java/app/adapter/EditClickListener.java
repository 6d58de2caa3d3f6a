/*
 * Handles a click on a message row's edit button by passing the captured message's text and the
 * adapter's context to EditHelper.edit.
 */
package app.adapter;

import android.view.View;

import app.model.Message;

import com.ellara.onlinemarathisms.Support.EditHelper;

class EditClickListener implements View.OnClickListener {
    final Message message;
    final MessageAdapter adapter;

    EditClickListener(MessageAdapter adapter, Message message) {
        this.adapter = adapter;
        this.message = message;
    }


    @Override
    public void onClick(final View v) {


        EditHelper.edit(this.message.getMessage(),adapter.context);

    }
}

/*
 * Displays a single message, passed in the "msg" extra, on a card. Its copy, share, edit and
 * second share-target buttons are wired to listener objects that each receive this activity. On
 * Lollipop and later, the card colour alternates with the "position" extra.
 */
package com.ellara.onlinemarathisms.Activities;

import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;

import com.ellara.newmarathistatus.R;

public class FullMessageActivity extends AppCompatActivity {

    TextView messageView;
    CardView middleContainer;
    ImageButton copyButton;
    ImageButton whatsAppButton;
    ImageButton shareButton;
    ImageButton editButton;

    @Override
    public void onBackPressed() {
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_full_message);
        // Any failure while finding views or wiring listeners is only logged and leaves the screen
        // partly set up.
        try{
            messageView = (TextView) findViewById(R.id.messageTextView);
            middleContainer = (CardView) findViewById(R.id.middleContainer);
            copyButton = (ImageButton) findViewById(R.id.msgCopyButton);
            whatsAppButton = (ImageButton) findViewById(R.id.msgWhatsAppButton);
            shareButton = (ImageButton) findViewById(R.id.msgShareButton);
            editButton = (ImageButton) findViewById(R.id.msgEditButton);
            String msg = getIntent().getStringExtra("msg");
            // A missing extra leaves the layout's own text in place.
            if (msg != null)
                messageView.setText(msg);
            int position = getIntent().getIntExtra("position", 0);
            // Even positions, including the default 0, get the lighter blue and odd positions the
            // dark colour, so neighbouring items differ. Below Lollipop the layout's colour stays.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                if((position % 2) == 0)
                    middleContainer.setCardBackgroundColor(Color.parseColor("#03A9F4"));
                else
                    middleContainer.setCardBackgroundColor(Color.parseColor("#303c4b"));
            }
            copyButton.setOnClickListener(new CopyButtonListener(this));

            whatsAppButton.setOnClickListener(new WhatsAppButtonListener(this));
            shareButton.setOnClickListener(new ShareButtonListener(this));

            editButton.setOnClickListener(new EditButtonListener(this));
        }catch(Exception e){
            e.printStackTrace();
        }
    }
}

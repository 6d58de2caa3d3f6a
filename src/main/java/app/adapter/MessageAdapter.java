/*
 * Drives a RecyclerView over a mixed list: UnifiedNativeAd objects are drawn as native ads, and
 * every other entry is cast to Message and drawn as a card with copy, share, edit and WHATSAPP
 * buttons. Binding also acts as the paging trigger. Reaching the eighth-from-last item asks the
 * LoadListener for newer items, and reaching the last item asks for older ones unless endReached
 * is set. The share helpers share one shareCount, so every third counted share of any kind shows
 * an interstitial. Tapping a card opens FullMessageActivity with that message's fields.
 */
package app.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import ads.nativead.NativeAdViewHolder;

import app.model.Message;
import app.model.MessageTags;

import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.ellara.newmarathistatus.R;
import com.ellara.onlinemarathisms.Activities.ApplicationLoader;
import com.ellara.onlinemarathisms.Activities.FullMessageActivity;
import com.ellara.onlinemarathisms.Support.ImageShareUtil;
import com.ellara.onlinemarathisms.Support.MessageListener;

import java.util.ArrayList;

/**
 * Binds a mixed list: Message items as cards and instances of UnifiedNativeAd as their own view type. Paging
 * callbacks are also triggered from inside binding.
 */
public class MessageAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements MessageListener {


    /**
     * The caller's list is used directly. addMessage changes it without calling any notify method,
     * so the RecyclerView must be notified by whoever adds items.
     */
    private ArrayList<Object> messages;

    public boolean loading = false;
    /**
     * When true, binding the last item no longer calls onLoadOlder; requests for newer items are
     * not affected.
     */
    public boolean endReached = false;
    Context context;
    private LoadListener listener;
    private RecyclerView recyclerView;
    /**
     * A value of 2 hides the tag line on every card; any other value shows it.
     */
    private int layoutMode;
    /**
     * Incremented only after ImageShareUtil.share returns, so a share that throws is not counted.
     */
    private int shareCount = 0;


    public MessageAdapter(ArrayList<Object> messages, Context context, int layoutMode, RecyclerView recyclerView) {
        this.messages = messages;
        this.context = context;
        this.layoutMode = layoutMode;
        this.recyclerView = recyclerView;

    }

    @Override
    public int getItemCount() {
        return messages.size();
    }

    /**
     * Position 1 appends, putting the item at the end instead of at index 1. Any other position
     * inserts there and shifts later items, and an index past the size throws
     * IndexOutOfBoundsException.
     */
    public void addMessage(int position, Object message) {
        if (position == 1)
            this.messages.add(message);
        else
            this.messages.add(position, message);
        this.loading = false;
    }

    /**
     * Calls onLoadNewer only when a listener is set; anything the listener throws is printed and
     * dropped.
     */
    void notifyLoadRequest(long requestid, boolean reverse) {
        try {


            Log.e("e", "new request id = " + requestid);
            if (listener != null)
                listener.onLoadNewer(requestid, reverse);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void setListener(LoadListener l) {
        this.listener = l;
    }

    /**
     * Instances of UnifiedNativeAd get type 1 and everything else gets type 0. An out-of-range position falls
     * back to 0.
     */
    @Override
    public int getItemViewType(int position) {
        try {
            if (messages.get(position) instanceof UnifiedNativeAd)
                return 1;
            else
                return 0;
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // Type 0 gives a card holder and type 1 a native-ad holder. Any other type, or an
        // inflation failure, returns null, and onBindViewHolder returns early on a null holder.
        switch (viewType) {
            case 0: {

                try {

                    View messageView = LayoutInflater.from(parent.getContext())
                            .inflate(R.layout.cards_layout, parent, false);

                    return new MessageViewHolder(messageView);
                } catch (Exception e) {
                    e.printStackTrace();
                    return null;
                }
            }

            case 1: {

                try {

                    View nativeAdLayout = LayoutInflater.from(parent.getContext())
                            .inflate(R.layout.ad_unified, parent, false);


                    return new NativeAdViewHolder(nativeAdLayout);
                } catch (Exception e) {
                    e.printStackTrace();
                    return null;
                }
            }

        }
        return null;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {

        if (holder == null)
            return;

        int viewType = getItemViewType(position);


        // One catch covers the whole bind, including the paging checks, so a failed cast or a null
        // listener ends this bind and is only printed.
        try {
            switch (viewType) {

                case 1: {
                    UnifiedNativeAd nativeAd = (UnifiedNativeAd) messages.get(position);
                    NativeAdViewHolder adHolder = (NativeAdViewHolder) holder;

                    NativeAdViewHolder.populateNativeAdView(nativeAd, adHolder.getAdView());


                }
                break;
                default: {

                    MessageViewHolder messageHolder = (MessageViewHolder) holder;

                    TextView nameText = messageHolder.userNameText;

                    TextView messageText = messageHolder.messageText;

                    TextView tagText = messageHolder.hashTagText;


                    final Message message = (Message) messages.get(position);

                    // With no text the views are left unset, but the listeners below are still
                    // attached.
                    if (message.getMessage() != null) {

                        nameText.setText(message.getMessage());

                        tagText.setText(context.getString(MessageTags.getTagNameRes(message.getTag())));

                        messageText.setText(message.getMessage());

                        // On API 21 and above the background alternates by position: position 4
                        // gets back_1, position 7 gets back_2.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                            if (position % 2 == 0) {
                                messageText.setBackgroundResource(R.color.back_1);
                            } else {
                                messageText.setBackgroundResource(R.color.back_2);
                            }

                        }

                    }

                    // New listeners are made on every bind, so a recycled holder acts on the
                    // message now at this position.
                    messageHolder.whatsAppButton.setOnClickListener(new WhatsAppClickListener(this, message));
                    messageHolder.copyButton.setOnClickListener(new CopyClickListener(this, message));
                    messageHolder.shareButton.setOnClickListener(new ShareClickListener(this, message));
                    messageHolder.editButton.setOnClickListener(new EditClickListener(this, message));

                    if (layoutMode == 2) {
                        messageHolder.hashTagText.setVisibility(View.GONE);
                    } else {
                        messageHolder.hashTagText.setVisibility(View.VISIBLE);
                    }

                }
            }

            // Eight items before the end, newer items are requested, keyed by the last entry's id.
            // When the last index is a multiple of 6, the entry before it is used instead. For
            // example, size 25 gives last index 24, and 24 % 6 == 0, so index 23's id is sent;
            // size 20 sends index 19's id. If the chosen entry is an ad, the cast throws and
            // nothing is sent. Lists shorter than 8 never match.
            if (position == messages.size() - 8) {
                int id = messages.size() - 1;
                long requestId;
                if (id % 6 == 0)
                    requestId = ((Message) messages.get(id - 1)).getMessageId();
                else
                    requestId = ((Message) messages.get(id)).getMessageId();

                notifyLoadRequest(requestId, false);
            }

            // Binding the last item passes its message id to onLoadOlder. This repeats whenever
            // that position is bound again, and a last entry that is an ad makes the cast throw.
            if (position == messages.size() - 1) {
                int id = messages.size() - 1;
                Message m = (Message) messages.get(id);
                if (endReached == false) {
                    listener.onLoadOlder(m.getMessageId(), false);
                }

            }

        } catch (Exception e) {
            e.printStackTrace();

        }
    }


    /**
     * Each third counted share (3, 6, 9...) shows an interstitial through
     * ApplicationLoader.instance.
     */
    public void shareToWhatsApp(final Message message) {

        try {

            ImageShareUtil.share(context, message.getMessage(), ImageShareUtil.WHATSAPP);


            shareCount++;
            if (shareCount % 3 == 0)
                ApplicationLoader.instance.showInterstitial();

        } catch (Exception e) {

            e.printStackTrace();
        }


    }

    /**
     * Counts like shareToWhatsApp but uses the COPY mode; CopyClickListener calls it.
     */
    public void copyMessage(final Message message) {

        try {

            ImageShareUtil.share(context, message.getMessage(), ImageShareUtil.COPY);


            shareCount++;
            if (shareCount % 3 == 0)
                ApplicationLoader.instance.showInterstitial();

        } catch (Exception e) {

            e.printStackTrace();
        }


    }

    /**
     * Takes raw text instead of a Message and counts toward the same shareCount.
     */
    public void shareText(String text) {
        try {

            ImageShareUtil.share(context, text, ImageShareUtil.SHARE);


            shareCount++;
            if (shareCount % 3 == 0)
                ApplicationLoader.instance.showInterstitial();

        } catch (Exception e) {

            e.printStackTrace();
        }

    }


    //interface for event to catch up activity if need to load more items

    public interface LoadListener {

        /**
         * Called with the last item's id; reverse is always false from this class.
         */
        public void onLoadOlder(long messageId, boolean reverse);

        /**
         * Reached through notifyLoadRequest at the eighth-from-last item, also with reverse false.
         */
        public void onLoadNewer(long messageId, boolean reverse);
    }

    /**
     * Inner rather than static, so the click handler can read the outer recyclerView, context and
     * messages.
     */
    public class MessageViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        TextView userNameText;
        TextView messageText;
        TextView hashTagText;

        ImageButton copyButton;
        ImageButton whatsAppButton;
        ImageButton shareButton;
        ImageButton editButton;



        public MessageViewHolder(View itemView) {
            super(itemView);

            userNameText = (TextView) itemView.findViewById(R.id.userNameTextView);
            messageText = (TextView) itemView.findViewById(R.id.messageTextView);
            hashTagText = (TextView) itemView.findViewById(R.id.hashTagTextView);



            copyButton = (ImageButton) itemView.findViewById(R.id.msgCopyButton);
            whatsAppButton = (ImageButton) itemView.findViewById(R.id.msgWhatsAppButton);
            shareButton = (ImageButton) itemView.findViewById(R.id.msgShareButton);
            editButton = (ImageButton) itemView.findViewById(R.id.msgEditButton);

            itemView.setOnClickListener(this);

        }

        @Override
        public void onClick(View view) {
            try {
                // The position is read at click time. A detached view gives -1 (NO_POSITION),
                // which makes the get below throw; the exception is caught.
                int position = recyclerView.getChildAdapterPosition(view);


                Intent intent = new Intent(context, FullMessageActivity.class);

                Message message = (Message) messages.get(position);
                // Any reader of this intent must use these exact keys: msgid, position, msg and
                // tag.
                intent.putExtra("msgid", message.getMessageId());
                intent.putExtra("position", position);
                intent.putExtra("msg", message.getMessage());
                intent.putExtra("tag", message.getTag());


                context.startActivity(intent);
            } catch (Exception e) {
                e.printStackTrace();
            }

        }


    }


}

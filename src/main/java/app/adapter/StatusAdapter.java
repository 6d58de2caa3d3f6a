/*
 * Lists plain status strings as cards with copy, share and WHATSAPP buttons. UnifiedNativeAd
 * entries get type 2, but every type inflates the same status_layout and binding skips type 2, so
 * an ad slot gets a status card that is never filled in. Binding reports each nonzero position
 * that is a multiple of 6 to a PositionListener. The share helpers share a counter that shows an
 * interstitial on every third successful share.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.ellara.newmarathistatus.R;
import com.ellara.onlinemarathisms.Activities.ApplicationLoader;
import com.ellara.onlinemarathisms.Support.ImageShareUtil;

import java.util.ArrayList;

/**
 * Strings are shown as status cards, while instances of UnifiedNativeAd get a separate view type.
 */
public class StatusAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {


    private ArrayList<Object> statuses;
    private PositionListener listener;
    Context context;
    /**
     * Counts shares from all three helpers together, only after ImageShareUtil.share returns; the
     * interstitial shows at counts 3, 6, 9 and so on.
     */
    private int shareCount = 0;
    private int pageCounter = 1;

    public StatusAdapter(ArrayList<Object> statuses, Context context) {
        this.statuses = statuses;
        this.context = context;
    }

    @Override
    public int getItemCount() {
        return statuses.size();
    }

    public void setPositionListener(PositionListener p) {
        this.listener = p;
    }

    /**
     * Instances of UnifiedNativeAd map to 2. Everything else, including an out-of-range position, maps to 1.
     */
    @Override
    public int getItemViewType(int position) {
        try {

            if (statuses.get(position) instanceof UnifiedNativeAd)
                return 2;
            else
                return 1;

        } catch (Exception e) {
            e.printStackTrace();
            return 1;

        }
    }

    /**
     * viewType is ignored, so ads also get a StatusViewHolder; this is why binding must skip them
     * rather than cast them.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {


        View messageView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.status_layout, parent, false);

        return new StatusViewHolder(messageView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {


        try {

            // Every non-ad entry is cast to String. Any other object throws ClassCastException,
            // which is printed and leaves the card unbound.
            if (getItemViewType(position) != 2) {
                StatusViewHolder statusHolder = (StatusViewHolder) holder;

                TextView messageText = statusHolder.messageText;

                final String str = (String) statuses.get(position);
                messageText.setText(str);

                // Listeners are replaced on every bind, so a recycled holder acts on the string it
                // now shows.
                statusHolder.copyButton.setOnClickListener(new StatusCopyListener(this, str));
                statusHolder.shareButton.setOnClickListener(new StatusShareListener(this, str));
                statusHolder.whatsAppButton.setOnClickListener(new StatusWhatsAppListener(this, str));
            }

        } catch (Exception e) {
            e.printStackTrace();
        }


        // This check sits outside the try, so it runs even when binding fails. Positions 6, 12, 18
        // and so on are reported, never 0, and again each time such a position is rebound, for
        // example when scrolling back past 12.
        if (listener != null) {
            if (position != 0) {
                if (position % 6 == 0)
                    listener.onPositionReached(position);

            }
        }


        pageCounter++;
    }


    public void shareToWhatsApp(final String msg) {

        try {

            ImageShareUtil.share(context, msg, ImageShareUtil.WHATSAPP);


            shareCount++;
            if (shareCount % 3 == 0)
                ApplicationLoader.instance.showInterstitial();

        } catch (Exception e) {

            e.printStackTrace();
        }


    }

    void copyText(final String msg) {

        try {

            ImageShareUtil.share(context, msg, ImageShareUtil.COPY);


            shareCount++;
            if (shareCount % 3 == 0)
                ApplicationLoader.instance.showInterstitial();

        } catch (Exception e) {

            e.printStackTrace();
        }


    }

    /**
     * Uses the SHARE mode and counts toward the same shareCount as the other two helpers.
     */
    public void shareText(final String msg) {

        try {

            ImageShareUtil.share(context, msg, ImageShareUtil.SHARE);


            shareCount++;
            if (shareCount % 3 == 0)
                ApplicationLoader.instance.showInterstitial();

        } catch (Exception e) {

            e.printStackTrace();
        }
    }

    public static class StatusViewHolder extends RecyclerView.ViewHolder {

        TextView messageText;

        Button copyButton;
        Button whatsAppButton;
        Button shareButton;


        public StatusViewHolder(View itemView) {
            super(itemView);

            messageText = (TextView) itemView.findViewById(R.id.messageTextview);
            copyButton = (Button) itemView.findViewById(R.id.copyButton);
            whatsAppButton = (Button) itemView.findViewById(R.id.whatsAppButton);
            shareButton = (Button) itemView.findViewById(R.id.shareButton);


        }

    }


    /**
     * Receives the adapter position each time a nonzero multiple of 6 is bound.
     */
    public interface PositionListener {

        public void onPositionReached(int pos);
    }
}

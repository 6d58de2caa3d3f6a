/*
 * Binds a list of image items into grid cells and drives paging through a LoadListener. Each cell
 * has a zoomable picture and save, share and WhatsApp buttons. Binding a cell near the end asks
 * for more rows using the last item's request id. Binding the last cell reports the page as ready.
 * The list is held by reference, so rows the owner adds with addItem appear once it calls a notify
 * method, and the three button actions share clickCount, which paces interstitial ads.
 */
package app.gallery;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.graphics.Bitmap;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.ellara.newmarathistatus.R;
import com.ellara.onlinemarathisms.Activities.ApplicationLoader;
import com.ellara.onlinemarathisms.Support.ImageShareUtil;
import com.ellara.onlinemarathisms.Support.NetworkUtil;
import com.ellara.onlinemarathisms.zoom.ZoomActivity;
import com.theartofdev.fastimageloader.target.TargetImageView;

import java.util.ArrayList;

public class ImageAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    int scrollOffset = 0;
    Context context;
    private ArrayList<Object> items;
    private RecyclerView recyclerView;
    private ImageAdapter.LoadListener listener;

    public ImageAdapter(Context context, ArrayList<Object> items, RecyclerView recyclerView) {
        this.context = context;
        this.items = items;
        this.recyclerView = recyclerView;
    }

    @Override
    public int getItemCount() {
        // A null list reports zero rows instead of throwing.
        if (items != null)

            return items.size();
        return 0;
    }

    @Override
    public int getItemViewType(int position) {
        // Only one view type is used, so onCreateViewHolder always takes its default branch.
        return 0;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // If inflating fails, the exception is logged and null is returned; onBindViewHolder
        // returns early on that null holder.
        RecyclerView.ViewHolder viewHolder = null;
        try {
            switch (viewType) {

                default:
                    View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.image_row_layout, parent, false);
                    viewHolder = new ImageAdapter.ImageViewHolder(v);
                    break;
            }


        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return viewHolder;
    }

    public void addItem(int pos, Object item) {

        // Position 1 appends to the end of the list.
        if (pos == 1) {
            items.add(item);

        } else {
            items.add(pos, item);
        }

    }

    void requestMore(long requestId) {
        try {
            Log.e("e", "new request id = " + requestId);
            if (listener != null)
                listener.onLoadMore(requestId);

        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }


    boolean bitmapShared;

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        if (holder == null) {
            return;
        }
        try {

            // Every item must be an ImageItem; any other object makes the cast throw, and the cell
            // is left unbound and the exception logged by the catch below.
            ImageItem rowItem = (ImageItem) items.get(position);

            ImageViewHolder imageHolder = (ImageViewHolder) holder;
            if (rowItem.getSpec() != null) {
                imageHolder.image.loadImage(rowItem.getSpec(), "ImageSpec");
                imageHolder.shareButton.setOnClickListener(new ShareClickListener(this, imageHolder));
                imageHolder.whatsAppButton.setOnClickListener(new WhatsAppClickListener(this, imageHolder));
                imageHolder.saveButton.setOnClickListener(new SaveClickListener(this, imageHolder));

            }


            // With 10 items, binding position 7 asks for the page after the last item's request
            // id, so the next page can load before the user reaches the bottom; the fragment drops
            // repeated asks for the same id.
            if (position == items.size() - 3) {
                requestMore(((ImageItem) items.get(items.size() - 1)).getRequestId());
            }
            // Binding the last cell (position 9 of 10) passes the last item's request id to
            // onPageReady, which the fragment stores for its load-more button.
            if (position == items.size() - 1) {
                listener.onPageReady(((ImageItem) items.get(items.size() - 1)).getRequestId(), false);
            }

        } catch (Exception ex) {
            ex.printStackTrace();
        }

    }

    /**
     * Nothing happens while offline. Otherwise the bitmap goes to ImageShareUtil's WhatsApp
     * target, and an ActivityNotFoundException from it shows a toast and skips the ad count.
     */
    public void shareToWhatsApp(Bitmap bitmap, Boolean ext) {
        bitmapShared = true;
        if (NetworkUtil.isConnected(context)) {
            try {
                try {


                    ImageShareUtil.handleImage(context, bitmap, ImageShareUtil.TARGET_WHATSAPP);
                    // clickCount starts at 1, so the first share leaves it at 2 without an ad and
                    // the second share shows one; the save and share listeners use the same
                    // counter.
                    if (clickCount % 2 == 0) {
                        ApplicationLoader.instance.showInterstitial();
                    }
                    clickCount++;
                } catch (ActivityNotFoundException anfe) {
                    Toast.makeText(context, "Whatsapp have not been installed.", Toast.LENGTH_LONG).show();
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }

    }

    int clickCount = 1;

    public void setLoadListener(ImageAdapter.LoadListener listener) {
        this.listener = listener;
    }

    public interface LoadListener {
        void onPageReady(long requestId, boolean isNext);

        void onLoadMore(long requestId);
    }

    public class ImageViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        TargetImageView image;
        ImageButton shareButton;
        ImageButton whatsAppButton;
        ImageButton saveButton;


        public ImageViewHolder(View itemView) {
            super(itemView);
            image = itemView.findViewById(R.id.pictureImageView);
            // The whole row opens the zoom screen through onClick below.
            itemView.setOnClickListener(this);
            saveButton = (ImageButton) itemView.findViewById(R.id.singlerowimagesave);
            whatsAppButton = (ImageButton) itemView.findViewById(R.id.singlerowimagewhatsapp);
            shareButton = (ImageButton) itemView.findViewById(R.id.singlerowimageshare);


        }


        @Override
        public void onClick(View v) {
            try {
                // The image's context must be an Activity to launch the zoom screen; otherwise the
                // cast throws and the exception is logged.
                Activity activity = (Activity) image.getContext();
                if (activity != null) {
                    ZoomActivity.show(activity, image.getUrl(), "ImageSpec", "ImageSpec");
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }

        }


    }


}

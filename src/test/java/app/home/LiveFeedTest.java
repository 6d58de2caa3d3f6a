/*
 * Drives the message feed that ImageListFragment shows, first inside MainActivity and then inside
 * CategoryActivity, against the content server started before each test. Each test finds the feed
 * through liveFeed(), which blocks until the first fetch has either filled items or shown the
 * retry button. The tests then read the fragment's items, adapter flags and views directly. They
 * cover paging to the end and refreshing, native ad placement through NativeAdLoadListener, the
 * actions behind each card's buttons, filtering by smscategory, and the retry path when the first
 * page comes back empty.
 */
package app.home;

import static com.ellara.onlinemarathisms.AppTestSupport.clipboardText;
import static com.ellara.onlinemarathisms.AppTestSupport.idle;
import static com.ellara.onlinemarathisms.AppTestSupport.nextStarted;
import static com.ellara.onlinemarathisms.AppTestSupport.sentText;
import static com.ellara.onlinemarathisms.AppTestSupport.startServer;
import static com.ellara.onlinemarathisms.AppTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import app.model.Message;

import com.ellara.newmarathistatus.R;
import com.ellara.onlinemarathisms.Activities.CategoryActivity;
import com.ellara.onlinemarathisms.Activities.FullMessageActivity;
import com.ellara.onlinemarathisms.Activities.MainActivity;
import com.google.android.gms.ads.formats.UnifiedNativeAd;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** The Live tab's message feed, its cards, and the category screen that shows one smscategory of it. */
@RunWith(RobolectricTestRunner.class)
public class LiveFeedTest {

    @Before
    public void setUp() throws Exception {
        startServer();
    }

    /**
     * Returns the first attached ImageListFragment once its first load has settled. Both outcomes
     * count, so an empty page still returns the fragment rather than timing out. Throws
     * AssertionError when no such fragment is attached.
     */
    private static ImageListFragment liveFeed(FragmentActivity activity) throws InterruptedException {
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments())
            if (fragment instanceof ImageListFragment) {
                ImageListFragment feed = (ImageListFragment) fragment;
                waitFor(() -> feed.items.size() > 0 || feed.retryButton.getVisibility() == View.VISIBLE);
                return feed;
            }
        throw new AssertionError("no feed");
    }

    private static RecyclerView list(Fragment fragment) {
        // The list lives in the fragment's view, so this only works once that view has been
        // created.
        return fragment.getView().findViewById(R.id.card_recycler_view);
    }

    @Test
    public void feedPagesToTheOldestMessageAndRefreshes() throws Exception {
        ImageListFragment feed = liveFeed(Robolectric.buildActivity(MainActivity.class).setup().get());
        assertEquals(10, feed.items.size());
        // Each pass scrolls to the last item so the adapter fetches the next page, then waits for
        // loading to clear. Four passes are one more than the three pages of ten that reach 30.
        // The extra pass finds nothing further, and the test expects endReached to be set by then.
        for (int page = 0; page < 4; page++) {
            list(feed).scrollToPosition(feed.items.size() - 1);
            waitFor(() -> !feed.adapter.loading);
        }
        assertTrue(feed.adapter.endReached);
        assertEquals(30, feed.items.size());
        // Items are newest first: position 0 holds id 30 and position 29 holds id 1.
        for (int i = 0; i < 30; i++)
            assertEquals(30 - i, ((Message) feed.items.get(i)).getMessageId());

        // Refresh must drop the list back to a first page of 10 and clear endReached, so paging
        // can start again.
        new RefreshListener(feed).onRefresh();
        waitFor(() -> feed.items.size() == 10);
        assertFalse(feed.adapter.endReached);
    }

    @Test
    public void nativeAdsGoAfterEverySixthCardWhileTheListIsLongEnough() throws Exception {
        ImageListFragment feed = liveFeed(Robolectric.buildActivity(MainActivity.class).setup().get());
        // Only headline and body are given, and the headline is what the ad row is checked
        // against.
        UnifiedNativeAd ad = new UnifiedNativeAd() {
            public String getHeadline() { return "headline"; }
            public String getBody() { return "body"; }
        };
        NativeAdLoadListener listener = new NativeAdLoadListener(feed);
        // Two loads but one slot. The first ad goes after the sixth card, at index 6, making 11
        // items. The next slot, after another six cards, would be index 13, past the end of the
        // list, so the second ad is not inserted. pageIndex is still expected to be 2 after both
        // calls.
        listener.onUnifiedNativeAdLoaded(ad);
        listener.onUnifiedNativeAdLoaded(ad);
        assertSame(ad, feed.items.get(6));
        assertEquals(11, feed.items.size());
        assertEquals(2, feed.pageIndex);

        // A row has a view holder only once it has been laid out. The list therefore scrolls to
        // position 6 and idles before findViewHolderForAdapterPosition is used.
        list(feed).scrollToPosition(6);
        idle();
        View adRow = list(feed).findViewHolderForAdapterPosition(6).itemView;
        assertEquals("headline", ((TextView) adRow.findViewById(R.id.ad_headline)).getText().toString());
    }

    @Test
    public void cardButtonsActOnTheirMessage() throws Exception {
        ImageListFragment feed = liveFeed(Robolectric.buildActivity(MainActivity.class).setup().get());
        String text = ((Message) feed.items.get(0)).getMessage();
        View card = list(feed).getChildAt(0);
        // Clears any launch left from start-up, so the next read belongs to the card click.
        nextStarted();

        // Clicking the card itself opens FullMessageActivity with the text as msg. The copy,
        // WhatsApp and share buttons then each act on that same text, and edit shows a dialog.
        card.performClick();
        Intent full = nextStarted();
        assertEquals(FullMessageActivity.class.getName(), full.getComponent().getClassName());
        assertEquals(text, full.getStringExtra("msg"));
        card.findViewById(R.id.msgCopyButton).performClick();
        assertEquals(text, clipboardText());
        card.findViewById(R.id.msgWhatsAppButton).performClick();
        Intent whatsApp = nextStarted();
        assertEquals("com.whatsapp", whatsApp.getPackage());
        assertEquals(text, sentText(whatsApp));
        card.findViewById(R.id.msgShareButton).performClick();
        assertEquals(text, sentText(nextStarted()));
        card.findViewById(R.id.msgEditButton).performClick();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void categoryScreenShowsOneSmsCategory() throws Exception {
        // The name extra becomes the action bar title. smscategory limits the feed to messages
        // whose tag is 3, so all ten first-page items must carry it.
        Intent start = new Intent().putExtra("smscategory", 3).putExtra("name", "Shayari");
        CategoryActivity activity = Robolectric.buildActivity(CategoryActivity.class, start).setup().get();
        assertEquals("Shayari", activity.getSupportActionBar().getTitle());
        ImageListFragment feed = liveFeed(activity);
        assertEquals(10, feed.items.size());
        for (Object message : feed.items)
            assertEquals(3, ((Message) message).getTag());
        // For tag 3, the card's hashtag view shows the tag_shayari string resource.
        TextView tag = list(feed).getChildAt(0).findViewById(R.id.hashTagTextView);
        assertEquals(activity.getString(R.string.tag_shayari), tag.getText().toString());
    }

    @Test
    public void emptyFirstPageOffersRetry() throws Exception {
        // Category 99 yields an empty first page, so liveFeed() returns on the visible retry
        // button instead of on items.
        Intent start = new Intent().putExtra("smscategory", 99);
        ImageListFragment feed = liveFeed(Robolectric.buildActivity(CategoryActivity.class, start).setup().get());
        assertEquals(feed.getString(R.string.no_connection), feed.loadingText.getText().toString());

        // Retry must switch the text back to the loading message, hide the retry button and clear
        // endReached.
        feed.retryButton.performClick();
        assertEquals("लोड होत आहे...", feed.loadingText.getText().toString());
        assertEquals(View.GONE, feed.retryButton.getVisibility());
        assertFalse(feed.adapter.endReached);
    }
}

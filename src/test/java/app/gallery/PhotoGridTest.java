/*
 * Robolectric tests that run the grid against a local content server started before each test,
 * polling with waitFor until asynchronous loads land. The assertions expect pictures with ids
 * counting down from 24, ten per page, and two pictures in LOVE. The tests cover paging to the
 * end, refresh, an offline start, a cell's share, WhatsApp, save and zoom actions, and the
 * category screen.
 */
package app.gallery;

import static com.ellara.onlinemarathisms.AppTestSupport.nextStarted;
import static com.ellara.onlinemarathisms.AppTestSupport.startServer;
import static com.ellara.onlinemarathisms.AppTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.net.ConnectivityManager;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import app.data.CategoryIds;

import com.ellara.newmarathistatus.R;
import com.ellara.onlinemarathisms.Activities.CategoryImageList;
import com.ellara.onlinemarathisms.Activities.MainActivity;
import com.ellara.onlinemarathisms.zoom.ZoomActivity;
import com.theartofdev.fastimageloader.target.TargetImageView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** The Photo tab's picture grid, its cells, and the screen that shows one CategoryId of it. */
@RunWith(RobolectricTestRunner.class)
public class PhotoGridTest {

    @Before
    public void setUp() throws Exception {
        startServer();
    }

    /**
     * Starts MainActivity, switches its pager to the second page, where the photo grid sits, and
     * returns that grid.
     */
    private static ImageFragment photoTab() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        MainActivity.pager.setCurrentItem(1);
        return grid(activity);
    }

    /**
     * Returns the first ImageFragment among the activity's fragments, failing the test if none is
     * attached.
     */
    private static ImageFragment grid(FragmentActivity activity) {
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments())
            if (fragment instanceof ImageFragment)
                return (ImageFragment) fragment;
        throw new AssertionError("no grid");
    }

    @Test
    public void gridLoadsNewestPicturesThenOlderPagesToTheEndAndRefreshes() throws Exception {
        ImageFragment grid = photoTab();
        // First page: ten pictures, the newest with id 24 and a spec that is an absolute url
        // ending in the picture path.
        waitFor(() -> grid.items.size() == 10);
        ImageItem newest = (ImageItem) grid.items.get(0);
        assertEquals(24, newest.getRequestId());
        assertTrue(newest.getSpec().endsWith("/pictures/orange.png"));

        // Scrolling to the last row asks for the page older than it, starting at id 14, which
        // brings the list to 20 rows.
        grid.recyclerView.scrollToPosition(9);
        waitFor(() -> grid.items.size() == 20);
        assertEquals(14, ((ImageItem) grid.items.get(10)).getRequestId());
        // Cell 17 bound twice before its page arrives asks for that page once.
        RecyclerView.ViewHolder cell = grid.adapter.onCreateViewHolder(grid.recyclerView, 0);
        grid.adapter.onBindViewHolder(cell, 17);
        grid.adapter.onBindViewHolder(cell, 17);
        // The third page holds the last four, for 24 rows in all. Scrolling to row 23 then fetches
        // an empty page, which sets reachedEnd without adding rows.
        grid.recyclerView.scrollToPosition(19);
        waitFor(() -> grid.items.size() == 24);
        grid.recyclerView.scrollToPosition(23);
        waitFor(() -> grid.reachedEnd);
        assertEquals(24, grid.items.size());

        // Refresh starts again from the newest page, so the list is back to ten rows, beginning at
        // 24.
        new RefreshListener(grid).onRefresh();
        waitFor(() -> grid.items.size() == 10);
        assertEquals(24, ((ImageItem) grid.items.get(0)).getRequestId());
    }

    @Test
    public void offlineGridSaysSoAndAsksNothing() {
        // Removing the active network makes the grid report offline at startup and never create a
        // PageLoader.
        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(connectivity).setActiveNetworkInfo(null);
        ImageFragment grid = photoTab();
        // Expects the offline toast with exactly the text shown.
        assertTrue(ShadowToast.showedToast("आपका इन्टरनेट कनेक्शन चेक कीजिये"));
        assertNull(grid.pageLoader);
    }

    @Test
    public void cellSharesSendsSavesAndZooms() throws Exception {
        ImageFragment grid = photoTab();
        // Waits until the first cell exists and its picture has been decoded into a bitmap.
        waitFor(() -> grid.recyclerView.getChildCount() > 0
                && ((TargetImageView) grid.recyclerView.getChildAt(0).findViewById(R.id.pictureImageView)).getDrawable() instanceof BitmapDrawable);
        View cell = grid.recyclerView.getChildAt(0);
        nextStarted();

        // Share goes through the chooser, so the started intent wraps the real one in
        // EXTRA_INTENT, and that intent carries the stored picture's uri.
        cell.findViewById(R.id.singlerowimageshare).performClick();
        Intent share = nextStarted().getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(share.getParcelableExtra(Intent.EXTRA_STREAM) != null);
        cell.findViewById(R.id.singlerowimagewhatsapp).performClick();
        // WhatsApp is addressed directly by package, without a chooser.
        assertEquals("com.whatsapp", nextStarted().getPackage());
        // Save only shows the image_saved toast.
        cell.findViewById(R.id.singlerowimagesave).performClick();
        assertEquals(grid.getString(R.string.image_saved), ShadowToast.getTextOfLatestToast());
        // From here Robolectric starts only activities it can resolve, so the WhatsApp intent
        // throws as on a device without WhatsApp, and the grid answers with a toast.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        cell.findViewById(R.id.singlerowimagewhatsapp).performClick();
        assertEquals("Whatsapp have not been installed.", ShadowToast.getTextOfLatestToast());

        // Tapping the cell opens ZoomActivity; an activity is then built from that intent to check
        // that it shows the same url and loads it.
        cell.performClick();
        Intent zoom = nextStarted();
        assertEquals(ZoomActivity.class.getName(), zoom.getComponent().getClassName());
        ZoomActivity zoomed = Robolectric.buildActivity(ZoomActivity.class, zoom).setup().get();
        TargetImageView picture = zoomed.findViewById(R.id.zoomImageView);
        assertEquals(((ImageItem) grid.items.get(0)).getSpec(), picture.getUrl());
        waitFor(() -> picture.getDrawable() instanceof BitmapDrawable);
    }

    @Test
    public void categoryScreenShowsOneCategoryToItsEnd() throws Exception {
        // Opens the category screen for LOVE. Its grid gets two pictures, the newest with id 15,
        // and shows the load more button once the page is in.
        Intent start = new Intent().putExtra("CategoryId", CategoryIds.LOVE).putExtra("title", "Love");
        CategoryImageList activity = Robolectric.buildActivity(CategoryImageList.class, start).setup().get();
        assertEquals("Love", activity.getSupportActionBar().getTitle());
        ImageFragment grid = grid(activity);
        waitFor(() -> grid.loadMoreButton.getVisibility() == View.VISIBLE);
        assertEquals(2, grid.items.size());
        assertEquals(15, ((ImageItem) grid.items.get(0)).getRequestId());

        // Load more fetches the page older than those two, which is empty, so reachedEnd is set
        // and the count stays at 2.
        grid.loadMoreButton.performClick();
        waitFor(() -> grid.reachedEnd);
        assertEquals(2, grid.items.size());
    }
}

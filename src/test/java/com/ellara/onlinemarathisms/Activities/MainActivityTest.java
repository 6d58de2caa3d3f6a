/*
 * Exercises MainActivity as a whole: the screen it opens on, its options menu, the dialog shown on
 * back, and the toast for a missing connection. The application's ConnectivityManager is read
 * through its Robolectric shadow. The shadow is used both to count the network callbacks
 * MainActivity registers and to fake losing the network. Tests that read launches drain one queued
 * intent after setup, so each nextStarted() matches the action just taken.
 */
package com.ellara.onlinemarathisms.Activities;

import static com.ellara.onlinemarathisms.AppTestSupport.idle;
import static com.ellara.onlinemarathisms.AppTestSupport.nextStarted;
import static com.ellara.onlinemarathisms.AppTestSupport.sentText;
import static com.ellara.onlinemarathisms.AppTestSupport.startServer;
import static com.ellara.onlinemarathisms.AppTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.ellara.newmarathistatus.R;
import com.google.android.material.tabs.TabLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    /**
     * Fetched from the application once per test instance, so the shadow reads the manager the
     * activity looks up through that same application.
     */
    private final ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication()
            .getSystemService(Context.CONNECTIVITY_SERVICE);

    @Before
    public void setUp() throws Exception {
        startServer();
    }

    /** The start; also the README's start command, which prints the first screen. */
    @Test
    public void startsOnTheLiveTab() throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecyclerView live = activity.findViewById(R.id.card_recycler_view);
        // Rows appear only after the first fetch, so the test waits for them before printing.
        waitFor(() -> live.getChildCount() > 0);

        System.out.println("Toolbar: " + activity.getSupportActionBar().getTitle());
        TabLayout tabs = activity.findViewById(R.id.tabs);
        StringBuilder titles = new StringBuilder();
        for (int i = 0; i < tabs.getTabCount(); i++)
            titles.append(i == 0 ? "" : " | ").append(tabs.getTabAt(i).getText());
        System.out.println("Tabs: " + titles);
        for (int i = 0; i < live.getChildCount(); i++)
            System.out.println("Live row " + i + ": " + ((TextView) live.getChildAt(i).findViewById(R.id.messageTextView)).getText());

        assertEquals("लाइव्ह | फोटो | डीपी | व्हिडीओ | स्टेटस | जोक्स | ट्रेंड मेसेज | ट्रेंड", titles.toString());
        // Start-up must register exactly one network callback and, while online, show no toast.
        assertEquals(1, shadowOf(connectivity).getNetworkCallbacks().size());
        assertEquals(null, ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void menuItemsOpenTheirScreensAndLinks() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        nextStarted();
        shadowOf(activity).clickMenuItem(R.id.action_aboutus);
        assertEquals(AboutUs.class.getName(), nextStarted().getComponent().getClassName());
        shadowOf(activity).clickMenuItem(R.id.action_shareAppLink);
        // Share must send ApplicationLoader.shareText, which must end with the app's package name.
        assertEquals(ApplicationLoader.shareText, sentText(nextStarted()));
        assertTrue(ApplicationLoader.shareText.endsWith("com.ellara.newmarathistatus"));
        shadowOf(activity).clickMenuItem(R.id.action_rateus);
        assertEquals("https://goo.gl/pof2JD", nextStarted().getDataString());
        shadowOf(activity).clickMenuItem(R.id.action_otherapp);
        assertTrue(nextStarted().getDataString().startsWith("https://play.google.com/store/search"));
        shadowOf(activity).clickMenuItem(R.id.status_saver);
        assertEquals(activity.getString(R.string.status_saver_link), nextStarted().getDataString());
        // openGoogleLink is static and called without the activity, and it must still start a view
        // of its link.
        MainActivity.openGoogleLink();
        assertEquals("https://goo.gl/bD83st", nextStarted().getDataString());
    }

    @Test
    public void backAsksBeforeLeaving() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        nextStarted();
        // Each back press is expected to show the dialog again, which getLatestDialog picks up.
        // Negative must dismiss it and stay. Neutral must open the same rate link as the menu and
        // stay. Positive must finish.
        activity.onBackPressed();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        idle();
        assertFalse(activity.isFinishing());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());

        activity.onBackPressed();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_NEUTRAL).performClick();
        idle();
        assertEquals("https://goo.gl/pof2JD", nextStarted().getDataString());
        assertFalse(activity.isFinishing());

        activity.onBackPressed();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void offlineIsToldAtStartAndWhenTheNetworkIsLost() {
        // There is no active network before the activity is built, so its start-up check must see
        // it is offline and toast no_connection.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertTrue(ShadowToast.showedToast(activity.getString(R.string.no_connection)));

        // Toasts are cleared so the next check proves the callback showed a new one. onLost goes
        // to every registered callback, and idle() runs whatever they post.
        ShadowToast.reset();
        for (ConnectivityManager.NetworkCallback callback : shadowOf(connectivity).getNetworkCallbacks())
            callback.onLost(connectivity.getActiveNetwork());
        idle();
        assertTrue(ShadowToast.showedToast(activity.getString(R.string.no_connection)));
    }
}

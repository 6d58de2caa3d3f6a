/*
 * Checks the jokes page of MainActivity and the two screens its buttons lead to. From page 5 of
 * the pager, fourteen message buttons must start DetailActivity with a SELECTED_TYPE, and eight
 * status buttons must start Status_Detail_Activity with a CATEGORY_ID. DetailActivity is then
 * tested as a three-page pager whose title tracks the page and whose buttons act on the shown
 * message. Status_Detail_Activity is tested as a list whose rows send their own text and whose
 * title tracks the scroll position. Each test first starts the content server and sets a device
 * id.
 */
package com.ellara.onlinemarathisms.Activities;

import static com.ellara.onlinemarathisms.AppTestSupport.clipboardText;
import static com.ellara.onlinemarathisms.AppTestSupport.idle;
import static com.ellara.onlinemarathisms.AppTestSupport.nextStarted;
import static com.ellara.onlinemarathisms.AppTestSupport.sentText;
import static com.ellara.onlinemarathisms.AppTestSupport.startServer;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.provider.Settings;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ellara.newmarathistatus.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The Jokes tab and the two screens its buttons open. */
@RunWith(RobolectricTestRunner.class)
public class JokesTabTest {

    @Before
    public void setUp() throws Exception {
        startServer();
        // Robolectric has no device id, which every device has.
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID, "1234abcd");
    }

    @Test
    public void eachButtonOpensItsCategory() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Page 5 is the sixth tab. idle() runs the switch's posted work before the buttons are
        // looked up.
        MainActivity.pager.setCurrentItem(5);
        idle();
        int[] messageIds = {R.id.msgchatakdarmasala, R.id.msgnayaahivaha, R.id.msgwhatsAppKatta, R.id.msgPremiYugalJokes,
                R.id.msgSantaBanta, R.id.msgchavatJokes, R.id.msgGurujiBandya, R.id.msgDilDostiDuniyadari,
                R.id.msgAdminKhechaKhechi, R.id.msgPuneriTomane, R.id.msgmarathmoliCharoli, R.id.msgOtherJokes,
                R.id.msgNavraBaykoJokes, R.id.msgRajinikantJokes};
        // Parallel to messageIds, this holds the SELECTED_TYPE each button must send. The values
        // run from 1 to 15 with 12 absent, so msgOtherJokes, the twelfth button, expects 13.
        int[] types = {1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 13, 14, 15};
        int[] statusIds = {R.id.statusLove, R.id.statusLife, R.id.statusInspire, R.id.statusFriendship,
                R.id.statusVinodi, R.id.statusAthavan, R.id.statusSwaraj, R.id.statusMeMarathi};
        // Parallel to statusIds, this holds the CATEGORY_ID each status button must send.
        int[] categories = {0, 5, 6, 7, 9, 11, 12, 13};
        // Drops a launch left from start-up, so each read below belongs to its own click.
        nextStarted();
        for (int i = 0; i < messageIds.length; i++) {
            activity.findViewById(messageIds[i]).performClick();
            Intent intent = nextStarted();
            assertEquals(DetailActivity.class.getName(), intent.getComponent().getClassName());
            assertEquals(types[i], intent.getIntExtra("SELECTED_TYPE", -1));
        }
        for (int i = 0; i < statusIds.length; i++) {
            activity.findViewById(statusIds[i]).performClick();
            Intent intent = nextStarted();
            assertEquals(Status_Detail_Activity.class.getName(), intent.getComponent().getClassName());
            assertEquals(categories[i], intent.getIntExtra("CATEGORY_ID", -1));
        }
    }

    @Test
    public void detailPagesThroughTheCategoryAndSendsTheShownMessage() {
        Intent start = new Intent().putExtra("SELECTED_TYPE", 1);
        DetailActivity activity = Robolectric.buildActivity(DetailActivity.class, start).setup().get();
        assertEquals("चटकदार मसाला", activity.getSupportActionBar().getTitle());
        // Type 1 loads three messages into the pager's adapter, and the first page must show
        // messages.get(0).
        assertEquals(3, activity.pager.getAdapter().getCount());
        TextView firstPage = activity.pager.getChildAt(0).findViewById(R.id.TextMsg);
        assertEquals(activity.messages.get(0), firstPage.getText().toString());

        activity.findViewById(R.id.nextButton).performClick();
        assertEquals(1, activity.pager.getCurrentItem());
        // The title gains a one-based page and the count: current item 1 of 3 shows as 2/3.
        assertEquals("चटकदार मसाला - 2/3", activity.getSupportActionBar().getTitle());
        // Two back clicks from page 1 must stop at page 0, so back never goes below the first
        // page.
        activity.findViewById(R.id.backButton).performClick();
        activity.findViewById(R.id.backButton).performClick();
        assertEquals(0, activity.pager.getCurrentItem());

        // With the pager back at 0, copy, share and WhatsApp all act on messages.get(0).
        activity.findViewById(R.id.copyButton).performClick();
        assertEquals(activity.messages.get(0), clipboardText());
        activity.findViewById(R.id.shareButton).performClick();
        assertEquals(activity.messages.get(0), sentText(nextStarted()));
        activity.findViewById(R.id.whatsAppButton).performClick();
        Intent whatsApp = nextStarted();
        assertEquals("com.whatsapp", whatsApp.getPackage());
        assertEquals(activity.messages.get(0), sentText(whatsApp));

        // The close menu item must finish the activity.
        shadowOf(activity).clickMenuItem(R.id.action_close);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void messagesSplitOnEitherSeparator() {
        // 3.txt is split on ":::", 9.txt on ";;;"; each holds three messages.
        for (int type : new int[]{1, 8}) {
            DetailActivity activity = Robolectric.buildActivity(DetailActivity.class,
                    new Intent().putExtra("SELECTED_TYPE", type)).setup().get();
            assertEquals(3, activity.messages.size());
        }
    }

    @Test
    public void statusListShowsTheCategoryWithItsButtonsAndPosition() {
        Intent start = new Intent().putExtra("CATEGORY_ID", 1);
        Status_Detail_Activity activity = Robolectric.buildActivity(Status_Detail_Activity.class, start).setup().get();
        // CATEGORY_ID 1 titles the screen with nav_item_others. The list holds 7 rows once idle()
        // has let the adapter bind.
        assertEquals(activity.getString(R.string.nav_item_others), activity.getSupportActionBar().getTitle());
        RecyclerView list = activity.findViewById(R.id.my_recycler_view);
        idle();
        assertEquals(7, list.getAdapter().getItemCount());

        // The first row's copy, share and WhatsApp buttons must all use that row's messageTextview
        // text.
        View row = list.getChildAt(0);
        String text = ((TextView) row.findViewById(R.id.messageTextview)).getText().toString();
        row.findViewById(R.id.copyButton).performClick();
        assertEquals(text, clipboardText());
        row.findViewById(R.id.shareButton).performClick();
        assertEquals(text, sentText(nextStarted()));
        row.findViewById(R.id.whatsAppButton).performClick();
        assertEquals("com.whatsapp", nextStarted().getPackage());

        // Scrolling to index 6, the last of 7 rows, must make the title end with 6/7 once the
        // posted scroll work runs.
        list.scrollToPosition(6);
        idle();
        assertEquals(activity.getString(R.string.nav_item_others) + " - 6/7", activity.getSupportActionBar().getTitle());
    }
}

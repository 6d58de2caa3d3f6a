/*
 * Checks the buttons on the page at index 2 of MainActivity's pager. Each of fourteen picture
 * buttons must launch CategoryImageList with its CategoryIds value and title. Three message
 * buttons must launch CategoryActivity with an smscategory and a name. Three more buttons must
 * move the shared static MainActivity.pager to another page. Every check reads the launch queue
 * through nextStarted(), so the queue is drained once before the clicks.
 */
package app.home;

import static com.ellara.onlinemarathisms.AppTestSupport.idle;
import static com.ellara.onlinemarathisms.AppTestSupport.nextStarted;
import static com.ellara.onlinemarathisms.AppTestSupport.startServer;
import static org.junit.Assert.assertEquals;

import android.content.Intent;

import app.data.CategoryIds;

import com.ellara.newmarathistatus.R;
import com.ellara.onlinemarathisms.Activities.CategoryActivity;
import com.ellara.onlinemarathisms.Activities.CategoryImageList;
import com.ellara.onlinemarathisms.Activities.MainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DpTabTest {

    @Before
    public void setUp() throws Exception {
        startServer();
    }

    @Test
    public void buttonsOpenPictureAndMessageCategoriesOrSwitchTabs() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // pager is static on MainActivity, so the test drives it directly. idle() then runs the
        // work posted by the page switch before the buttons are looked up.
        MainActivity.pager.setCurrentItem(2);
        idle();
        // Drops one launch left in the queue, if any, so each nextStarted() in the loops returns
        // the intent of the click just made.
        nextStarted();
        // The three arrays are parallel: index i pairs a button with the CategoryIds value and
        // title its launch must carry. For example, i = 6 pairs dpMorning with MORNING and "Good
        // Morning".
        int[] buttons = {R.id.dpLove, R.id.dpJokes, R.id.dpShayari, R.id.dpStatus, R.id.dpFriendship, R.id.dpSad,
                R.id.dpMorning, R.id.dpNight, R.id.dpInspire, R.id.dpQuotes, R.id.dpBirthday, R.id.dpFunny,
                R.id.dpSport, R.id.dpBollywood};
        int[] categories = {CategoryIds.LOVE, CategoryIds.JOKES, CategoryIds.SHAYARI, CategoryIds.STATUS,
                CategoryIds.FRIENDSHIP, CategoryIds.SAD, CategoryIds.MORNING, CategoryIds.NIGHT, CategoryIds.INSPIRE,
                CategoryIds.QUOTES, CategoryIds.BIRTHDAY, CategoryIds.FUNNY, CategoryIds.SPORT, CategoryIds.BOLLYWOOD};
        String[] titles = {"Love", "Jokes", "Shayari", "Status", "Friendship", "Sad", "Good Morning", "Good Night",
                "Inspire", "Quotes", "Birthday", "Funny", "Sports", "Bollywood"};
        for (int i = 0; i < buttons.length; i++) {
            activity.findViewById(buttons[i]).performClick();
            Intent intent = nextStarted();
            assertEquals(CategoryImageList.class.getName(), intent.getComponent().getClassName());
            assertEquals(categories[i], intent.getIntExtra("CategoryId", -1));
            assertEquals(titles[i], intent.getStringExtra("title"));
        }
        int[] messageButtons = {R.id.homeJokes, R.id.homeStatus, R.id.shayari};
        // The smscategory each button must send, in the same order as messageButtons and names.
        int[] smsCategories = {1, 16, 3};
        String[] names = {"Jokes", "Status", "Shayari"};
        for (int i = 0; i < messageButtons.length; i++) {
            activity.findViewById(messageButtons[i]).performClick();
            Intent intent = nextStarted();
            assertEquals(CategoryActivity.class.getName(), intent.getComponent().getClassName());
            assertEquals(smsCategories[i], intent.getIntExtra("smscategory", -1));
            assertEquals(names[i], intent.getStringExtra("name"));
        }
        // These run in order on the same pager, and each reads the page left by its own click: 3,
        // then back to 2, then 6.
        activity.findViewById(R.id.instagramstatus).performClick();
        assertEquals(3, MainActivity.pager.getCurrentItem());
        activity.findViewById(R.id.livePhotos).performClick();
        assertEquals(2, MainActivity.pager.getCurrentItem());
        activity.findViewById(R.id.trending).performClick();
        assertEquals(6, MainActivity.pager.getCurrentItem());
    }
}

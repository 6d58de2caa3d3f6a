package com.ellara.onlinemarathisms.Activities;

import static com.ellara.onlinemarathisms.AppTestSupport.startServer;
import static com.ellara.onlinemarathisms.AppTestSupport.waitFor;
import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ellara.newmarathistatus.R;
import com.google.android.material.tabs.TabLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Before
    public void setUp() throws Exception {
        startServer();
    }

    /** The start: also the README's start command, which prints the first screen. */
    @Test
    public void startsOnTheLiveTab() throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecyclerView live = activity.findViewById(R.id.card_recycler_view);
        waitFor(() -> live.getAdapter().getItemCount() > 0 && live.getChildCount() > 0);

        System.out.println("Toolbar: " + activity.getSupportActionBar().getTitle());
        TabLayout tabs = activity.findViewById(R.id.tabs);
        StringBuilder titles = new StringBuilder();
        for (int i = 0; i < tabs.getTabCount(); i++)
            titles.append(i == 0 ? "" : " | ").append(tabs.getTabAt(i).getText());
        System.out.println("Tabs: " + titles);
        for (int i = 0; i < live.getChildCount(); i++)
            System.out.println("Live row " + i + ": " + ((TextView) live.getChildAt(i).findViewById(R.id.messageTextView)).getText());

        assertEquals(8, tabs.getTabCount());
    }
}

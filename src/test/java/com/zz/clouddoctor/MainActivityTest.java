/*
 * Robolectric tests of the main screen, run against the test server. The first starts it and waits
 * until the home tab's banner pager and image grid are filled. The second switches between the
 * home and category tabs around a full stop and restart, and checks that neither list grows or
 * shrinks.
 */
package com.zz.clouddoctor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.RadioGroup;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.zhouwei.mzbanner.MZBannerView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

public class MainActivityTest extends AppTest {

    @Test
    public void startsWithFourTabsAndTheHomeTabFillsFromTheServer() throws Exception {
        MainActivity activity = start(MainActivity.class, null);
        RadioGroup tabs = activity.findViewById(R.id.rg_tab);
        assertEquals(4, tabs.getChildCount());

        MZBannerView banner = activity.findViewById(R.id.banner);
        // The banner's first child is taken as its ViewPager. Both it and the grid fill
        // asynchronously, so the wait covers the pager adapter and the grid's first bound row.
        ViewPager pager = (ViewPager) banner.getChildAt(0);
        RecyclerView grid = activity.findViewById(R.id.recycler_view);
        waitFor(() -> pager.getAdapter() != null && grid.findViewHolderForAdapterPosition(0) != null);
        assertEquals(3, pager.getAdapter().getCount());
        assertTrue(grid.getAdapter().getItemCount() > 10);
    }

    @Test
    public void switchingTabsAndComingBackKeepsEachListWhole() throws Exception {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity activity = controller.get();
        waitForAnswers();
        RecyclerView grid = activity.findViewById(R.id.recycler_view);
        // The count is taken once the data has loaded, so the check after the lifecycle round trip
        // catches rows added twice or dropped.
        int images = grid.getAdapter().getItemCount();
        click(activity.findViewById(R.id.rb_class));
        waitForAnswers();
        // The category tab's fragment is looked up by the tag "tab1", and its own RecyclerView is
        // read from the fragment's view.
        RecyclerView types = activity.getSupportFragmentManager().findFragmentByTag("tab1").getView().findViewById(R.id.recycler_view);
        assertEquals(6, types.getAdapter().getItemCount());

        click(activity.findViewById(R.id.rb_home));
        // This runs the activity through pause, stop, restart, start and resume, the path on which
        // data could be loaded again into lists that are already full.
        controller.pause().stop().restart().start().resume();
        waitForAnswers();
        assertEquals(images, grid.getAdapter().getItemCount());
        click(activity.findViewById(R.id.rb_class));
        waitForAnswers();
        assertEquals(6, types.getAdapter().getItemCount());
    }
}

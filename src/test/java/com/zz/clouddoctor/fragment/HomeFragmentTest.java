/*
 * Robolectric tests of the home tab's grid. Each test starts MainActivity, waits until the grid
 * has bound its first cell, taps it, and checks which screen is started next. Logged in, the tap
 * opens DetailActivity with that item's number, page URL and cover. Logged out, it shows a dialog
 * whose confirm button starts LoginActivity and finishes the main screen. The last test stops the
 * server and pauses and resumes the activity before tapping, so the tap can only use the list that
 * was already on screen.
 */
package com.zz.clouddoctor.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.zz.clouddoctor.AppTest;
import com.zz.clouddoctor.MainActivity;
import com.zz.clouddoctor.R;
import com.zz.clouddoctor.activity.DetailActivity;
import com.zz.clouddoctor.activity.LoginActivity;
import com.zz.clouddoctor.base.ZhiBoBean;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

public class HomeFragmentTest extends AppTest {

    /**
     * The grid has no view holder at position 0 until its adapter has data and has been laid out,
     * so the helper polls for it before tapping; tapping earlier would hit a null holder.
     */
    private MainActivity startAndTapTheFirstGridItem() throws Exception {
        MainActivity activity = start(MainActivity.class, null);
        RecyclerView grid = activity.findViewById(R.id.recycler_view);
        waitFor(() -> grid.findViewHolderForAdapterPosition(0) != null);
        click(grid.findViewHolderForAdapterPosition(0).itemView);
        return activity;
    }

    @Test
    public void aGridTapOpensTheImageWhenLoggedIn() throws Exception {
        login(DEMO_PHONE, DEMO_PASSWORD);
        MainActivity activity = startAndTapTheFirstGridItem();
        // The home fragment is looked up by the tag "tab0", and its list field holds the items the
        // grid shows, so item 0 is the cell that was just tapped.
        HomeFragment home = (HomeFragment) activity.getSupportFragmentManager().findFragmentByTag("tab0");
        ZhiBoBean.ResultBean.MedicalImagesBean first = home.list.get(0);

        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(DetailActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(first.getImageNo(), intent.getStringExtra("imageNo"));
        // The expected page address is the server's base URL, then "/page/", then the tapped
        // item's image number.
        assertEquals(server.url() + "/page/" + first.getImageNo(), intent.getStringExtra("imageUrl"));
        assertEquals(first.getCoverUrl(), intent.getStringExtra("coverUrl"));
    }

    @Test
    public void aGridTapAsksToLogInWhenLoggedOut() throws Exception {
        MainActivity activity = startAndTapTheFirstGridItem();
        // tv_ok is the confirm button of the dialog shown by the logged-out tap.
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_ok));

        assertEquals(LoginActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        // Opening the login screen also finishes MainActivity.
        assertTrue(activity.isFinishing());
    }

    @Test
    public void aGridTapAfterAFailedReloadOpensTheImageStillShown() throws Exception {
        login(DEMO_PHONE, DEMO_PASSWORD);
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity activity = controller.get();
        RecyclerView grid = activity.findViewById(R.id.recycler_view);
        waitFor(() -> grid.findViewHolderForAdapterPosition(0) != null);
        // With the server stopped, any request sent by the pause and resume fails. The tapped cell
        // must therefore still come from the list loaded before.
        server.stop();
        controller.pause().resume();
        waitForAnswers();
        click(grid.findViewHolderForAdapterPosition(0).itemView);
        assertEquals(DetailActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}

/*
 * Tests both image detail screens against the test server, each opened with the intent built by
 * imageIntent. DetailActivity must load the page and register an open watch. Each tap of the
 * collect icon must flip the collected state on the server, and destroying the screen must turn
 * the open watch into one history entry. When logged out, the collect icon leads through a dialog
 * to the login screen, and the share icon copies the page URL. DetailActivity1 is checked for the
 * same page load, for going back inside its web view, and for collecting.
 */
package com.zz.clouddoctor.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.google.gson.JsonArray;
import com.google.gson.JsonPrimitive;
import com.zz.clouddoctor.AppTest;
import com.zz.clouddoctor.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class DetailActivityTest extends AppTest {
    private static final String IMAGE = "IMG001";

    /**
     * Every extra points at the test server, so the page and cover requests go there. The screen
     * class is a parameter so both detail variants can share this intent.
     */
    private Intent imageIntent(Class<?> screen) {
        return new Intent(app, screen).putExtra("imageNo", IMAGE)
                .putExtra("imageUrl", server.url() + "/page/" + IMAGE)
                .putExtra("coverUrl", server.url() + "/image/" + IMAGE + ".png");
    }

    /**
     * Reads a named JSON array, such as "collected", "openWatches" or "watchHistory", from the
     * demo user's record on the test server.
     */
    private JsonArray userList(String name) {
        return server.user(DEMO_PHONE).getAsJsonArray(name);
    }

    @Test
    public void collectingFlipsOnTheServerAndClosingEndsTheWatch() throws Exception {
        login(DEMO_PHONE, DEMO_PASSWORD);
        ActivityController<DetailActivity> controller = Robolectric.buildActivity(DetailActivity.class, imageIntent(DetailActivity.class)).setup();
        DetailActivity activity = controller.get();
        assertEquals(server.url() + "/page/" + IMAGE, shadowOf(activity.wb).getLastLoadedUrl());
        waitForAnswers();
        assertTrue(userList("openWatches").contains(new JsonPrimitive(IMAGE)));

        click(activity.ivShoucang);
        waitFor(() -> "已收藏".equals(activity.tvShoucang.getText().toString()));
        assertTrue(userList("collected").contains(new JsonPrimitive(IMAGE)));
        click(activity.ivShoucang);
        waitFor(() -> "收藏".equals(activity.tvShoucang.getText().toString()));
        assertFalse(userList("collected").contains(new JsonPrimitive(IMAGE)));

        // Destroying the activity is what ends the watch. The server's open list must become
        // empty, and exactly one history entry must appear.
        controller.pause().stop().destroy();
        waitFor(() -> userList("openWatches").size() == 0);
        assertEquals(1, userList("watchHistory").size());
    }

    @Test
    public void loggedOutTheCollectButtonAsksToLogIn() throws Exception {
        DetailActivity activity = start(DetailActivity.class, imageIntent(DetailActivity.class));
        click(activity.ivShoucang);
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_ok));
        assertEquals(LoginActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void theShareButtonCopiesTheImageAddress() throws Exception {
        DetailActivity activity = start(DetailActivity.class, imageIntent(DetailActivity.class));
        click(activity.ivSure);
        ClipboardManager clipboard = (ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(server.url() + "/page/" + IMAGE, clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("复制成功，去分享好友", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void theAgentWebVariantLoadsThePageGoesBackInItAndCollects() throws Exception {
        login(DEMO_PHONE, DEMO_PASSWORD);
        DetailActivity1 activity = start(DetailActivity1.class, imageIntent(DetailActivity1.class));
        // The actual WebView sits two levels inside the agent web container, as the first child of
        // its first child.
        WebView webView = (WebView) ((ViewGroup) activity.wb.getChildAt(0)).getChildAt(0);
        assertEquals(server.url() + "/page/" + IMAGE, shadowOf(webView).getLastLoadedUrl());

        // Two history entries give the web view a page to go back to. The back key must therefore
        // call goBack once and leave the activity open rather than finishing it.
        shadowOf(webView).pushEntryToHistory(server.url() + "/page/" + IMAGE);
        shadowOf(webView).pushEntryToHistory(server.url() + "/page/IMG002");
        activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertFalse(activity.isFinishing());
        assertEquals(1, shadowOf(webView).getGoBackInvocations());

        waitForAnswers();
        assertEquals(1, userList("openWatches").size());
        click(activity.ivShoucang);
        waitFor(() -> "已收藏".equals(activity.tvShoucang.getText().toString()));
        assertTrue(userList("collected").contains(new JsonPrimitive(IMAGE)));
    }
}

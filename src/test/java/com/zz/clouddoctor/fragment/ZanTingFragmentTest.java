/*
 * Checks the promo tab (tag "tab2"). After rb_zanting is tapped, its WebView has loaded the promo
 * page with file access off and mixed content never allowed. Tapping the loading image loads that
 * page again.
 */
package com.zz.clouddoctor.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.webkit.WebSettings;

import com.zz.clouddoctor.AppTest;
import com.zz.clouddoctor.MainActivity;
import com.zz.clouddoctor.R;

import org.junit.Test;

public class ZanTingFragmentTest extends AppTest {

    @Test
    public void thePromoTabLoadsItsPageAndTheLoadingButtonLoadsItAgain() throws Exception {
        MainActivity activity = start(MainActivity.class, null);
        click(activity.findViewById(R.id.rb_zanting));
        ZanTingFragment promo = (ZanTingFragment) activity.getSupportFragmentManager().findFragmentByTag("tab2");
        assertEquals("http://promo.example/h5/", shadowOf(promo.wb).getLastLoadedUrl());
        assertFalse(promo.wb.getSettings().getAllowFileAccess());
        assertEquals(WebSettings.MIXED_CONTENT_NEVER_ALLOW, promo.wb.getSettings().getMixedContentMode());

        // Loading another page first changes the last loaded URL, so the final assert proves the
        // tap itself reloaded the promo page.
        promo.wb.loadUrl("about:blank");
        click(promo.ivLoading);
        assertEquals("http://promo.example/h5/", shadowOf(promo.wb).getLastLoadedUrl());
    }
}

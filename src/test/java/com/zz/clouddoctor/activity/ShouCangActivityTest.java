/*
 * Favourites screen tests. The first test collects IMG005 in the detail screen and checks that the
 * favourites list shows one row, whose click reopens the detail screen with the same three extras.
 * It then uncollects the image while the list is paused and expects the list to be empty after
 * resume. The second test collects IMG001 to IMG011 through direct requests. It makes one
 * load-more fail by changing Constants.IP, restores the address and expects a second load-more to
 * bring the total to 11.
 */
package com.zz.clouddoctor.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.zz.clouddoctor.AppTest;
import com.zz.clouddoctor.R;
import com.zz.clouddoctor.httpconfig.Constants;
import com.zz.clouddoctor.httpconfig.OnSuccessAndFaultSub;
import com.zz.clouddoctor.httpconfig.Subscribe;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.util.HashMap;
import java.util.Map;

public class ShouCangActivityTest extends AppTest {

    @Test
    public void anImageCollectedInTheDetailScreenIsAFavouriteUntilUncollected() throws Exception {
        login(DEMO_PHONE, DEMO_PASSWORD);
        Intent image = new Intent(app, DetailActivity.class).putExtra("imageNo", "IMG005")
                .putExtra("imageUrl", server.url() + "/page/IMG005")
                .putExtra("coverUrl", server.url() + "/image/IMG005.png");
        DetailActivity detail = start(DetailActivity.class, image);
        waitForAnswers();
        click(detail.ivShoucang);
        waitForAnswers();

        ActivityController<ShouCangActivity> controller = Robolectric.buildActivity(ShouCangActivity.class).setup();
        ShouCangActivity favourites = controller.get();
        waitForAnswers();
        RecyclerView list = favourites.findViewById(R.id.recycler_view);
        waitFor(() -> list.findViewHolderForAdapterPosition(0) != null);
        assertEquals(1, list.getAdapter().getItemCount());
        click(list.findViewHolderForAdapterPosition(0).itemView);
        Intent opened = shadowOf(favourites).getNextStartedActivity();
        assertEquals(DetailActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals("IMG005", opened.getStringExtra("imageNo"));
        assertEquals(image.getStringExtra("imageUrl"), opened.getStringExtra("imageUrl"));
        assertEquals(image.getStringExtra("coverUrl"), opened.getStringExtra("coverUrl"));

        // The favourites screen is paused before the uncollect and resumed after it. Only a reload
        // on resume can then remove the row.
        controller.pause();
        click(detail.ivShoucang);
        waitForAnswers();
        controller.resume();
        waitForAnswers();
        assertEquals(0, list.getAdapter().getItemCount());
    }

    @Test
    public void aFailedLoadMoreIsAskedForAgainByTheNext() throws Exception {
        login(DEMO_PHONE, DEMO_PASSWORD);
        for (int i = 1; i <= 11; i++) {
            Map<String, Object> map = new HashMap<>();
            // %03d pads to three digits, so i = 7 gives IMG007. Each request is awaited before the
            // next one, so all eleven are stored in order.
            map.put("imageNo", String.format("IMG%03d", i));
            map.put("phoneNo", DEMO_PHONE);
            map.put("operateType", 0);
            String[] answer = new String[2];
            Subscribe.userCollecImage(app, map, new OnSuccessAndFaultSub(recorder(answer)));
            waitFor(() -> answer[0] != null || answer[1] != null);
        }
        ShouCangActivity favourites = start(ShouCangActivity.class, null);
        RecyclerView list = favourites.findViewById(R.id.recycler_view);
        waitFor(() -> list.getChildCount() > 0);
        // The real address is kept so it can be restored after the failing request.
        String ip = Constants.IP;

        Constants.IP = nowhere();
        list.scrollBy(0, 100000);
        waitForAnswers();
        Constants.IP = ip;
        // The list is scrolled up and down again to reach its end a second time. A count of 11
        // shows that the items missed by the failed load arrived on the retry.
        list.scrollBy(0, -100000);
        list.scrollBy(0, 100000);
        waitFor(() -> list.getAdapter().getItemCount() == 11);
    }
}

/*
 * Shop tests for the logged-in demo user, whose score starts at 100 on the test server.
 * openTheShop logs in, opens the shop and waits for its requests. exchange waits for a product
 * row, clicks it and waits for the exchange request. One test exchanges the first product, priced
 * at 30, and checks the toast, the balance of 100 - 30 = 70 and the single record. The other test
 * picks position 3 and expects a refusal, with the balance unchanged on screen and on the server.
 */
package com.zz.clouddoctor.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zz.clouddoctor.AppTest;
import com.zz.clouddoctor.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class ShopActivityTest extends AppTest {

    private ShopActivity openTheShop() throws Exception {
        login(DEMO_PHONE, DEMO_PASSWORD);
        ShopActivity shop = start(ShopActivity.class, null);
        waitForAnswers();
        return shop;
    }

    /**
     * Rows are only bound after layout, so the test waits for the holder and then reads its item
     * view as a TextView.
     */
    private static String row(RecyclerView list, int position) throws Exception {
        waitFor(() -> list.findViewHolderForAdapterPosition(position) != null);
        return ((TextView) list.findViewHolderForAdapterPosition(position).itemView).getText().toString();
    }

    private static void exchange(ShopActivity shop, int position) throws Exception {
        RecyclerView products = shop.findViewById(R.id.recycler_view);
        // This call is made only for its wait, and the returned text is discarded.
        row(products, position);
        click(products.findViewHolderForAdapterPosition(position).itemView);
        waitForAnswers();
    }

    @Test
    public void anExchangeLowersTheBalanceAndShowsInTheRecords() throws Exception {
        ShopActivity shop = openTheShop();
        TextView score = shop.findViewById(R.id.tv_score);
        assertEquals("我的积分：100", score.getText().toString());
        assertTrue(row(shop.findViewById(R.id.recycler_view), 0).contains("30积分"));

        exchange(shop, 0);
        assertEquals("兑换成功", ShadowToast.getTextOfLatestToast());
        assertEquals("我的积分：70", score.getText().toString());

        RecodeActivity records = start(RecodeActivity.class, null);
        waitForAnswers();
        RecyclerView list = records.findViewById(R.id.recycler_view);
        assertEquals(1, list.getAdapter().getItemCount());
        // The record must begin with the product name from the server's first order, followed by
        // four spaces and "-30积分".
        assertTrue(row(list, 0).startsWith(server.user(DEMO_PHONE).getAsJsonArray("orders").get(0)
                .getAsJsonObject().get("productName").getAsString() + "    -30积分"));
    }

    @Test
    public void aProductDearerThanTheBalanceIsRefused() throws Exception {
        ShopActivity shop = openTheShop();
        exchange(shop, 3);
        assertEquals("积分不足", ShadowToast.getTextOfLatestToast());
        assertEquals("我的积分：100", ((TextView) shop.findViewById(R.id.tv_score)).getText().toString());
        assertEquals(100, server.user(DEMO_PHONE).get("score").getAsInt());
    }
}

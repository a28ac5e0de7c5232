package com.zz.clouddoctor;

import static org.junit.Assert.assertEquals;

import android.widget.RadioGroup;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.zhouwei.mzbanner.MZBannerView;

import org.junit.Test;

public class MainActivityTest extends AppTest {

    @Test
    public void startsWithFourTabsAndTheHomeTabFillsFromTheServer() throws Exception {
        MainActivity activity = start(MainActivity.class, null);
        RadioGroup tabs = activity.findViewById(R.id.rg_tab);
        assertEquals(4, tabs.getChildCount());

        MZBannerView banner = activity.findViewById(R.id.banner);
        ViewPager pager = (ViewPager) banner.getChildAt(0);
        RecyclerView grid = activity.findViewById(R.id.recycler_view);
        waitFor(() -> pager.getAdapter() != null && grid.getAdapter() != null);
        assertEquals(3, pager.getAdapter().getCount());
        System.out.println(grid.getAdapter().getItemCount());
    }
}

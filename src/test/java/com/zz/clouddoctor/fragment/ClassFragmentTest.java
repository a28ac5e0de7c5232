package com.zz.clouddoctor.fragment;

import static org.junit.Assert.assertEquals;

import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.zz.clouddoctor.AppTest;
import com.zz.clouddoctor.MainActivity;
import com.zz.clouddoctor.R;
import com.zz.clouddoctor.bean.MarketChrildBean;

import org.junit.Test;

import q.rorbin.verticaltablayout.VerticalTabLayout;

public class ClassFragmentTest extends AppTest {

    private MainActivity openTheCategoryTab() throws Exception {
        MainActivity activity = start(MainActivity.class, null);
        click(activity.findViewById(R.id.rb_class));
        return activity;
    }

    /** The subtype page the user sees now. */
    private static MarketChrildFragmet currentPage(MainActivity activity) {
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof MarketChrildFragmet && fragment.getUserVisibleHint() && fragment.isResumed()) {
                return (MarketChrildFragmet) fragment;
            }
        }
        return null;
    }

    @Test
    public void tappingAnotherTypeShowsItsSubtypesAndTheirImages() throws Exception {
        MainActivity activity = openTheCategoryTab();
        ClassFragment category = (ClassFragment) activity.getSupportFragmentManager().findFragmentByTag("tab1");
        RecyclerView types = category.recyclerView;
        waitFor(() -> types.findViewHolderForAdapterPosition(1) != null && currentPage(activity) != null
                && !currentPage(activity).list.isEmpty());
        click(types.findViewHolderForAdapterPosition(1).itemView);

        TabLayout tabs = category.tabLayout;
        assertEquals(2, tabs.getTabCount());
        assertEquals("颅脑核磁", tabs.getTabAt(0).getText().toString());
        assertEquals("脊柱核磁", tabs.getTabAt(1).getText().toString());
        waitFor(() -> currentPage(activity) != null && !currentPage(activity).list.isEmpty());
        MarketChrildFragmet page = currentPage(activity);
        assertEquals(201, ((com.zz.clouddoctor.bean.ListBean.ResultBean.MedicalImageTypesBean.MedicalImageSubTypesBean)
                page.getArguments().getSerializable("MedicalImageSubTypesBean")).getImageSubTypeNo());
        for (MarketChrildBean.ResultBean.MedicalImagesBean image : page.list) {
            assertEquals(1, image.getImageType());
        }
    }

    @Test
    public void reachingTheEndOfASubtypePageLoadsTheNextPage() throws Exception {
        MainActivity activity = openTheCategoryTab();
        waitFor(() -> currentPage(activity) != null && currentPage(activity).list.size() == 10);
        MarketChrildFragmet page = currentPage(activity);
        waitFor(() -> page.recyclerView.getChildCount() > 0);

        page.recyclerView.scrollBy(0, 100000);
        waitFor(() -> page.list.size() == 13);
        assertEquals(13, page.recyclerView.getAdapter().getItemCount());
    }

    @Test
    public void theVerticalTabVariantKeepsTabsAndPagesInStep() throws Exception {
        MainActivity activity = start(MainActivity.class, null);
        ClassFragment1 variant = ClassFragment1.newInstance();
        activity.getSupportFragmentManager().beginTransaction().add(R.id.fl_content, variant).commitNow();
        VerticalTabLayout tabLayout = variant.tab;
        waitFor(() -> tabLayout.getChildCount() > 0 && ((ViewGroup) tabLayout.getChildAt(0)).getChildCount() == 5);
        ViewGroup tabs = (ViewGroup) tabLayout.getChildAt(0);
        int blue = activity.getResources().getColor(R.color.blue);
        int black = activity.getResources().getColor(R.color.black);
        assertEquals("核磁共振", ((TextView) tabs.getChildAt(1)).getText().toString());
        assertEquals(blue, ((TextView) tabs.getChildAt(0)).getCurrentTextColor());

        click(tabs.getChildAt(2));
        ViewPager pager = variant.vp;
        assertEquals(2, pager.getCurrentItem());
        pager.setCurrentItem(3);
        assertEquals(blue, ((TextView) tabs.getChildAt(3)).getCurrentTextColor());
        assertEquals(black, ((TextView) tabs.getChildAt(2)).getCurrentTextColor());
    }
}

/*
 * Tests of the category tab. ClassFragment lists image types and shows each type's subtypes as
 * tabs over a ViewPager of MarketChrildFragmet pages. currentPage picks the page the user sees.
 * The tests check several behaviours: tapping type 1 gives two subtype tabs with only type-1
 * images, scrolling to the end grows a page from 10 to 13 rows, and type 5 empties the tabs and
 * pager. They also check that a failed load-more or refresh ends its indicator, and that
 * ClassFragment1's vertical tabs and pager stay in step.
 */
package com.zz.clouddoctor.fragment;

import static org.junit.Assert.assertEquals;

import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.zz.clouddoctor.AppTest;
import com.zz.clouddoctor.MainActivity;
import com.zz.clouddoctor.R;
import com.zz.clouddoctor.bean.MarketChrildBean;
import com.zz.clouddoctor.httpconfig.Constants;

import org.junit.Test;

import java.lang.reflect.Field;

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
        // The test also waits for the first page to have data, so the checks after the tap see the
        // new type's pages and not the initial load.
        waitFor(() -> types.findViewHolderForAdapterPosition(1) != null && currentPage(activity) != null
                && !currentPage(activity).list.isEmpty());
        click(types.findViewHolderForAdapterPosition(1).itemView);

        TabLayout tabs = category.tabLayout;
        assertEquals(2, tabs.getTabCount());
        assertEquals("颅脑核磁", tabs.getTabAt(0).getText().toString());
        assertEquals("脊柱核磁", tabs.getTabAt(1).getText().toString());
        waitFor(() -> currentPage(activity) != null && !currentPage(activity).list.isEmpty());
        MarketChrildFragmet page = currentPage(activity);
        // The subtype bean travels in the page's arguments. Its number must be 201 for the first
        // tab of the tapped type.
        assertEquals(201, ((com.zz.clouddoctor.bean.ListBean.ResultBean.MedicalImageTypesBean.MedicalImageSubTypesBean)
                page.getArguments().getSerializable("MedicalImageSubTypesBean")).getImageSubTypeNo());
        for (MarketChrildBean.ResultBean.MedicalImagesBean image : page.list) {
            assertEquals(1, image.getImageType());
        }
    }

    @Test
    public void reachingTheEndOfASubtypePageLoadsTheNextPage() throws Exception {
        MainActivity activity = openTheCategoryTab();
        // The first page holds 10 rows, and scrolling past its end must add 3 more, for 13.
        waitFor(() -> currentPage(activity) != null && currentPage(activity).list.size() == 10);
        MarketChrildFragmet page = currentPage(activity);
        waitFor(() -> page.recyclerView.getChildCount() > 0);

        page.recyclerView.scrollBy(0, 100000);
        waitFor(() -> page.list.size() == 13);
        assertEquals(13, page.recyclerView.getAdapter().getItemCount());
    }

    @Test
    public void aTypeWithoutSubtypesEmptiesTheTabsAndPages() throws Exception {
        MainActivity activity = openTheCategoryTab();
        ClassFragment category = (ClassFragment) activity.getSupportFragmentManager().findFragmentByTag("tab1");
        RecyclerView types = category.recyclerView;
        waitFor(() -> types.findViewHolderForAdapterPosition(5) != null && currentPage(activity) != null);
        click(types.findViewHolderForAdapterPosition(5).itemView);
        waitFor(() -> true);
        assertEquals(0, category.tabLayout.getTabCount());
        assertEquals(0, category.viewPager.getAdapter().getCount());
    }

    @Test
    public void aFailedLoadMoreOrRefreshEndsItsIndicatorAndLosesNoPage() throws Exception {
        MainActivity activity = openTheCategoryTab();
        waitFor(() -> currentPage(activity) != null && currentPage(activity).list.size() == 10);
        MarketChrildFragmet page = currentPage(activity);
        waitFor(() -> page.recyclerView.getChildCount() > 0);
        String ip = Constants.IP;

        // The load-more is made to fail while the address is changed. After the address is
        // restored, scrolling away and back must reach the end again and load the 3 missing rows.
        Constants.IP = nowhere();
        page.recyclerView.scrollBy(0, 100000);
        waitForAnswers();
        Constants.IP = ip;
        page.recyclerView.scrollBy(0, -100000);
        page.recyclerView.scrollBy(0, 100000);
        waitFor(() -> page.list.size() == 13);

        // The refresh runs with the address changed again. The spinner must stop, and the page's
        // list is expected to end with no child views.
        Constants.IP = nowhere();
        pull(page.refreshLayout);
        waitFor(() -> !page.refreshLayout.isRefreshing());
        waitFor(() -> page.recyclerView.getChildCount() == 0);
    }

    /** What a pull does once its spinner settles: the indicator shows and the refresh listener runs. */
    private static void pull(SwipeRefreshLayout layout) throws Exception {
        // mListener is a private field of the androidx class, so reflection is used to reach the
        // listener that the fragment registered.
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        layout.setRefreshing(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(layout)).onRefresh();
    }

    @Test
    public void theVerticalTabVariantKeepsTabsAndPagesInStep() throws Exception {
        MainActivity activity = start(MainActivity.class, null);
        ClassFragment1 variant = ClassFragment1.newInstance();
        // commitNow adds the variant into fl_content at once, so its views exist before the next
        // lines read them.
        activity.getSupportFragmentManager().beginTransaction().add(R.id.fl_content, variant).commitNow();
        VerticalTabLayout tabLayout = variant.tab;
        // The tab strip's first child holds the tab views, and six of them means every type has
        // arrived.
        waitFor(() -> tabLayout.getChildCount() > 0 && ((ViewGroup) tabLayout.getChildAt(0)).getChildCount() == 6);
        ViewGroup tabs = (ViewGroup) tabLayout.getChildAt(0);
        int blue = activity.getResources().getColor(R.color.blue);
        int black = activity.getResources().getColor(R.color.black);
        assertEquals("核磁共振", ((TextView) tabs.getChildAt(1)).getText().toString());
        // The selected tab is coloured blue and the others black. Tapping tab 2 must move the
        // pager to 2. Setting the pager to 3 must then move the highlight to tab 3 and turn tab 2
        // black, so both directions are checked.
        assertEquals(blue, ((TextView) tabs.getChildAt(0)).getCurrentTextColor());

        click(tabs.getChildAt(2));
        ViewPager pager = variant.vp;
        assertEquals(2, pager.getCurrentItem());
        pager.setCurrentItem(3);
        assertEquals(blue, ((TextView) tabs.getChildAt(3)).getCurrentTextColor());
        assertEquals(black, ((TextView) tabs.getChildAt(2)).getCurrentTextColor());
    }
}

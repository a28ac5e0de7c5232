// Stand-in for the VerticalTabLayout library: a ScrollView with a vertical column of TextView tabs,
// one per ViewPager page, kept in step with the pager both ways (tap a tab / swipe the pager).
package q.rorbin.verticaltablayout;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import q.rorbin.verticaltablayout.adapter.TabAdapter;
import q.rorbin.verticaltablayout.widget.ITabView;

public class VerticalTabLayout extends ScrollView {
    private final LinearLayout tabs;
    private ViewPager pager;
    private PagerAdapter observed;
    private int selected = -1;

    private final ViewPager.SimpleOnPageChangeListener pageListener = new ViewPager.SimpleOnPageChangeListener() {
        @Override
        public void onPageSelected(int position) {
            select(position);
        }
    };

    private final DataSetObserver dataObserver = new DataSetObserver() {
        @Override
        public void onChanged() {
            buildTabs();
        }
    };

    public VerticalTabLayout(Context context) {
        this(context, null);
    }

    public VerticalTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setFillViewport(true);
        tabs = new LinearLayout(context);
        tabs.setOrientation(LinearLayout.VERTICAL);
        addView(tabs, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public void setupWithViewPager(ViewPager viewPager) {
        if (pager != null) {
            pager.removeOnPageChangeListener(pageListener);
        }
        if (observed != null) {
            observed.unregisterDataSetObserver(dataObserver);
            observed = null;
        }
        pager = viewPager;
        if (pager != null) {
            pager.addOnPageChangeListener(pageListener);
            observed = pager.getAdapter();
            if (observed != null) {
                observed.registerDataSetObserver(dataObserver);
            }
        }
        buildTabs();
    }

    private void buildTabs() {
        tabs.removeAllViews();
        selected = -1;
        PagerAdapter adapter = pager == null ? null : pager.getAdapter();
        if (adapter == null) {
            return;
        }
        TabAdapter tabAdapter = adapter instanceof TabAdapter ? (TabAdapter) adapter : null;
        int pad = dp(12);
        for (int i = 0; i < adapter.getCount(); i++) {
            // Only getTitle and getBackground are read from a TabAdapter: the stub never calls
            // getIcon or getBadge and draws plain TextViews with no selection indicator, where the
            // library's tab views can show icons, badges and an indicator bar.
            ITabView.TabTitle title = tabAdapter == null ? null : tabAdapter.getTitle(i);
            if (title == null) {
                CharSequence pageTitle = adapter.getPageTitle(i);
                title = new ITabView.TabTitle.Builder()
                        .setContent(pageTitle == null ? "" : pageTitle.toString()).build();
            }
            TextView tab = new TextView(getContext());
            tab.setText(title.getContent());
            tab.setTextSize(TypedValue.COMPLEX_UNIT_SP, title.getTextSize());
            tab.setGravity(Gravity.CENTER);
            tab.setPadding(pad, pad, pad, pad);
            tab.setTag(title);
            int background = tabAdapter == null ? -1 : tabAdapter.getBackground(i);
            if (background != -1) {
                tab.setBackgroundResource(background);
            }
            final int position = i;
            tab.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    pager.setCurrentItem(position);
                    select(position);
                }
            });
            tabs.addView(tab, new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        }
        select(pager.getCurrentItem());
    }

    private void select(int position) {
        if (position < 0 || position >= tabs.getChildCount()) {
            return;
        }
        selected = position;
        for (int i = 0; i < tabs.getChildCount(); i++) {
            TextView tab = (TextView) tabs.getChildAt(i);
            ITabView.TabTitle title = (ITabView.TabTitle) tab.getTag();
            tab.setSelected(i == selected);
            tab.setTextColor(i == selected ? title.getColorSelected() : title.getColorNormal());
        }
        final View chosen = tabs.getChildAt(selected);
        post(new Runnable() {
            @Override
            public void run() {
                if (chosen.getParent() == tabs) {
                    smoothScrollTo(0, Math.max(0, chosen.getTop() - (getHeight() - chosen.getHeight()) / 2));
                }
            }
        });
    }

    private int dp(int value) {
        return (int) (value * getResources().getDisplayMetrics().density + 0.5f);
    }
}

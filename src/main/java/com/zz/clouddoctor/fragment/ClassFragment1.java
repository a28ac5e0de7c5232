/*
 * Shows one page per medical image type in a ViewPager driven by a vertical tab strip. initData
 * queries the types, and on success creates a ContentFragment and a tab title for each type, then
 * attaches the pager adapter and links the tabs to it. mTitlesList and fragments grow together in
 * one loop, so the count taken from the titles matches the number of pages.
 */
package com.zz.clouddoctor.fragment;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.google.gson.Gson;
import com.zz.clouddoctor.R;
import com.zz.clouddoctor.base.BaseFragment;
import com.zz.clouddoctor.bean.ListBean;
import com.zz.clouddoctor.httpconfig.OnSuccessAndFaultListener;
import com.zz.clouddoctor.httpconfig.OnSuccessAndFaultSub;
import com.zz.clouddoctor.httpconfig.Subscribe;

import java.util.ArrayList;

import q.rorbin.verticaltablayout.VerticalTabLayout;
import q.rorbin.verticaltablayout.adapter.TabAdapter;
import q.rorbin.verticaltablayout.widget.ITabView;

public class ClassFragment1 extends BaseFragment {

    @BindView(R.id.tab)
    VerticalTabLayout tab;
    @BindView(R.id.vp)
    ViewPager vp;
    ArrayList<ListBean.ResultBean.MedicalImageTypesBean> list = new ArrayList<>();
    ArrayList<Fragment> fragments = new ArrayList<>();
    /**
     * Tab titles, one per type, parallel to fragments.
     */
    ArrayList<String> mTitlesList = new ArrayList<>();


    public static ClassFragment1 newInstance() {
        ClassFragment1 fragment = new ClassFragment1();
        fragment.setArguments(new Bundle());
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_class1;
    }

    @Override
    public void init() {

    }

    @Override
    public void initListener() {
    }


    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void initData() {
        Subscribe.queryMedicalImageTypes(context, new OnSuccessAndFaultSub(context, new OnSuccessAndFaultListener() {
            @Override
            public void onSuccess(String result) {
                ListBean bean = new Gson().fromJson(result, ListBean.class);
                list.addAll(bean.getResult().getMedicalImageTypes());

                // For 4 types this adds 4 titles and 4 pages; each ContentFragment later splits
                // its type into subtype pages.
                for (int i = 0; i < list.size(); i++) {
                    mTitlesList.add(list.get(i).getImageTypeName());
                    ContentFragment fragment = new ContentFragment();
                    Bundle bundle = new Bundle();
                    // The whole type bean goes under this key, and ContentFragment reads it back
                    // with the same key and casts it to MedicalImageTypesBean.
                    bundle.putSerializable("MedicalImageSubTypesBean", list.get(i));
                    fragment.setArguments(bundle);
                    fragments.add(fragment);
                }

                // The child fragment manager makes the pages belong to this fragment rather than
                // to its activity.
                vp.setAdapter(new MyPagerAdapter(getChildFragmentManager()));
                // The adapter also implements TabAdapter, which supplies each tab's title, icon,
                // badge and background.
                tab.setupWithViewPager(vp);
            }

            @Override
            public void onFault(String errorMsg) {

            }
        }));

    }

    /**
     * Pager adapter that also acts as the tab source for VerticalTabLayout, reading pages and
     * titles from the outer lists.
     */
    private class MyPagerAdapter extends FragmentPagerAdapter implements TabAdapter {
        public MyPagerAdapter(@NonNull FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            return mTitlesList.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return mTitlesList.get(position);
        }

        @Override
        public ITabView.TabTitle getTitle(int position) {
            // Each tab shows its title at text size 14, with two colors taken from the blue and
            // black resources.
            return new ITabView.TabTitle.Builder()
                    .setContent(mTitlesList.get(position))
                    .setTextColor(getResources().getColor(R.color.blue), getResources().getColor(R.color.black))
                    .setTextSize(14)
                    .build();
        }

        @NonNull
        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        @Override
        public int getBackground(int position) {
            // Every tab gets -1 as its background, and the two methods below give a null icon and
            // a null badge.
            return -1;
        }

        @Override
        public ITabView.TabIcon getIcon(int position) {
            return null;
        }

        @Override
        public ITabView.TabBadge getBadge(int position) {
            return null;
        }
    }

}

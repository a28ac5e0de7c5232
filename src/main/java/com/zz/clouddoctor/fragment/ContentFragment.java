/*
 * Splits one medical image type into pages. init reads the type bean from the arguments, creates a
 * MarketChrildFragmet for each subtype and shows them in a ViewPager with scrollable tabs titled
 * by subtype name. The arguments must hold a MedicalImageTypesBean under the key
 * MedicalImageSubTypesBean.
 */
package com.zz.clouddoctor.fragment;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.google.android.material.tabs.TabLayout;
import com.zz.clouddoctor.R;
import com.zz.clouddoctor.base.BaseFragment;
import com.zz.clouddoctor.bean.ListBean;

import java.util.ArrayList;
import java.util.List;

public class ContentFragment extends BaseFragment {
    @BindView(R.id.tabLayout)
    TabLayout tabLayout;
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    ArrayList<Fragment> fragments = new ArrayList<>();
    private List<ListBean.ResultBean.MedicalImageTypesBean.MedicalImageSubTypesBean> medicalImageSubTypes =new ArrayList<>();

    public static ContentFragment newInstance() {
        ContentFragment fragment = new ContentFragment();
        fragment.setArguments(new Bundle());
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_content;
    }

    @Override
    public void init() {
        // Both lists are cleared first, so running init again rebuilds the pages instead of
        // appending to them.
        medicalImageSubTypes.clear();
        fragments.clear();
        Bundle arguments = this.getArguments();
        // Without this argument imageType is null and the next line throws a NullPointerException.
        ListBean.ResultBean.MedicalImageTypesBean imageType = (ListBean.ResultBean.MedicalImageTypesBean) arguments.getSerializable("MedicalImageSubTypesBean");
        medicalImageSubTypes.addAll(imageType.getMedicalImageSubTypes());
        for (int i = 0; i < medicalImageSubTypes.size(); i++) {
            MarketChrildFragmet fragmet = new MarketChrildFragmet();
            Bundle bundle = new Bundle();
            bundle.putSerializable("MedicalImageSubTypesBean", medicalImageSubTypes.get(i));
            fragmet.setArguments(bundle);
            fragments.add(fragmet);
        }

        viewPager.setAdapter(new myPagerAdapter(getChildFragmentManager()));
        // Setting the offscreen limit to the subtype count keeps every page alive; for example, 5
        // subtypes give a limit of 5, and ViewPager raises values below 1 to 1.
        viewPager.setOffscreenPageLimit(fragments.size());
        tabLayout.setupWithViewPager(viewPager);
        tabLayout.setTabGravity(TabLayout.GRAVITY_FILL);
        tabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);

    }

    /**
     * Reads pages from fragments and titles from medicalImageSubTypes, which init fills in the
     * same order.
     */
    class myPagerAdapter extends FragmentPagerAdapter {

        public myPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        //得到相应位置上的fragment
        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        //一共几个
        @Override
        public int getCount() {
            return fragments.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return medicalImageSubTypes.get(position).getImageSubTypeName();
        }
    }

    @Override
    public void initData() {

    }

    @Override
    public void initListener() {

    }
}

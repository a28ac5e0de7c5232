/*
 * Shows medical image types as a one-column list and, for the chosen type, one MarketChrildFragmet
 * page per subtype in a ViewPager with scrollable tabs. init starts the type query, and its
 * success handler fills list, refreshes the list adapter built in initListener, and builds the
 * pages for the first type. Tapping a row calls back into onClick, which rebuilds mlist and
 * fragments for that type and installs a new pager adapter. mlist and fragments are filled
 * together in one loop, so the pager adapter's titles, ids and pages line up by position.
 */
package com.zz.clouddoctor.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.zz.clouddoctor.R;
import com.zz.clouddoctor.adapter.MyListAdapter;
import com.zz.clouddoctor.base.BaseFragment;
import com.zz.clouddoctor.bean.ListBean;
import com.zz.clouddoctor.httpconfig.OnSuccessAndFaultListener;
import com.zz.clouddoctor.httpconfig.OnSuccessAndFaultSub;
import com.zz.clouddoctor.httpconfig.Subscribe;
import com.zz.clouddoctor.utils.LogUtils;
import com.zz.clouddoctor.utils.StatusBarUtil;

import java.util.ArrayList;

public class ClassFragment extends BaseFragment implements MyListAdapter.OnItemOnclickListenter {
    private LayoutInflater layoutInflater;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.tabLayout)
    TabLayout tabLayout;
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    /**
     * Types from the server, shared with MyListAdapter, which is built over this same list;
     * onClick treats its position as an index into it.
     */
    ArrayList<ListBean.ResultBean.MedicalImageTypesBean> list = new ArrayList<>();
    ArrayList<Fragment> fragments = new ArrayList<>();

    private MyListAdapter myListAdapter;

    /**
     * Subtypes of the type on show, parallel to fragments: entry i gives page i its tab title and
     * item id.
     */
    ArrayList<ListBean.ResultBean.MedicalImageTypesBean.MedicalImageSubTypesBean> mlist = new ArrayList<>();

    public static ClassFragment newInstance() {
        ClassFragment fragment = new ClassFragment();
        fragment.setArguments(new Bundle());
        return fragment;
    }

    @Override
    public void init() {
        StatusBarUtil.setStatusBarTextDark(false, getActivity());
        Subscribe.queryMedicalImageTypes(context, new OnSuccessAndFaultSub(context, new OnSuccessAndFaultListener() {
            @Override
            public void onSuccess(String result) {
                // The JSON is parsed into ListBean; only result.medicalImageTypes is used here.
                ListBean bean = new Gson().fromJson(result, ListBean.class);
                list.addAll(bean.getResult().getMedicalImageTypes());
                // Relies on initListener() having created myListAdapter before this response
                // arrives.
                myListAdapter.notifyDataSetChanged();
                // The first type's subtypes are shown at start, so get(0) needs the response to
                // carry at least one type.
                mlist.addAll(list.get(0).getMedicalImageSubTypes());
                // With no subtypes the pager gets no adapter here and the tabs are not set up.
                if (mlist.size() > 0) {
                    for (int i = 0; i < mlist.size(); i++) {
                        MarketChrildFragmet fragmet = new MarketChrildFragmet();
                        Bundle bundle = new Bundle();
                        // Each child page receives its own subtype bean as a Serializable
                        // argument; a type with 3 subtypes yields 3 pages.
                        bundle.putSerializable("MedicalImageSubTypesBean", mlist.get(i));
                        fragmet.setArguments(bundle);
                        fragments.add(fragmet);
                    }
                    viewPager.setAdapter(new myPagerAdapter(getFragmentManager()));
                    // The tabs are built from the pager's pages, one per page, titled by
                    // getPageTitle.
                    tabLayout.setupWithViewPager(viewPager);
                    tabLayout.setTabGravity(TabLayout.GRAVITY_FILL);
                    // Scrollable mode lets the tabs scroll sideways when there are more than fit
                    // the width.
                    tabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);
                }

                LogUtils.i(result);
            }

            @Override
            public void onFault(String errorMsg) {

            }
        }));

    }

    @Override
    public void initListener() {
        // A one-column grid lays the type rows out as a vertical list, and this fragment is passed
        // in as the row click listener.
        recyclerView.setLayoutManager(new GridLayoutManager(context, 1));
        myListAdapter = new MyListAdapter(context, list, this);
        recyclerView.setAdapter(myListAdapter);
    }


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_class;
    }

    @Override
    public void onClick(int position) {
        LogUtils.i("position:" + position);
        // Both lists are emptied first so the new type's pages replace the old ones; for example,
        // tapping row 2 whose type has 3 subtypes leaves exactly 3 pages.
        mlist.clear();
        fragments.clear();

        ListBean.ResultBean.MedicalImageTypesBean bean = list.get(position);
        mlist.addAll(bean.getMedicalImageSubTypes());
        if (mlist.size() > 0) {
            for (int i = 0; i < mlist.size(); i++) {
                MarketChrildFragmet fragmet = new MarketChrildFragmet();
                Bundle bundle = new Bundle();
                bundle.putSerializable("MedicalImageSubTypesBean", mlist.get(i));
                fragmet.setArguments(bundle);
                fragments.add(fragmet);
            }
        }

        // A fresh adapter makes the pager and tabs drop the old type's pages, also for a type
        // without subtypes.
        viewPager.setAdapter(new myPagerAdapter(getFragmentManager()));
        tabLayout.setupWithViewPager(viewPager);
        tabLayout.setTabGravity(TabLayout.GRAVITY_FILL);
        tabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);
    }

    @Override
    public void initData() {
    }


    /**
     * Serves the entries of fragments as pages and reads titles and ids from mlist at the same
     * positions; it keeps no copy, so it sees whatever the two outer lists hold.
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
            // Tab text is the subtype's name.
            return mlist.get(position).getImageSubTypeName();
        }

        // Pages are kept in the FragmentManager under their item id; the subtype number keeps a new type's
        // pages from being matched with the previous type's pages at the same positions.
        @Override
        public long getItemId(int position) {
            return mlist.get(position).getImageSubTypeNo();
        }
    }
}

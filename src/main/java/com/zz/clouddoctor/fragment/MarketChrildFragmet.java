/*
 * Shows one page-by-page list of medical images for the sub-type passed in the fragment's
 * arguments, and opens an image's detail screen when an item is tapped. Each time the fragment
 * becomes visible it resets paging, builds a new adapter over the shared list and fetches page 1.
 * Pull-to-refresh and load-more both go through getData, which appends each returned page to the
 * list. Tapping an item needs the token read in initData; without it, a dialog leads to the login
 * screen.
 */
package com.zz.clouddoctor.fragment;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Intent;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.google.gson.Gson;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.zz.clouddoctor.MainActivity;
import com.zz.clouddoctor.R;
import com.zz.clouddoctor.activity.DetailActivity;
import com.zz.clouddoctor.activity.LoginActivity;
import com.zz.clouddoctor.adapter.MarketChrildAdapter;
import com.zz.clouddoctor.base.BaseFragment;
import com.zz.clouddoctor.bean.ListBean;
import com.zz.clouddoctor.bean.MarketChrildBean;
import com.zz.clouddoctor.httpconfig.OnSuccessAndFaultListener;
import com.zz.clouddoctor.httpconfig.OnSuccessAndFaultSub;
import com.zz.clouddoctor.httpconfig.Subscribe;
import com.zz.clouddoctor.utils.AppManager;
import com.zz.clouddoctor.utils.LogUtils;
import com.zz.clouddoctor.utils.SharedPreferencesUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * Receives item taps from MarketChrildAdapter through onClick, with the position indexing into the
 * same list the adapter shows.
 */
public class MarketChrildFragmet extends BaseFragment implements MarketChrildAdapter.OnItemOnclickListenter {
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    private MarketChrildAdapter marketChrildAdapter;

    /**
     * Page numbers are 1-based; getData sends the current value, and the refresh, load-more and
     * failure paths move it.
     */
    int pageNum = 1;
    int pageSize = 10;
    /**
     * The one list shared with the adapter; every change is followed by notifyDataSetChanged so
     * the view matches.
     */
    ArrayList<MarketChrildBean.ResultBean.MedicalImagesBean> list = new ArrayList<>();
    private ListBean.ResultBean.MedicalImageTypesBean.MedicalImageSubTypesBean medicalImageSubTypesBean;
    private String token;

    @Override
    protected void onVisibleToUser() {
        super.onVisibleToUser();
        list.clear();
        pageNum = 1;
        // getData reads the sub-type number from this bean, so the arguments must carry it under
        // this key before the fragment becomes visible.
        medicalImageSubTypesBean = (ListBean.ResultBean.MedicalImageTypesBean.MedicalImageSubTypesBean) getArguments().getSerializable("MedicalImageSubTypesBean");

        // A span count of 1 lays the grid out as a single column.
        GridLayoutManager layoutManager = new GridLayoutManager(context, 1);
        recyclerView.setLayoutManager(layoutManager);
        marketChrildAdapter = new MarketChrildAdapter(context, list, this);
        recyclerView.setAdapter(marketChrildAdapter);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // The list is emptied and the adapter told at once, so old items are not shown
                // while page 1 loads.
                list.clear();
                marketChrildAdapter.notifyDataSetChanged();
                pageNum = 1;
                getData();

            }
        });
        refreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshLayout) {
                // The page number moves forward before the request; onFault moves it back if the
                // request fails.
                pageNum++;
                getData();
            }
        });
        getData();
    }

    @Override
    public void onResume() {
        super.onResume();
    }


    /**
     * Requests page pageNum of pageSize items for the sub-type; with pageSize 10, a successful
     * load of page 2 after page 1 leaves up to 20 items in the list.
     */
    private void getData() {

        Map<String, Object> map = new HashMap<>();
        map.put("imageSubTypeNo", medicalImageSubTypesBean.getImageSubTypeNo());
        map.put("pageNum", pageNum);
        map.put("pageSize", pageSize);
        Subscribe.queryPageMedicalImageBysubNo(context, map, new OnSuccessAndFaultSub(context, new OnSuccessAndFaultListener() {
            @Override
            public void onSuccess(String result) {
                // One callback serves both refresh and load-more, so both indicators are finished
                // whichever one started the request.
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadmore();
                MarketChrildBean marketChrildBean = new Gson().fromJson(result, MarketChrildBean.class);
                // The new page is appended, never replaces the list; a refresh relies on the list
                // having been cleared first.
                list.addAll(marketChrildBean.getResult().getMedicalImages());
                marketChrildAdapter.notifyDataSetChanged();
                LogUtils.i(result);
            }

            @Override
            public void onFault(String errorMsg) {
                // The indicators end, and a failed load-more's page is asked for again next time.
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadmore();
                if (pageNum > 1) {
                    pageNum--;
                }
            }
        }));
    }


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_chrild;
    }

    @SuppressLint("WrongConstant")
    @Override
    public void init() {

    }

    @Override
    public void initListener() {

    }

    @Override
    public void initData() {
        token = SharedPreferencesUtils.getString(context, "token", null);
    }

    @Override
    public void onClick(int position) {
        if (token != null) {
            MarketChrildBean.ResultBean.MedicalImagesBean bean = list.get(position);
            startActivity(new Intent(context, DetailActivity.class).putExtra("imageNo", bean.getImageNo()).putExtra("imageUrl", bean.getImageUrl()).putExtra("coverUrl", bean.getCoverUrl()));
        } else {
            showGoToLogin();
        }

    }

    private void showGoToLogin() {
        final Dialog dialog = new Dialog(context, R.style.ActionSheetDialogStyle);
        View view = LayoutInflater.from(context).inflate(R.layout.layout_goto_login, null);

        TextView tv_ok = view.findViewById(R.id.tv_ok);
        dialog.setContentView(view);
        Window dialogWindow = dialog.getWindow();
        dialogWindow.setGravity(Gravity.CENTER);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        // The dialog is 70% of the screen width, e.g. 756 px on a 1080 px wide screen.
        lp.width = (int) (getResources().getDisplayMetrics().widthPixels * 0.7);
        dialogWindow.setAttributes(lp);
        dialog.setCanceledOnTouchOutside(true);
        dialog.setCancelable(true);
        dialog.show();
        tv_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                startActivity(new Intent(context, LoginActivity.class));
                // After opening the login screen, AppManager is asked to finish MainActivity.
                AppManager.getAppManager().finishActivity(MainActivity.class);
            }
        });

    }
}

/*
 * Lists the user's collected images page by page in a pull-to-refresh view and opens the detail
 * screen for a tapped one. pageNum is the page the next request asks for: refresh and onResume set
 * it to 1, load-more adds one, and getData() reads it when it sends. An answer for page 1 replaces
 * the list and any later page is appended; every answer or failure stops both the refresh and the
 * load-more indicators. A failed request steps pageNum back by one, down to no lower than 1.
 */
package com.zz.clouddoctor.activity;

import android.content.Intent;
import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.zz.clouddoctor.R;
import com.zz.clouddoctor.adapter.MarketChrildAdapter;
import com.zz.clouddoctor.base.BaseActivity;
import com.zz.clouddoctor.bean.MarketChrildBean;
import com.zz.clouddoctor.httpconfig.OnSuccessAndFaultListener;
import com.zz.clouddoctor.httpconfig.OnSuccessAndFaultSub;
import com.zz.clouddoctor.httpconfig.Subscribe;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * The user's collected images, paged like a subtype's. It reloads whenever it shows again, so an image
 * uncollected in the detail screen is gone from it.
 */
public class ShouCangActivity extends BaseActivity implements MarketChrildAdapter.OnItemOnclickListenter {
    private SmartRefreshLayout refreshLayout;
    private MarketChrildAdapter adapter;
    private final ArrayList<MarketChrildBean.ResultBean.MedicalImagesBean> list = new ArrayList<>();
    /**
     * Page the next getData() requests; starts at 1 and never drops below 1.
     */
    private int pageNum = 1;
    /**
     * Ten images per page, sent with every request.
     */
    private final int pageSize = 10;

    @Override
    protected int getContentView() {
        return R.layout.activity_shou_cang;
    }

    @Override
    public void initview() {
        setHeader("我的收藏");
        refreshLayout = findViewById(R.id.refreshLayout);
        RecyclerView recyclerView = findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new MarketChrildAdapter(this, list, this);
        recyclerView.setAdapter(adapter);
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        // Only the gestures are wired here; the first load comes from onResume, which Android runs
        // after onCreate.
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Restarting at page 1 makes the answer replace the list instead of appending.
                pageNum = 1;
                getData();
            }
        });
        refreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // Incremented before sending, e.g. with pages 1 and 2 shown, pageNum goes from 2
                // to 3.
                pageNum++;
                getData();
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Every return to this screen reloads from page 1.
        pageNum = 1;
        getData();
    }

    private void getData() {
        // The requested page is captured so the answer decides whether to clear by the page it
        // actually asked for, even if a refresh or load-more has changed pageNum meanwhile.
        final int page = pageNum;
        Map<String, Object> map = new HashMap<>();
        map.put("pageNum", page);
        map.put("pageSize", pageSize);
        Subscribe.queryPageUserCollecImage(this, map, new OnSuccessAndFaultSub(this, new OnSuccessAndFaultListener() {
            @Override
            public void onSuccess(String result) {
                // The callback does not know which gesture started the request, so it finishes
                // both indicators.
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadmore();
                // e.g. an answer for page 1 clears the list first; one for page 3 appends its ten
                // images to those of pages 1 and 2.
                if (page == 1) {
                    list.clear();
                }
                list.addAll(new Gson().fromJson(result, MarketChrildBean.class).getResult().getMedicalImages());
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onFault(String errorMsg) {
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadmore();
                // Undoes the load-more increment: if the request for page 3 fails, pageNum returns
                // to 2 and the next load-more asks for page 3 again; at page 1 it stays 1.
                if (pageNum > 1) {
                    pageNum--;
                }
            }
        }));
    }

    @Override
    public void onClick(int position) {
        // The detail screen gets the image's number and both addresses as extras.
        MarketChrildBean.ResultBean.MedicalImagesBean bean = list.get(position);
        startActivity(new Intent(this, DetailActivity.class)
                .putExtra("imageNo", bean.getImageNo())
                .putExtra("imageUrl", bean.getImageUrl())
                .putExtra("coverUrl", bean.getCoverUrl()));
    }
}

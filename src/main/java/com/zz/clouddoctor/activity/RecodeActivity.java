/*
 * Shows the signed-in user's points-exchange records in a vertical list. initview creates the
 * adapter over the shared list. init then requests the orders for the phone number saved at login.
 * On success the records are appended to that same list and the adapter is notified, so the
 * adapter must already exist when the reply arrives.
 */
package com.zz.clouddoctor.activity;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.zz.clouddoctor.R;
import com.zz.clouddoctor.adapter.RecodeAdapter;
import com.zz.clouddoctor.base.BaseActivity;
import com.zz.clouddoctor.bean.JifenOrderBean;
import com.zz.clouddoctor.httpconfig.OnSuccessAndFaultListener;
import com.zz.clouddoctor.httpconfig.OnSuccessAndFaultSub;
import com.zz.clouddoctor.httpconfig.Subscribe;
import com.zz.clouddoctor.utils.SharedPreferencesUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * The user's points exchanges: product, points and time.
 */
public class RecodeActivity extends BaseActivity {
    /**
     * Final and shared with the adapter, which reads this same object; adding to it and calling
     * notifyDataSetChanged shows the new rows.
     */
    private final ArrayList<JifenOrderBean.ResultBean.JifenOrdersBean> list = new ArrayList<>();
    private RecodeAdapter recodeAdapter;

    @Override
    protected int getContentView() {
        return R.layout.activity_recode;
    }

    @Override
    public void initview() {
        setHeader("兑换记录");
        RecyclerView recyclerView = findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recodeAdapter = new RecodeAdapter(this, list, null);
        recyclerView.setAdapter(recodeAdapter);
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        Map<String, Object> map = new HashMap<>();
        // Uses the phone number LoginActivity saved; it is null if none was stored.
        map.put("phoneNo", SharedPreferencesUtils.getString(this, "phoneNo", null));
        Subscribe.queryUserJifenOrders(this, map, new OnSuccessAndFaultSub(this, new OnSuccessAndFaultListener() {
            @Override
            public void onSuccess(String result) {
                // Appends to the list instead of replacing it; the list starts empty for each new
                // activity instance.
                list.addAll(new Gson().fromJson(result, JifenOrderBean.class).getResult().getJifenOrders());
                // Redraws every row, because the whole batch arrives at once.
                recodeAdapter.notifyDataSetChanged();
            }

            @Override
            public void onFault(String errorMsg) {

            }
        }));
    }
}

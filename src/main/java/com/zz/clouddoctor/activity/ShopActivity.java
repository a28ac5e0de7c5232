/*
 * Shows the points balance and the product list, and exchanges a product when its row is tapped.
 * initview() builds the list view around the shared list field before init() starts two separate
 * requests: the product answer replaces that list's contents and refreshes the adapter, and the
 * balance answer rewrites the balance text. A tap sends the stored phone number with the tapped
 * product's number, toasts the answer's message and then requests the balance again. Each of the
 * three requests ignores failure, so the screen keeps whatever it last showed.
 */
package com.zz.clouddoctor.activity;

import android.os.Bundle;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.zz.clouddoctor.R;
import com.zz.clouddoctor.adapter.ProductAdapter;
import com.zz.clouddoctor.base.BaseActivity;
import com.zz.clouddoctor.bean.ProductBean;
import com.zz.clouddoctor.bean.ScoreBean;
import com.zz.clouddoctor.bean.SuccessBean;
import com.zz.clouddoctor.httpconfig.OnSuccessAndFaultListener;
import com.zz.clouddoctor.httpconfig.OnSuccessAndFaultSub;
import com.zz.clouddoctor.httpconfig.Subscribe;
import com.zz.clouddoctor.utils.SharedPreferencesUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * Points shop: the balance and the products; tapping a product exchanges it for points.
 */
public class ShopActivity extends BaseActivity implements ProductAdapter.OnItemOnclickListenter {
    private TextView tvScore;
    private ProductAdapter productAdapter;
    /**
     * The adapter holds this same instance, so it is only changed in place (clear and addAll) and
     * never reassigned.
     */
    private final ArrayList<ProductBean.ResultBean.MedicalProductsBean> list = new ArrayList<>();

    @Override
    protected int getContentView() {
        return R.layout.activity_shop;
    }

    @Override
    public void initview() {
        setHeader("积分商城");
        tvScore = findViewById(R.id.tv_score);
        RecyclerView recyclerView = findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The activity is both the context and the tap listener, so row taps arrive in
        // onClick(position) below.
        productAdapter = new ProductAdapter(this, list, this);
        recyclerView.setAdapter(productAdapter);
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        // The balance and product requests run independently; either answer may arrive first,
        // since each updates a different view.
        queryScore();
        Subscribe.queryMedicalProducts(this, new OnSuccessAndFaultSub(this, new OnSuccessAndFaultListener() {
            @Override
            public void onSuccess(String result) {
                // Clearing first keeps a repeated load from showing every product twice.
                list.clear();
                list.addAll(new Gson().fromJson(result, ProductBean.class).getResult().getMedicalProducts());
                productAdapter.notifyDataSetChanged();
            }

            @Override
            public void onFault(String errorMsg) {

            }
        }));
    }

    /**
     * A new map on each call, so the productNo that onClick adds never reaches a later balance
     * query. The phone number comes from the "phoneNo" preference, null when it was never stored.
     */
    private Map<String, Object> phoneParams() {
        Map<String, Object> map = new HashMap<>();
        map.put("phoneNo", SharedPreferencesUtils.getString(this, "phoneNo", null));
        return map;
    }

    private void queryScore() {
        Subscribe.queryScoreInfo(this, phoneParams(), new OnSuccessAndFaultSub(this, new OnSuccessAndFaultListener() {
            @Override
            public void onSuccess(String result) {
                // The label is followed directly by the integer score from result.score.
                tvScore.setText("我的积分：" + new Gson().fromJson(result, ScoreBean.class).getResult().getScore());
            }

            @Override
            public void onFault(String errorMsg) {

            }
        }));
    }

    @Override
    public void onClick(int position) {
        Map<String, Object> map = phoneParams();
        // position indexes the same list the adapter draws, so it names the tapped row's product.
        map.put("productNo", list.get(position).getProductNo());
        Subscribe.exchangeProduct(this, map, new OnSuccessAndFaultSub(this, new OnSuccessAndFaultListener() {
            @Override
            public void onSuccess(String result) {
                showToast(new Gson().fromJson(result, SuccessBean.class).getRespMsg());
                // Asking again for the balance makes the deducted points visible after the
                // exchange.
                queryScore();
            }

            @Override
            public void onFault(String errorMsg) {

            }
        }));
    }
}

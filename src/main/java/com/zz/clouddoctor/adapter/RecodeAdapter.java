/*
 * Shows each exchange from JifenOrderBean as a two-line item_text row.
 */
package com.zz.clouddoctor.adapter;

import android.content.Context;

import com.zz.clouddoctor.R;
import com.zz.clouddoctor.bean.JifenOrderBean;

import java.util.List;

/**
 * The user's exchanges: product, points and time.
 */
public class RecodeAdapter extends ItemAdapter<JifenOrderBean.ResultBean.JifenOrdersBean> {

    public interface OnItemOnclickListenter extends ItemAdapter.OnItemOnclickListenter {
    }

    public RecodeAdapter(Context context, List<JifenOrderBean.ResultBean.JifenOrdersBean> list, OnItemOnclickListenter listener) {
        super(context, list, listener, R.layout.item_text);
    }

    @Override
    protected String getName(JifenOrderBean.ResultBean.JifenOrdersBean item) {
        // e.g. "Mask", 50 and a createTime give "Mask    -50积分" on the first line and the
        // createTime text unchanged on the second.
        return item.getProductName() + "    -" + item.getProductPrice() + "积分\n" + item.getCreateTime();
    }
}

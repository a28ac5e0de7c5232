/*
 * Shows each product from ProductBean as an item_text row giving its name and price in points.
 */
package com.zz.clouddoctor.adapter;

import android.content.Context;

import com.zz.clouddoctor.R;
import com.zz.clouddoctor.bean.ProductBean;

import java.util.List;

/**
 * The points shop's products with their prices.
 */
public class ProductAdapter extends ItemAdapter<ProductBean.ResultBean.MedicalProductsBean> {

    public interface OnItemOnclickListenter extends ItemAdapter.OnItemOnclickListenter {
    }

    public ProductAdapter(Context context, List<ProductBean.ResultBean.MedicalProductsBean> list, OnItemOnclickListenter listener) {
        super(context, list, listener, R.layout.item_text);
    }

    @Override
    protected String getName(ProductBean.ResultBean.MedicalProductsBean item) {
        // e.g. name "Mask" and price 50 give "Mask    50积分", with four spaces between name and
        // price.
        return item.getProductName() + "    " + item.getProductPrice() + "积分";
    }
}

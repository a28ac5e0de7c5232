/*
 * Shows each image as an item_image row: imageName as the text and coverUrl loaded into the cover.
 * ShouCangActivity uses it for collected images, and taps report the row position.
 */
package com.zz.clouddoctor.adapter;

import android.content.Context;

import com.zz.clouddoctor.R;
import com.zz.clouddoctor.bean.MarketChrildBean;

import java.util.List;

/**
 * A subtype's images, or the collected ones, each with its cover.
 */
public class MarketChrildAdapter extends ItemAdapter<MarketChrildBean.ResultBean.MedicalImagesBean> {

    public interface OnItemOnclickListenter extends ItemAdapter.OnItemOnclickListenter {
    }

    public MarketChrildAdapter(Context context, List<MarketChrildBean.ResultBean.MedicalImagesBean> list, OnItemOnclickListenter listener) {
        super(context, list, listener, R.layout.item_image);
    }

    @Override
    protected String getName(MarketChrildBean.ResultBean.MedicalImagesBean item) {
        return item.getImageName();
    }

    /**
     * Overrides the base class's null, so item_image's cover actually loads.
     */
    @Override
    protected String getCoverUrl(MarketChrildBean.ResultBean.MedicalImagesBean item) {
        return item.getCoverUrl();
    }
}

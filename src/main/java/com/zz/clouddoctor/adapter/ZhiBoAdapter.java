/*
 * Shows each home-grid image from ZhiBoBean as an item_image row, with imageName as the text.
 */
package com.zz.clouddoctor.adapter;

import android.content.Context;

import com.zz.clouddoctor.R;
import com.zz.clouddoctor.base.ZhiBoBean;

import java.util.List;

/**
 * The home grid's images, each with its cover.
 */
public class ZhiBoAdapter extends ItemAdapter<ZhiBoBean.ResultBean.MedicalImagesBean> {

    public interface OnItemOnclickListenter extends ItemAdapter.OnItemOnclickListenter {
    }

    public ZhiBoAdapter(Context context, List<ZhiBoBean.ResultBean.MedicalImagesBean> list, OnItemOnclickListenter listener) {
        super(context, list, listener, R.layout.item_image);
    }

    @Override
    protected String getName(ZhiBoBean.ResultBean.MedicalImagesBean item) {
        return item.getImageName();
    }

    /**
     * Overrides the base class's null, so the cover picture is loaded into iv_cover.
     */
    @Override
    protected String getCoverUrl(ZhiBoBean.ResultBean.MedicalImagesBean item) {
        return item.getCoverUrl();
    }
}

/*
 * Shows each image type from ListBean as an item_text row labelled with imageTypeName; its
 * subtypes are not shown here.
 */
package com.zz.clouddoctor.adapter;

import android.content.Context;

import com.zz.clouddoctor.R;
import com.zz.clouddoctor.bean.ListBean;

import java.util.List;

/**
 * The image types of the category tab.
 */
public class MyListAdapter extends ItemAdapter<ListBean.ResultBean.MedicalImageTypesBean> {

    public interface OnItemOnclickListenter extends ItemAdapter.OnItemOnclickListenter {
    }

    /**
     * The row has no cover view, so getCoverUrl keeps its null default.
     */
    public MyListAdapter(Context context, List<ListBean.ResultBean.MedicalImageTypesBean> list, OnItemOnclickListenter listener) {
        super(context, list, listener, R.layout.item_text);
    }

    @Override
    protected String getName(ListBean.ResultBean.MedicalImageTypesBean item) {
        return item.getImageTypeName();
    }
}

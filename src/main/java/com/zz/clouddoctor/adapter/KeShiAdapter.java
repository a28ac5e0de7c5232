/*
 * Shows each department from UserLevelBean as an item_text row labelled with its
 * userDepartmentMsg; the code in userDepartment is not shown.
 */
package com.zz.clouddoctor.adapter;

import android.content.Context;

import com.zz.clouddoctor.R;
import com.zz.clouddoctor.bean.UserLevelBean;

import java.util.List;

/**
 * The departments to pick from.
 */
public class KeShiAdapter extends ItemAdapter<UserLevelBean.ResultBean.UserDepartmentsBean> {

    /**
     * Adds no method; the screen gets only the shared onClick(position).
     */
    public interface OnItemOnclickListenter extends ItemAdapter.OnItemOnclickListenter {
    }

    public KeShiAdapter(Context context, List<UserLevelBean.ResultBean.UserDepartmentsBean> list, OnItemOnclickListenter listener) {
        super(context, list, listener, R.layout.item_text);
    }

    @Override
    protected String getName(UserLevelBean.ResultBean.UserDepartmentsBean item) {
        return item.getUserDepartmentMsg();
    }
}

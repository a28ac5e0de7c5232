/*
 * Shows each user type from UserLevelBean as an item_text row labelled with userTypeMsg; the
 * numeric userType is not shown.
 */
package com.zz.clouddoctor.adapter;

import android.content.Context;

import com.zz.clouddoctor.R;
import com.zz.clouddoctor.bean.UserLevelBean;

import java.util.List;

/**
 * The user types to pick from.
 */
public class UserLevelAdapter extends ItemAdapter<UserLevelBean.ResultBean.UserTypesBean> {

    public interface OnItemOnclickListenter extends ItemAdapter.OnItemOnclickListenter {
    }

    public UserLevelAdapter(Context context, List<UserLevelBean.ResultBean.UserTypesBean> list, OnItemOnclickListenter listener) {
        super(context, list, listener, R.layout.item_text);
    }

    @Override
    protected String getName(UserLevelBean.ResultBean.UserTypesBean item) {
        return item.getUserTypeMsg();
    }
}

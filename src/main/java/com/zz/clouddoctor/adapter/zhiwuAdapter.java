/*
 * Shows each duty from UserLevelBean as an item_text row labelled with userDutyMsg; the code in
 * userDuty is not shown.
 */
package com.zz.clouddoctor.adapter;

import android.content.Context;

import com.zz.clouddoctor.R;
import com.zz.clouddoctor.bean.UserLevelBean;

import java.util.List;

/**
 * The duties to pick from.
 */
public class zhiwuAdapter extends ItemAdapter<UserLevelBean.ResultBean.UserDutysBean> {

    public interface OnItemOnclickListenter extends ItemAdapter.OnItemOnclickListenter {
    }

    public zhiwuAdapter(Context context, List<UserLevelBean.ResultBean.UserDutysBean> list, OnItemOnclickListenter listener) {
        super(context, list, listener, R.layout.item_text);
    }

    @Override
    protected String getName(UserLevelBean.ResultBean.UserDutysBean item) {
        return item.getUserDutyMsg();
    }
}

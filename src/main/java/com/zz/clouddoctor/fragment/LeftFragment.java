/*
 * Fragment with no behaviour of its own: it supplies the fragment_left layout and leaves every
 * BaseFragment hook empty, with a factory that attaches an empty argument Bundle.
 */
package com.zz.clouddoctor.fragment;

import android.os.Bundle;

import com.zz.clouddoctor.R;
import com.zz.clouddoctor.base.BaseFragment;

public class LeftFragment extends BaseFragment {

    public static LeftFragment newInstance() {
        LeftFragment fragment = new LeftFragment();
        fragment.setArguments(new Bundle());
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_left;
    }

    @Override
    public void init() {
    }

    @Override
    public void initListener() {

    }


    @Override
    public void initData() {

    }
}

/*
 * A fragment that shows only the fragment_right layout; init, initListener and initData add no
 * behaviour.
 */
package com.zz.clouddoctor.fragment;

import android.os.Bundle;

import com.zz.clouddoctor.R;
import com.zz.clouddoctor.base.BaseFragment;

public class RightFragment extends BaseFragment {

    /**
     * The arguments bundle is empty and nothing reads from it.
     */
    public static RightFragment newInstance() {
        Bundle args = new Bundle();

        RightFragment fragment = new RightFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_right;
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

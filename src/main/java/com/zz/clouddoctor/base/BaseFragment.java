package com.zz.clouddoctor.base;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;

import com.zz.clouddoctor.utils.ToastUtils;

/**
 * Fragment base: inflates getLayoutId(), binds its views, sets context, then calls init(), initListener() and
 * initData() in that order. onVisibleToUser() runs each time the fragment becomes visible to the user (for a
 * pager page, when it becomes the current page) with its views ready.
 */
public abstract class BaseFragment extends Fragment {
    protected Context context;
    private boolean viewReady;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(getLayoutId(), container, false);
        ButterKnife.bind(this, view);
        context = getActivity();
        init();
        initListener();
        initData();
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        viewReady = true;
        if (getUserVisibleHint()) {
            onVisibleToUser();
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser && viewReady) {
            onVisibleToUser();
        }
    }

    @Override
    public void onDestroyView() {
        viewReady = false;
        super.onDestroyView();
    }

    protected void onVisibleToUser() {
    }

    protected abstract int getLayoutId();

    public abstract void init();

    public abstract void initListener();

    public abstract void initData();

    public void showToast(String msg) {
        ToastUtils.showToast(context, msg);
    }
}

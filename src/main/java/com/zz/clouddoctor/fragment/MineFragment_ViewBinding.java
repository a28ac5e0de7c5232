/*
 * Connects MineFragment's view fields to views in the inflated layout and routes clicks on seven
 * of them to onViewClicked. The constructor looks up each view by id, casts it and stores it in
 * the fragment; clickable views are also kept here so their listeners can be removed later. unbind
 * clears the fragment's fields and the click listeners, and may run once per binding.
 */
package com.zz.clouddoctor.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zz.clouddoctor.R;

/**
 * One instance is tied to one fragment and one inflated view; unbind ends that tie.
 */
public class MineFragment_ViewBinding implements Unbinder {
    /**
     * Set in the constructor and nulled by unbind, so a null target means the bindings were
     * already cleared.
     */
    private MineFragment target;

    /**
     * The clickable views are kept here so unbind can detach their listeners.
     */
    private View rlMineView;
    private View rlRecodeView;
    private View rlChangePasswordView;
    private View rlClearView;
    private View rlShopView;
    private View tvLoginOutView;
    private View rlShoucangView;

    @UiThread
    public MineFragment_ViewBinding(MineFragment target, View source) {
        this.target = target;

        target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", ImageView.class);
        View view;
        view = Utils.findRequiredView(source, R.id.rl_mine, "field 'rlMine' and method 'onViewClicked'");
        target.rlMine = Utils.castView(view, R.id.rl_mine, "field 'rlMine'", RelativeLayout.class);
        rlMineView = view;
        // The debouncing listener ignores clicks that arrive before it re-enables itself on the
        // main thread, so a quick double tap calls onViewClicked only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_recode, "field 'rlRecode' and method 'onViewClicked'");
        target.rlRecode = Utils.castView(view, R.id.rl_recode, "field 'rlRecode'", RelativeLayout.class);
        rlRecodeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_change_password, "field 'rlChangePassword' and method 'onViewClicked'");
        target.rlChangePassword = Utils.castView(view, R.id.rl_change_password, "field 'rlChangePassword'", RelativeLayout.class);
        rlChangePasswordView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_clear, "field 'rlClear' and method 'onViewClicked'");
        target.rlClear = Utils.castView(view, R.id.rl_clear, "field 'rlClear'", RelativeLayout.class);
        rlClearView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_shop, "field 'rlShop' and method 'onViewClicked'");
        target.rlShop = Utils.castView(view, R.id.rl_shop, "field 'rlShop'", RelativeLayout.class);
        rlShopView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_login_out, "field 'tvLoginOut' and method 'onViewClicked'");
        target.tvLoginOut = Utils.castView(view, R.id.tv_login_out, "field 'tvLoginOut'", TextView.class);
        tvLoginOutView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_userName, "field 'tvUserName'", TextView.class);
        target.tv1 = Utils.findRequiredViewAsType(source, R.id.tv1, "field 'tv1'", TextView.class);
        target.tvNickName = Utils.findRequiredViewAsType(source, R.id.tv_nick_name, "field 'tvNickName'", TextView.class);
        target.tvCache = Utils.findRequiredViewAsType(source, R.id.tv_cache, "field 'tvCache'", TextView.class);
        // rl_shoucang only gets a click listener; the fragment has no field for it, so unbind only
        // detaches its listener.
        view = Utils.findRequiredView(source, R.id.rl_shoucang, "method 'onViewClicked'");
        rlShoucangView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        MineFragment target = this.target;
        // A second call throws, since the first one already nulled target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivHead = null;
        target.rlMine = null;
        target.rlRecode = null;
        target.rlChangePassword = null;
        target.rlClear = null;
        target.rlShop = null;
        target.tvLoginOut = null;
        target.tvUserName = null;
        target.tv1 = null;
        target.tvNickName = null;
        target.tvCache = null;

        rlMineView.setOnClickListener(null);
        rlMineView = null;
        rlRecodeView.setOnClickListener(null);
        rlRecodeView = null;
        rlChangePasswordView.setOnClickListener(null);
        rlChangePasswordView = null;
        rlClearView.setOnClickListener(null);
        rlClearView = null;
        rlShopView.setOnClickListener(null);
        rlShopView = null;
        tvLoginOutView.setOnClickListener(null);
        tvLoginOutView = null;
        rlShoucangView.setOnClickListener(null);
        rlShoucangView = null;
    }
}

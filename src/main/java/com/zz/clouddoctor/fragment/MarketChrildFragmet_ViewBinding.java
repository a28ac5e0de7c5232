/*
 * Fills the fragment's list and refresh-layout fields with the views found by id under the source
 * view, and unbind nulls them again. The constructor runs first and unbind runs at most once,
 * since a second call throws.
 */
package com.zz.clouddoctor.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zz.clouddoctor.R;

/**
 * Binds MarketChrildFragmet's list and its refresh layout.
 */
public class MarketChrildFragmet_ViewBinding implements Unbinder {
  private MarketChrildFragmet target;

  @UiThread
  public MarketChrildFragmet_ViewBinding(MarketChrildFragmet target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    // The layout's view with this id must be a SmartRefreshLayout, or the lookup fails.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MarketChrildFragmet target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.refreshLayout = null;
  }
}

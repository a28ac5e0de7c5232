/*
 * Connects ZanTingFragment's annotated fields to views in its inflated layout and wires the
 * loading image's tap to onViewClicked; unbind undoes both and may run only once.
 */
package com.zz.clouddoctor.fragment;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zz.clouddoctor.R;
import com.zz.clouddoctor.view.LollipopFixedWebView;

public class ZanTingFragment_ViewBinding implements Unbinder {
  private ZanTingFragment target;

  /**
   * Kept so that unbind can detach the click listener from the same view.
   */
  private View view2131230931;

  @UiThread
  public ZanTingFragment_ViewBinding(final ZanTingFragment target, View source) {
    this.target = target;

    View view;
    // Throws if the layout has no view with this id, or the view is not the expected type, and
    // names the field in the message.
    target.wb = Utils.findRequiredViewAsType(source, R.id.wb, "field 'wb'", LollipopFixedWebView.class);
    view = Utils.findRequiredView(source, R.id.iv_loading, "field 'ivLoading' and method 'onViewClicked'");
    target.ivLoading = Utils.castView(view, R.id.iv_loading, "field 'ivLoading'", ImageView.class);
    view2131230931 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ZanTingFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a second unbind throw instead of running twice.
    this.target = null;

    target.wb = null;
    target.ivLoading = null;

    view2131230931.setOnClickListener(null);
    view2131230931 = null;
  }
}

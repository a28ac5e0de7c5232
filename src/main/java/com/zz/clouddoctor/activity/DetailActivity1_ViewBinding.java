/*
 * Connects DetailActivity1's annotated fields to the views in its layout and routes clicks on the
 * back area, share icon and collect icon to onViewClicked. The constructor fills the fields,
 * installs a debouncing click listener on each clickable view and keeps those views in its own
 * fields. unbind may be called only once; it clears the fields and removes the listeners.
 */
package com.zz.clouddoctor.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zz.clouddoctor.R;

public class DetailActivity1_ViewBinding implements Unbinder {
  private DetailActivity1 target;

  private View layoutBackView;

  private View ivSureView;

  private View ivShoucangView;

  @UiThread
  public DetailActivity1_ViewBinding(DetailActivity1 target) {
    // The one-argument form searches the whole window through its decor view, so setContentView
    // must already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DetailActivity1_ViewBinding(final DetailActivity1 target, View source) {
    this.target = target;

    View view;
    // Each lookup throws IllegalStateException, naming the field in its message, if the id is
    // absent or the view has another type.
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    // Clickable views are found untyped first, so the same view can be cast into the field and
    // also given a listener.
    view = Utils.findRequiredView(source, R.id.layout_back, "field 'layoutBack' and method 'onViewClicked'");
    target.layoutBack = Utils.castView(view, R.id.layout_back, "field 'layoutBack'", RelativeLayout.class);
    layoutBackView = view;
    // DebouncingOnClickListener drops a click that arrives before the previous one has been
    // handled, so a fast double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_sure, "field 'ivSure' and method 'onViewClicked'");
    target.ivSure = Utils.castView(view, R.id.iv_sure, "field 'ivSure'", ImageView.class);
    ivSureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.header = Utils.findRequiredViewAsType(source, R.id.header, "field 'header'", RelativeLayout.class);
    // The cast requires the layout's wb view to be a LinearLayout or a subclass of it.
    target.wb = Utils.findRequiredViewAsType(source, R.id.wb, "field 'wb'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_shoucang, "field 'ivShoucang' and method 'onViewClicked'");
    target.ivShoucang = Utils.castView(view, R.id.iv_shoucang, "field 'ivShoucang'", ImageView.class);
    ivShoucangView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.tvShoucang = Utils.findRequiredViewAsType(source, R.id.tv_shoucang, "field 'tvShoucang'", TextView.class);
    target.mLayout = Utils.findRequiredViewAsType(source, R.id.fl_video, "field 'mLayout'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DetailActivity1 target = this.target;
    // A second unbind fails here because target was cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.layoutBack = null;
    target.tvTitle = null;
    target.ivSure = null;
    target.header = null;
    target.wb = null;
    target.ivShoucang = null;
    target.tvShoucang = null;
    target.mLayout = null;

    // Listeners are removed through the saved view references because the target's fields were
    // already nulled above.
    layoutBackView.setOnClickListener(null);
    layoutBackView = null;
    ivSureView.setOnClickListener(null);
    ivSureView = null;
    ivShoucangView.setOnClickListener(null);
    ivShoucangView = null;
  }
}

/*
 * Binds ClassFragment1 with ButterKnife: the constructor finds tab and vp in the fragment's view
 * and assigns them to its fields. unbind() sets both fields back to null and can succeed only
 * once.
 */
package com.zz.clouddoctor.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zz.clouddoctor.R;
import q.rorbin.verticaltablayout.VerticalTabLayout;

/**
 * Binds ClassFragment1's vertical tabs and pager.
 */
public class ClassFragment1_ViewBinding implements Unbinder {
  private ClassFragment1 target;

  @UiThread
  public ClassFragment1_ViewBinding(ClassFragment1 target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the view is missing or of another type; the quoted string
    // names the field in that error.
    target.tab = Utils.findRequiredViewAsType(source, R.id.tab, "field 'tab'", VerticalTabLayout.class);
    target.vp = Utils.findRequiredViewAsType(source, R.id.vp, "field 'vp'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ClassFragment1 target = this.target;
    // A second unbind() fails here, because target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields is what lets a repeated call be detected.
    this.target = null;

    target.tab = null;
    target.vp = null;
  }
}

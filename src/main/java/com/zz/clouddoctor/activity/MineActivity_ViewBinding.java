/*
 * Finds MineActivity's profile views under a root view and stores each in its matching field,
 * throwing at once if an id is missing or has the wrong type. Seven views get debouncing click
 * listeners that all forward to target.onViewClicked, so that method must branch on the clicked
 * view's id: the back layout, tv_sure, the head image, the user-type text, the address row,
 * ivKeshi and ivZhiwu. The other views are bound as fields only. unbind nulls all 24 fields and
 * removes the seven listeners, and throws if it is called a second time.
 */
package com.zz.clouddoctor.activity;

import android.view.View;
import android.widget.EditText;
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

/**
 * Binds MineActivity's profile fields and routes its clicks to onViewClicked.
 */
public class MineActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity until unbind; it becomes null afterwards, and a second unbind uses that to
   * throw.
   */
  private MineActivity target;

  /**
   * Each clickable view is kept here as well as in the target, so unbind can remove its listener
   * even though the target fields are cleared first.
   */
  private View layoutBackView;

  private View tvSureView;

  private View ivHeadView;

  private View ivKeshiView;

  private View llAddressView;

  private View ivZhiwuView;

  private View tvUserTypeMsgView;

  @UiThread
  public MineActivity_ViewBinding(MineActivity target) {
    // The decor view is the root, so ids are looked up across the whole window of the activity.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MineActivity_ViewBinding(final MineActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent; castView throws if the view is not the stated
    // class. The description names the field and method in either error.
    view = Utils.findRequiredView(source, R.id.layout_back, "field 'layoutBack' and method 'onViewClicked'");
    target.layoutBack = Utils.castView(view, R.id.layout_back, "field 'layoutBack'", RelativeLayout.class);
    layoutBackView = view;
    // The debouncing listener filters rapid repeat taps before it calls onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_sure, "field 'tvSure' and method 'onViewClicked'");
    target.tvSure = Utils.castView(view, R.id.tv_sure, "field 'tvSure'", TextView.class);
    tvSureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_head, "field 'ivHead' and method 'onViewClicked'");
    target.ivHead = Utils.castView(view, R.id.iv_head, "field 'ivHead'", ImageView.class);
    ivHeadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // Plain fields use findRequiredViewAsType, which does the lookup and the type check in one
    // call and sets no listener.
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_userName, "field 'tvUserName'", TextView.class);
    target.etNickName = Utils.findRequiredViewAsType(source, R.id.et_nick_name, "field 'etNickName'", EditText.class);
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    // This text view is bound as a field and is also clickable, so a tap on the user-type text
    // reaches onViewClicked.
    view = Utils.findRequiredView(source, R.id.tv_userTypeMsg, "field 'tvUserTypeMsg' and method 'onViewClicked'");
    target.tvUserTypeMsg = Utils.castView(view, R.id.tv_userTypeMsg, "field 'tvUserTypeMsg'", TextView.class);
    tvUserTypeMsgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // The department and duty edit fields get no listener; only the icons ivKeshi and ivZhiwu next
    // to them are clickable.
    target.etUserDepartment = Utils.findRequiredViewAsType(source, R.id.et_userDepartment, "field 'etUserDepartment'", EditText.class);
    target.etUserDuty = Utils.findRequiredViewAsType(source, R.id.et_userDuty, "field 'etUserDuty'", EditText.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.etAddressDetail = Utils.findRequiredViewAsType(source, R.id.et_address_detail, "field 'etAddressDetail'", EditText.class);
    target.etHospitalName = Utils.findRequiredViewAsType(source, R.id.et_hospital_name, "field 'etHospitalName'", EditText.class);
    target.etEmail = Utils.findRequiredViewAsType(source, R.id.et_email, "field 'etEmail'", EditText.class);
    target.header = Utils.findRequiredViewAsType(source, R.id.header, "field 'header'", RelativeLayout.class);
    target.tvUserDutyTitle = Utils.findRequiredViewAsType(source, R.id.tv_userDuty_title, "field 'tvUserDutyTitle'", TextView.class);
    // The whole address row is clickable; tvAddress inside it is bound only as a field, so a tap
    // on it reaches the row.
    view = Utils.findRequiredView(source, R.id.ll_address, "field 'llAddress' and method 'onViewClicked'");
    target.llAddress = Utils.castView(view, R.id.ll_address, "field 'llAddress'", LinearLayout.class);
    llAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.tvUserDepartmentTitle = Utils.findRequiredViewAsType(source, R.id.tv_userDepartment_title, "field 'tvUserDepartmentTitle'", TextView.class);
    // Bound after the plain fields, but binding order does not matter here because each lookup is
    // independent.
    view = Utils.findRequiredView(source, R.id.iv_keshi, "field 'ivKeshi' and method 'onViewClicked'");
    target.ivKeshi = Utils.castView(view, R.id.iv_keshi, "field 'ivKeshi'", ImageView.class);
    ivKeshiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_zhiwu, "field 'ivZhiwu' and method 'onViewClicked'");
    target.ivZhiwu = Utils.castView(view, R.id.iv_zhiwu, "field 'ivZhiwu'", ImageView.class);
    ivZhiwuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.llUserDuty = Utils.findRequiredViewAsType(source, R.id.ll_userDuty, "field 'llUserDuty'", LinearLayout.class);
    target.llUserDepartment = Utils.findRequiredViewAsType(source, R.id.ll_userDepartment, "field 'llUserDepartment'", LinearLayout.class);
    target.tvTypeUnit = Utils.findRequiredViewAsType(source, R.id.tv_type_unit, "field 'tvTypeUnit'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MineActivity target = this.target;
    // Guards against a double unbind, which would otherwise call setOnClickListener on views that
    // are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After these assignments the activity's view fields are null, so its code must not touch them
    // once unbound.
    target.layoutBack = null;
    target.tvTitle = null;
    target.tvSure = null;
    target.ivHead = null;
    target.tvUserName = null;
    target.etNickName = null;
    target.etName = null;
    target.tvUserTypeMsg = null;
    target.etUserDepartment = null;
    target.etUserDuty = null;
    target.tvAddress = null;
    target.etAddressDetail = null;
    target.etHospitalName = null;
    target.etEmail = null;
    target.header = null;
    target.tvUserDutyTitle = null;
    target.llAddress = null;
    target.ivBack = null;
    target.tvUserDepartmentTitle = null;
    target.ivKeshi = null;
    target.ivZhiwu = null;
    target.llUserDuty = null;
    target.llUserDepartment = null;
    target.tvTypeUnit = null;

    // Removing each listener breaks the link from the view back to the activity through the
    // anonymous class.
    layoutBackView.setOnClickListener(null);
    layoutBackView = null;
    tvSureView.setOnClickListener(null);
    tvSureView = null;
    ivHeadView.setOnClickListener(null);
    ivHeadView = null;
    ivKeshiView.setOnClickListener(null);
    ivKeshiView = null;
    llAddressView.setOnClickListener(null);
    llAddressView = null;
    ivZhiwuView.setOnClickListener(null);
    ivZhiwuView = null;
    tvUserTypeMsgView.setOnClickListener(null);
    tvUserTypeMsgView = null;
  }
}

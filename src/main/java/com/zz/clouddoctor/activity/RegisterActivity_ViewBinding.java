/*
 * Finds RegisterActivity's form views under a root view and stores them in its fields, throwing at
 * once if an id is missing or has the wrong type. Ten views get debouncing listeners that all
 * forward to target.onViewClicked: register, login, get code, the eye row, the head image, user
 * level, address, ivKeshi, ivZhiwu and tv_yinsi. That one method must therefore branch on the
 * clicked view's id. The remaining views are bound as fields only. unbind nulls the 28 fields and
 * removes the ten listeners, and a second call throws.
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
 * Binds RegisterActivity's form fields and routes its clicks to onViewClicked.
 */
public class RegisterActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity until unbind; it is set to null then, which the guard in unbind checks.
   */
  private RegisterActivity target;

  /**
   * The clickable views are kept separately so unbind can remove their listeners after the
   * target's fields are cleared.
   */
  private View tvLoginView;

  private View tvRegisterView;

  private View tvGetCodeView;

  private View llEyesView;

  private View ivHeadView;

  private View tvUserLevelView;

  private View tvAddressView;

  /**
   * tvYinsiView has no matching field in the activity; this is the only reference the binding
   * keeps to that view.
   */
  private View tvYinsiView;

  private View ivKeshiView;

  private View ivZhiwuView;

  @UiThread
  public RegisterActivity_ViewBinding(RegisterActivity target) {
    // Uses the window's decor view as the root, so ids anywhere in the activity's window are
    // found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RegisterActivity_ViewBinding(final RegisterActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent, and castView throws if the view is not a
    // TextView. The string names the field and method in either error.
    view = Utils.findRequiredView(source, R.id.tv_register, "field 'tvRegister' and method 'onViewClicked'");
    target.tvRegister = Utils.castView(view, R.id.tv_register, "field 'tvRegister'", TextView.class);
    tvRegisterView = view;
    // The debouncing listener filters rapid repeat taps before it calls onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_login, "field 'tvLogin' and method 'onViewClicked'");
    target.tvLogin = Utils.castView(view, R.id.tv_login, "field 'tvLogin'", TextView.class);
    tvLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // The eye icon is bound only as a field; its parent row llEyes takes the click, so a tap
    // anywhere on the row reaches onViewClicked.
    target.ivEyes = Utils.findRequiredViewAsType(source, R.id.iv_eyes, "field 'ivEyes'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_eyes, "field 'llEyes' and method 'onViewClicked'");
    target.llEyes = Utils.castView(view, R.id.ll_eyes, "field 'llEyes'", LinearLayout.class);
    llEyesView = view;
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
    // The plain input fields use findRequiredViewAsType, which combines lookup and type check and
    // adds no listener.
    target.etUsername = Utils.findRequiredViewAsType(source, R.id.et_username, "field 'etUsername'", EditText.class);
    target.etTel = Utils.findRequiredViewAsType(source, R.id.et_tel, "field 'etTel'", EditText.class);
    target.etPsd = Utils.findRequiredViewAsType(source, R.id.et_psd, "field 'etPsd'", EditText.class);
    target.etCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'etCode'", EditText.class);
    // The get-code button is both a field and clickable, so the activity can change its text or
    // state while its taps still reach onViewClicked.
    view = Utils.findRequiredView(source, R.id.tv_get_code, "field 'tvGetCode' and method 'onViewClicked'");
    target.tvGetCode = Utils.castView(view, R.id.tv_get_code, "field 'tvGetCode'", TextView.class);
    tvGetCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // The user-level text is clickable; its container rlUserLevel, bound just below, is only a
    // field.
    view = Utils.findRequiredView(source, R.id.tv_user_level, "field 'tvUserLevel' and method 'onViewClicked'");
    target.tvUserLevel = Utils.castView(view, R.id.tv_user_level, "field 'tvUserLevel'", TextView.class);
    tvUserLevelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // The row containers are bound as fields only and get no listener.
    target.rlUserLevel = Utils.findRequiredViewAsType(source, R.id.rl_user_level, "field 'rlUserLevel'", RelativeLayout.class);
    target.etHospitalName = Utils.findRequiredViewAsType(source, R.id.et_hospital_name, "field 'etHospitalName'", EditText.class);
    target.etNickName = Utils.findRequiredViewAsType(source, R.id.et_nick_name, "field 'etNickName'", EditText.class);
    // The address text is clickable; the separate etAddress field below takes typed input.
    view = Utils.findRequiredView(source, R.id.tv_address, "field 'tvAddress' and method 'onViewClicked'");
    target.tvAddress = Utils.castView(view, R.id.tv_address, "field 'tvAddress'", TextView.class);
    tvAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.rlAddress = Utils.findRequiredViewAsType(source, R.id.rl_address, "field 'rlAddress'", RelativeLayout.class);
    target.etAddress = Utils.findRequiredViewAsType(source, R.id.et_address, "field 'etAddress'", EditText.class);
    target.etEmail = Utils.findRequiredViewAsType(source, R.id.et_email, "field 'etEmail'", EditText.class);
    // Bound as a plain field under the name etYaoQing.
    target.etYaoQing = Utils.findRequiredViewAsType(source, R.id.et_yao_qing, "field 'etYaoQing'", EditText.class);
    target.tvTypeUnit = Utils.findRequiredViewAsType(source, R.id.tv_type_unit, "field 'tvTypeUnit'", TextView.class);
    target.tvKeshi = Utils.findRequiredViewAsType(source, R.id.tv_keshi, "field 'tvKeshi'", TextView.class);
    target.etUserDepartment = Utils.findRequiredViewAsType(source, R.id.et_userDepartment, "field 'etUserDepartment'", EditText.class);
    target.tvZhiwei = Utils.findRequiredViewAsType(source, R.id.tv_zhiwei, "field 'tvZhiwei'", TextView.class);
    target.etUserDuty = Utils.findRequiredViewAsType(source, R.id.et_userDuty, "field 'etUserDuty'", EditText.class);
    target.rlUserDepartment = Utils.findRequiredViewAsType(source, R.id.rl_userDepartment, "field 'rlUserDepartment'", RelativeLayout.class);
    target.rlUserDuty = Utils.findRequiredViewAsType(source, R.id.rl_userDuty, "field 'rlUserDuty'", RelativeLayout.class);
    // ivKeshi and ivZhiwu are clickable icons; the tvKeshi, etUserDepartment, tvZhiwei and
    // etUserDuty fields next to them are not.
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
    // tv_yinsi is found only for its click, so its description names just the method and no field
    // is assigned.
    view = Utils.findRequiredView(source, R.id.tv_yinsi, "method 'onViewClicked'");
    tvYinsiView = view;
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
    RegisterActivity target = this.target;
    // Throws on a second call instead of calling setOnClickListener on views already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After unbind every bound field in the activity is null, so the activity must not use them
    // after this point.
    target.tvRegister = null;
    target.tvLogin = null;
    target.ivEyes = null;
    target.llEyes = null;
    target.ivHead = null;
    target.etUsername = null;
    target.etTel = null;
    target.etPsd = null;
    target.etCode = null;
    target.tvGetCode = null;
    target.tvUserLevel = null;
    target.rlUserLevel = null;
    target.etHospitalName = null;
    target.etNickName = null;
    target.tvAddress = null;
    target.rlAddress = null;
    target.etAddress = null;
    target.etEmail = null;
    target.etYaoQing = null;
    target.tvTypeUnit = null;
    target.tvKeshi = null;
    target.etUserDepartment = null;
    target.tvZhiwei = null;
    target.etUserDuty = null;
    target.rlUserDepartment = null;
    target.rlUserDuty = null;
    target.ivKeshi = null;
    target.ivZhiwu = null;

    // Each of the ten clickable views loses its listener, which breaks the reference from the view
    // back to the activity.
    tvLoginView.setOnClickListener(null);
    tvLoginView = null;
    tvRegisterView.setOnClickListener(null);
    tvRegisterView = null;
    tvGetCodeView.setOnClickListener(null);
    tvGetCodeView = null;
    llEyesView.setOnClickListener(null);
    llEyesView = null;
    ivHeadView.setOnClickListener(null);
    ivHeadView = null;
    tvUserLevelView.setOnClickListener(null);
    tvUserLevelView = null;
    tvAddressView.setOnClickListener(null);
    tvAddressView = null;
    tvYinsiView.setOnClickListener(null);
    tvYinsiView = null;
    ivKeshiView.setOnClickListener(null);
    ivKeshiView = null;
    ivZhiwuView.setOnClickListener(null);
    ivZhiwuView = null;
  }
}

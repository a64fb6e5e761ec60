/*
 * Looks up 24 views in the login layout by resource ID and stores each in a field of
 * OldLoginActivity, then sets those same fields back to null on unbind. The one-argument
 * constructor uses the activity window's decor view as the search root and hands off to the
 * two-argument constructor, which does every lookup at once in a single pass. The instance holds
 * the activity until unbind, which may be called only once. No click listeners are attached here,
 * so unbind has only fields to clear.
 */
package com.elnotor.banyou.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TextInputEditText;
import android.support.v7.widget.LinearLayoutCompat;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elnotor.banyou.R;

public class OldLoginActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled; it is set in the constructor and nulled by unbind, which
   * treats null as the sign of a second call.
   */
  private OldLoginActivity target;

  @UiThread
  public OldLoginActivity_ViewBinding(OldLoginActivity target) {
    // The decor view is the root of the whole window, so every ID below must already be in the
    // activity's content; this must run after the layout has been set, or the lookups below fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OldLoginActivity_ViewBinding(OldLoginActivity target, View source) {
    this.target = target;

    // Each lookup throws as soon as an ID is absent or its view is not of the requested class, and
    // the quoted field name goes into the message. A layout edit that drops or changes the type of
    // any of these views therefore fails here at bind time, not later as a null field.
    target.tvbarright = Utils.findRequiredViewAsType(source, R.id.tv_bar_right, "field 'tvbarright'", TextView.class);
    target.mBtnQqLogin = Utils.findRequiredViewAsType(source, R.id.iv_other_login_qq, "field 'mBtnQqLogin'", ImageView.class);
    target.mBtnWxLogin = Utils.findRequiredViewAsType(source, R.id.iv_other_login_wechat, "field 'mBtnWxLogin'", ImageView.class);
    target.mEtTel = Utils.findRequiredViewAsType(source, R.id.et_tel, "field 'mEtTel'", TextInputEditText.class);
    target.et_code = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'et_code'", TextInputEditText.class);
    target.mEtPwd = Utils.findRequiredViewAsType(source, R.id.et_pwd, "field 'mEtPwd'", TextInputEditText.class);
    target.mCbPwdStatus = Utils.findRequiredViewAsType(source, R.id.cb_pwd_status, "field 'mCbPwdStatus'", CheckBox.class);
    target.mForgetPwd = Utils.findRequiredViewAsType(source, R.id.tv_forget_pwd, "field 'mForgetPwd'", TextView.class);
    target.mLlUserXy = Utils.findRequiredViewAsType(source, R.id.ll_user_xy, "field 'mLlUserXy'", LinearLayout.class);
    target.llForgetPassword = Utils.findRequiredViewAsType(source, R.id.ll_forgetPassword, "field 'llForgetPassword'", LinearLayout.class);
    target.mBtnDologin = Utils.findRequiredViewAsType(source, R.id.btn_dologin, "field 'mBtnDologin'", TextView.class);
    target.tv_reg_getcode = Utils.findRequiredViewAsType(source, R.id.tv_reg_getcode, "field 'tv_reg_getcode'", TextView.class);
    target.titleTxt = Utils.findRequiredViewAsType(source, R.id.title_txt, "field 'titleTxt'", TextView.class);
    target.ivTitleRight = Utils.findRequiredViewAsType(source, R.id.iv_title_right, "field 'ivTitleRight'", ImageView.class);
    target.textView = Utils.findRequiredViewAsType(source, R.id.textView, "field 'textView'", TextView.class);
    // llContent is requested as LinearLayoutCompat, not LinearLayout, so the layout must declare
    // that class or a subclass of it.
    target.llContent = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'llContent'", LinearLayoutCompat.class);
    target.ll_pwdinput = Utils.findRequiredViewAsType(source, R.id.ll_pwdinput, "field 'll_pwdinput'", LinearLayout.class);
    target.ll_codeinput = Utils.findRequiredViewAsType(source, R.id.ll_codeinput, "field 'll_codeinput'", LinearLayout.class);
    target.textView2 = Utils.findRequiredViewAsType(source, R.id.textView2, "field 'textView2'", TextView.class);
    target.tvRegProtocol = Utils.findRequiredViewAsType(source, R.id.tv_reg_protocol, "field 'tvRegProtocol'", TextView.class);
    target.tvRegPrivate = Utils.findRequiredViewAsType(source, R.id.tv_reg_private, "field 'tvRegPrivate'", TextView.class);
    target.code_login = Utils.findRequiredViewAsType(source, R.id.code_login, "field 'code_login'", TextView.class);
    target.tv_phonelogin = Utils.findRequiredViewAsType(source, R.id.tv_phonelogin, "field 'tv_phonelogin'", TextView.class);
    target.cb_agree = Utils.findRequiredViewAsType(source, R.id.cb_agree, "field 'cb_agree'", CheckBox.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OldLoginActivity target = this.target;
    // Reading the target into a local before nulling this.target lets the method still clear the
    // activity's fields, while any later unbind call fails fast.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvbarright = null;
    target.mBtnQqLogin = null;
    target.mBtnWxLogin = null;
    target.mEtTel = null;
    target.et_code = null;
    target.mEtPwd = null;
    target.mCbPwdStatus = null;
    target.mForgetPwd = null;
    target.mLlUserXy = null;
    target.llForgetPassword = null;
    target.mBtnDologin = null;
    target.tv_reg_getcode = null;
    target.titleTxt = null;
    target.ivTitleRight = null;
    target.textView = null;
    target.llContent = null;
    target.ll_pwdinput = null;
    target.ll_codeinput = null;
    target.textView2 = null;
    target.tvRegProtocol = null;
    target.tvRegPrivate = null;
    target.code_login = null;
    target.tv_phonelogin = null;
    target.cb_agree = null;
  }
}

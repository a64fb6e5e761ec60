/*
 * Finds each field's view by id under a root view and assigns it to the activity's fields. The
 * one-argument constructor uses the window's decor view as that root. unbind clears the same
 * fields and throws if called a second time.
 */
package com.elnotor.banyou.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elnotor.banyou.R;

public class BindWithdrawAccountActivity_ViewBinding implements Unbinder {
    private BindWithdrawAccountActivity target;

    @UiThread
    public BindWithdrawAccountActivity_ViewBinding(BindWithdrawAccountActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public BindWithdrawAccountActivity_ViewBinding(BindWithdrawAccountActivity target, View source) {
        this.target = target;

        target.mEtAlipayAccount = Utils.findRequiredViewAsType(source, R.id.et_alipay_account, "field 'mEtAlipayAccount'", EditText.class);
        target.mEtRealName = Utils.findRequiredViewAsType(source, R.id.et_real_name, "field 'mEtRealName'", EditText.class);
        target.mEtPhoneNum = Utils.findRequiredViewAsType(source, R.id.et_phone_num, "field 'mEtPhoneNum'", EditText.class);
        target.mTvCode = Utils.findRequiredViewAsType(source, R.id.tv_reg_getcode, "field 'mTvCode'", TextView.class);
        target.mEtAuthCode = Utils.findRequiredViewAsType(source, R.id.et_auth_code, "field 'mEtAuthCode'", EditText.class);
        target.mSubmit = Utils.findRequiredViewAsType(source, R.id.tv_submit, "field 'mSubmit'", TextView.class);
        target.llAlipay = Utils.findRequiredViewAsType(source, R.id.ll_alipay, "field 'llAlipay'", LinearLayout.class);
        target.llRealName = Utils.findRequiredViewAsType(source, R.id.ll_realName, "field 'llRealName'", LinearLayout.class);
        target.ivIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'ivIcon'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        BindWithdrawAccountActivity target = this.target;
        // Clearing target first makes any later unbind fail instead of clearing the fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mEtAlipayAccount = null;
        target.mEtRealName = null;
        target.mEtPhoneNum = null;
        target.mTvCode = null;
        target.mEtAuthCode = null;
        target.mSubmit = null;
        target.llAlipay = null;
        target.llRealName = null;
        target.ivIcon = null;
    }
}

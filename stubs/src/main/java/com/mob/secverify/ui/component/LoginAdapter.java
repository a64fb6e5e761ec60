// Stand-in for Mob SecVerify (com.mob.secverify.ui.component.LoginAdapter): customises the SDK's authorization page.
// The stand-in SDK never opens that page, so no views are attached.
package com.mob.secverify.ui.component;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

public abstract class LoginAdapter implements View.OnClickListener {
    protected Activity activity;
    protected View bodyView, titlelayout;
    protected ViewGroup containerView;
    protected CheckBox agreementCheckbox;
    protected TextView securityPhoneText;
    protected Button loginBtn;

    public void onCreate() {
    }

    public void onResume() {
    }

    /** Clicks on the page's own views; the stand-in page has none. */
    @Override
    public void onClick(View v) {
    }

    public Activity getActivity() {
        return activity;
    }

    public View getBodyView() {
        return bodyView;
    }

    public View getTitlelayout() {
        return titlelayout;
    }

    public ViewGroup getContainerView() {
        return containerView;
    }

    public CheckBox getAgreementCheckbox() {
        return agreementCheckbox;
    }

    public TextView getSecurityPhoneText() {
        return securityPhoneText;
    }

    public Button getLoginBtn() {
        return loginBtn;
    }
}

package com.elnotor.banyou.ui.activity;

import android.os.Bundle;
import android.support.design.widget.TextInputEditText;
import android.support.v7.widget.LinearLayoutCompat;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.elnotor.banyou.R;
import com.elnotor.banyou.api.AppApiService;
import com.elnotor.banyou.api.LoginNetObserver;
import com.elnotor.banyou.api.NetObserver;
import com.elnotor.banyou.application.MyApplication;
import com.elnotor.banyou.base.BaseActivity;
import com.elnotor.banyou.entity.response.BindPhoneResponse;
import com.elnotor.banyou.entity.response.User;
import com.elnotor.banyou.ui.login.activity.SetPasswordActivity;
import com.elnotor.banyou.ui.login.util.ThirdLoginUtil;
import com.elnotor.banyou.ui.login.util.ThirdType;
import com.elnotor.banyou.view.new_view.MyToast;
import com.star.baselibrary.entity.BaseResponse;

import java.util.HashMap;
import java.util.Map;

import io.reactivex.disposables.Disposable;

/**
 * The old login screen (views bound by OldLoginActivity_ViewBinding): phone with password (A:accountLogin) or
 * with an SMS code (A:sendSmsCode, A:quickLogin), the agreement box, forgotten password, QQ/WeChat.
 */
public class OldLoginActivity extends BaseActivity implements View.OnClickListener {
    TextView tvbarright;
    ImageView mBtnQqLogin;
    ImageView mBtnWxLogin;
    TextInputEditText mEtTel;
    TextInputEditText et_code;
    TextInputEditText mEtPwd;
    CheckBox mCbPwdStatus;
    TextView mForgetPwd;
    LinearLayout mLlUserXy;
    LinearLayout llForgetPassword;
    TextView mBtnDologin;
    TextView tv_reg_getcode;
    TextView titleTxt;
    ImageView ivTitleRight;
    TextView textView;
    LinearLayoutCompat llContent;
    LinearLayout ll_pwdinput;
    LinearLayout ll_codeinput;
    TextView textView2;
    TextView tvRegProtocol;
    TextView tvRegPrivate;
    TextView code_login;
    TextView tv_phonelogin;
    CheckBox cb_agree;

    @Override
    protected int getInflaterLayout() {
        return R.layout.activity_old_login;
    }

    @Override
    protected void initView() {
        showCodeLogin(false);
    }

    @Override
    protected void initListener() {
        for (View v : new View[]{mBtnQqLogin, mBtnWxLogin, mCbPwdStatus, mForgetPwd, mBtnDologin, tv_reg_getcode, code_login, tv_phonelogin}) {
            v.setOnClickListener(this);
        }
    }

    private void showCodeLogin(boolean code) {
        ll_codeinput.setVisibility(code ? View.VISIBLE : View.GONE);
        ll_pwdinput.setVisibility(code ? View.GONE : View.VISIBLE);
        llForgetPassword.setVisibility(code ? View.GONE : View.VISIBLE);
        code_login.setVisibility(code ? View.GONE : View.VISIBLE);
        tv_phonelogin.setVisibility(code ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onClick(View v) {
        String phone = String.valueOf(mEtTel.getText());
        int id = v.getId();
        if (id == R.id.code_login || id == R.id.tv_phonelogin) {
            showCodeLogin(id == R.id.code_login);
        } else if (id == R.id.cb_pwd_status) {
            mEtPwd.setTransformationMethod(mCbPwdStatus.isChecked() ? HideReturnsTransformationMethod.getInstance() : PasswordTransformationMethod.getInstance());
        } else if (id == R.id.tv_forget_pwd) {
            Bundle bundle = new Bundle();
            bundle.putString("phone", phone);
            startActivity(SetPasswordActivity.class, bundle);
        } else if (id == R.id.iv_other_login_qq || id == R.id.iv_other_login_wechat) {
            ThirdLoginUtil.Companion.get().login(this, id == R.id.iv_other_login_qq ? ThirdType.QQ : ThirdType.WECHAT, result -> {
                if (result instanceof String) MyToast.INSTANCE.show(this, (String) result);
                return null;
            });
        } else if (phone.isEmpty()) {
            MyToast.INSTANCE.show(this, "请输入手机号码");
        } else if (id == R.id.tv_reg_getcode) {
            sendCode(phone);
        } else if (id == R.id.btn_dologin) {
            if (!cb_agree.isChecked()) {
                MyToast.INSTANCE.show(this, "请先同意用户协议和隐私政策");
                return;
            }
            login(phone);
        }
    }

    private void sendCode(String phone) {
        Map<String, Object> map = new HashMap<>();
        map.put("phone", phone);
        map.put("type", "login");
        AppApiService.getInstance().sendSmsCode(map, new NetObserver<BaseResponse<BindPhoneResponse>>(this, true) {
            @Override
            public void onSuccess(BaseResponse<BindPhoneResponse> response) {
                MyToast.INSTANCE.show(OldLoginActivity.this, "验证码已发送");
            }

            @Override
            public void onError(int code, String errorMsg) {
                MyToast.INSTANCE.show(OldLoginActivity.this, errorMsg);
            }

            @Override
            public void disposable(Disposable d) {
                addCompositeDisposable(d);
            }
        });
    }

    private void login(String phone) {
        boolean byCode = ll_codeinput.getVisibility() == View.VISIBLE;
        Map<String, Object> map = new HashMap<>();
        map.put("phone", phone);
        LoginNetObserver<BaseResponse<User>> observer = new LoginNetObserver<BaseResponse<User>>(this, true) {
            @Override
            public void onSuccess(BaseResponse<User> response) {
                if (response.getData() == null) return;
                MyApplication.getInstance().saveUserInfo(response.getData());
                gotoActivity(MainActivity.class, true);
            }

            @Override
            public void onError(int code, String errorMsg) {
                MyToast.INSTANCE.show(OldLoginActivity.this, errorMsg);
            }
        };
        if (byCode) {
            map.put("code", String.valueOf(et_code.getText()));
            AppApiService.getInstance().quickLogin(map, observer);
        } else {
            map.put("password", String.valueOf(mEtPwd.getText()));
            AppApiService.getInstance().accountLogin(map, observer);
        }
    }
}

/*
 * Lets the user bind a withdrawal account of type "wechat" or "alipay" after confirming an SMS
 * code sent to a phone number. parseInt reads pay_type, openid, name and isShopAccount from a
 * bundle, and initView lets non-empty intent extras replace them before shaping the form. Three
 * text watchers keep isSelect and the submit button's look in step with the filled fields. The
 * code button requests an SMS code and passes the returned limit through handler to handleMessage,
 * which runs a per-second countdown. Submitting calls checkCode: shop accounts verify the code
 * with shopKey, log in with WeChat to get openid and name, then call createAccount; other accounts
 * post addAccount directly, and on success open WithdrawMethodLActivity and finish.
 */
package com.elnotor.banyou.ui.activity;

import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.elnotor.banyou.R;
import com.elnotor.banyou.api.AppApiService;
import com.elnotor.banyou.api.NetObserver;
import com.elnotor.banyou.application.MyApplication;
import com.elnotor.banyou.base.BaseActivity;
import com.elnotor.banyou.entity.response.AddAccountBean;
import com.elnotor.banyou.entity.response.BindPhoneResponse;
import com.elnotor.banyou.listener.MyTextWatcher;
import com.elnotor.banyou.ui.login.util.ThirdLoginUtil;
import com.elnotor.banyou.ui.login.util.ThirdType;
import com.elnotor.banyou.utils.Toasty;
import com.elnotor.banyou.utils.Util;
import com.elnotor.banyou.view.new_view.MyToast;
import com.bx.shopMall.activity.activity_l.WithdrawMethodLActivity;
import com.star.baselibrary.entity.BaseResponse;
import com.star.baselibrary.util.AppConfig;

import cn.sharesdk.framework.PlatformDb;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

/**
 * Also serves as the click listener for the code button and the submit button, which initListener
 * registers.
 */
public class BindWithdrawAccountActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.et_alipay_account)
    EditText mEtAlipayAccount;
    @BindView(R.id.et_real_name)
    EditText mEtRealName;
    @BindView(R.id.et_phone_num)
    EditText mEtPhoneNum;
    @BindView(R.id.tv_reg_getcode)
    TextView mTvCode;
    @BindView(R.id.et_auth_code)
    EditText mEtAuthCode;
    @BindView(R.id.tv_submit)
    TextView mSubmit;
    @BindView(R.id.ll_alipay)
    LinearLayout llAlipay;
    @BindView(R.id.ll_realName)
    LinearLayout llRealName;
    @BindView(R.id.iv_icon)
    ImageView ivIcon;

    /**
     * Built in initView; the send-code success callbacks post the SMS limit through it so that
     * handleMessage can start the countdown.
     */
    private MyHandler<BindWithdrawAccountActivity> handler;
    /**
     * The running countdown subscription, kept so that a new send can dispose the old timer and
     * two timers never write to the code button at once.
     */
    private Disposable countDown;
    /**
     * Set by whichever text watcher fired last; onClick ignores submit taps while it is false.
     */
    private boolean isSelect = false;

    private String pay_type;// 提现方式：wechat 或 alipay
    /**
     * Sent as open_id for "wechat" accounts; comes from the extras, or from the WeChat login in
     * the shop flow.
     */
    String openid;
    /**
     * Sent as the account value for any pay_type other than "alipay"; filled the same way as
     * openid.
     */
    String name;

    /**
     * Runs after a successful code request; msg.obj must hold the Integer limit, since the cast
     * below unboxes it. With a limit of 60, take(61) gives 61 ticks: ticks 1 to 60 count result
     * down from 59 to 0, showing "59 s" through "0 s" and keeping the button unclickable. Tick 61
     * finds result at 0 and restores the label and the click.
     */
    @Override
    protected void handleMessage(Message msg) {
        super.handleMessage(msg);

        // Shown for every message, whatever its what value.
        showToast(getString(R.string.toast_sms_send_success));
        // Stops any earlier countdown so that only one timer updates the button.
        if (countDown != null) {
            countDown.dispose();
        }
        // Stored in the field because the tick lambda below counts it down.
        result = (int) msg.obj;
        countDown = Observable.interval(1, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .take(result+1)//执行几次
                .subscribe(aLong -> {
                    if (result > 0) {
                        result--;
                        mTvCode.setText(String.valueOf(result) + " s");
                        mTvCode.setClickable(false);
                    } else {
                        mTvCode.setText(R.string.get_validate_code);
                        mTvCode.setClickable(true);
                    }

                }, e -> {
                    e.printStackTrace();
                });
        // Registered with the base activity's disposables, so the timer is disposed along with the
        // others.
        addCompositeDisposable(countDown);
    }

    @Override
    protected void parseInt(Bundle bundle) {
        super.parseInt(bundle);
        // A missing key yields null for the strings and false for isShopAccount.
        pay_type = bundle.getString("pay_type");
        openid = bundle.getString("openid");
        isShopAccount = bundle.getBoolean("isShopAccount");
        name = bundle.getString("name");
    }

    @Override
    protected void initView() {
        super.initView();
        // Only non-empty extras overwrite what parseInt set. pay_type must come from one of the
        // two sources, because it is dereferenced below.
        String payType = getIntent().getStringExtra("pay_type");
        String openIdExtra = getIntent().getStringExtra("openid");
        String nameExtra = getIntent().getStringExtra("name");

        if (payType != null && !payType.equals("")) {
            pay_type = payType;
        }
        if (openIdExtra != null && !openIdExtra.equals("")) {
            openid = openIdExtra;
        }
        if (nameExtra != null && !nameExtra.equals("")) {
            name = nameExtra;
        }

        handler = new MyHandler<>(this);
        // Prefilled from the application's stored phone; the user can still edit it before
        // requesting a code.
        mEtPhoneNum.setText(MyApplication.getInstance().getPhone());

        // Any value other than "wechat" gets the alipay layout. The real-name row is made visible
        // only in that branch; for "wechat" it keeps its layout's default visibility.
        if (pay_type.equals("wechat")) {
            llAlipay.setVisibility(View.GONE);
            ivIcon.setImageResource(R.mipmap.icon_bind_wx_withdraw);
        } else {
            llAlipay.setVisibility(View.VISIBLE);
            llRealName.setVisibility(View.VISIBLE);
            ivIcon.setImageResource(R.mipmap.icon_bind_zfb_withdraw);
        }

        // The button starts in the inactive state; the watchers switch its background and text
        // color once fields are filled.
        mSubmit.setSelected(false);
    }

    @Override
    protected void initListener() {
        super.initListener();
        mTvCode.setOnClickListener(this);
        mSubmit.setOnClickListener(this);

        // Each watcher recomputes isSelect only when its own field changes, so the rule that
        // applies is the one for the field edited last. This one always requires the account, even
        // for "wechat".
        mEtAlipayAccount.addTextChangedListener(new MyTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                super.onTextChanged(s, start, before, count);
                if ((!TextUtils.isEmpty(mEtAlipayAccount.getText().toString()))
                        && (!TextUtils.isEmpty(mEtRealName.getText().toString()))
                        && (!TextUtils.isEmpty(mEtAuthCode.getText().toString()))) {
                    mSubmit.setBackgroundResource(R.drawable.bg_restart_do_style);
                    mSubmit.setTextColor(getResources().getColor(R.color.gray_F8F8F8));
                    isSelect = true;
                } else {
                    mSubmit.setBackgroundResource(R.drawable.bg_i_know_light_style);
                    mSubmit.setTextColor(getResources().getColor(R.color.black28));
                    isSelect = false;
                }
            }
        });
        // For "wechat" the account field is hidden, so this check skips it and needs only the real
        // name and the code.
        mEtRealName.addTextChangedListener(new MyTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                super.onTextChanged(s, start, before, count);
                if ((pay_type.equals("wechat") || !TextUtils.isEmpty(mEtAlipayAccount.getText().toString()))
                        && (!TextUtils.isEmpty(mEtRealName.getText().toString()))
                        && (!TextUtils.isEmpty(mEtAuthCode.getText().toString()))) {
                    mSubmit.setBackgroundResource(R.drawable.bg_restart_do_style);
                    mSubmit.setTextColor(getResources().getColor(R.color.gray_F8F8F8));
                    isSelect = true;
                } else {
                    mSubmit.setBackgroundResource(R.drawable.bg_i_know_light_style);
                    mSubmit.setTextColor(getResources().getColor(R.color.black28));
                    isSelect = false;
                }
            }
        });

        // For "alipay" all three fields are required. For any other type only the code is checked,
        // so typing "1234" while the real name is empty still sets isSelect to true.
        mEtAuthCode.addTextChangedListener(new MyTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                super.onTextChanged(s, start, before, count);
                if (pay_type.equals("alipay")) {
                    if ((!TextUtils.isEmpty(mEtAlipayAccount.getText().toString()))
                            && (!TextUtils.isEmpty(mEtRealName.getText().toString()))
                            && (!TextUtils.isEmpty(mEtAuthCode.getText().toString()))) {
                        mSubmit.setBackgroundResource(R.drawable.bg_restart_do_style);
                        mSubmit.setTextColor(getResources().getColor(R.color.gray_F8F8F8));
                        isSelect = true;
                    } else {
                        mSubmit.setBackgroundResource(R.drawable.bg_i_know_light_style);
                        mSubmit.setTextColor(getResources().getColor(R.color.black28));
                        isSelect = false;
                    }
                } else {
                    if (TextUtils.isEmpty(mEtAuthCode.getText().toString())) {
                        mSubmit.setBackgroundResource(R.drawable.bg_i_know_light_style);
                        mSubmit.setTextColor(getResources().getColor(R.color.black28));
                        isSelect = false;
                    } else {
                        mSubmit.setBackgroundResource(R.drawable.bg_restart_do_style);
                        mSubmit.setTextColor(getResources().getColor(R.color.gray_F8F8F8));
                        isSelect = true;
                    }
                }
            }
        });
    }

    /**
     * Seconds left on the code countdown, shared between handleMessage and its tick lambda.
     */
    int result;

    /**
     * The key returned by the shop SMS request and sent back by shopCheckCode; it stays empty
     * until a shop code has been sent.
     */
    String shopKey = "";

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_reg_getcode:
                // Read from the field, so a number the user edited takes priority over the
                // prefilled one.
                String phone = mEtPhoneNum.getText().toString();
                if (TextUtils.isEmpty(phone)) {
                    MyToast.INSTANCE.show(mthis, getString(R.string.toast_input_phone_number));
                    return;
                }
                Map<String, Object> codeMap = new HashMap<>();
                // Shop accounts send only the mobile number. Other accounts also send a scene and
                // a country code, which is "86" when AppConfig.COUNTRYCODE is empty.
                if (isShopAccount) {//商城
                    codeMap.put("mobile", phone);
                    AppApiService.getInstance().sendShopSmsCode(codeMap, new NetObserver<BaseResponse<BindPhoneResponse>>(mthis, false) {
                        @Override
                        public void disposable(Disposable d) {
                            addCompositeDisposable(d);
                        }

                        @Override
                        public void onSuccess(BaseResponse<BindPhoneResponse> baseResponse) {
                            // getData is read without a null check; the limit seeds the countdown,
                            // and the key is kept for verifying the code.
                            BindPhoneResponse register = baseResponse.getData();
                            int limit = register.getLimit();
                            shopKey = register.getKey();
                            Message handlerMsg = Message.obtain();
                            handlerMsg.what = 1;
                            handlerMsg.obj = limit;
                            handler.sendMessage(handlerMsg);
                        }

                        @Override
                        public void onError(int code, String errorMessage) {
                            MyToast.INSTANCE.show(mthis, errorMessage);
                        }
                    });
                } else {
                    codeMap.put("scene", "auth_cash");
                    codeMap.put("phone", phone);
                    codeMap.put("phone_code", TextUtils.isEmpty(AppConfig.COUNTRYCODE) ? "86" : AppConfig.COUNTRYCODE);
                    AppApiService.getInstance().sendSmsCode(codeMap, new NetObserver<BaseResponse<BindPhoneResponse>>(mthis, false) {
                        @Override
                        public void disposable(Disposable d) {
                            addCompositeDisposable(d);
                        }

                        @Override
                        public void onSuccess(BaseResponse<BindPhoneResponse> baseResponse) {
                            BindPhoneResponse register = baseResponse.getData();
                            int limit = register.getLimit();
                            Message handlerMsg = Message.obtain();
                            handlerMsg.what = 1;
                            handlerMsg.obj = limit;
                            handler.sendMessage(handlerMsg);
                        }

                        @Override
                        public void onError(int code, String errorMessage) {
                            MyToast.INSTANCE.show(mthis, errorMessage);
                        }
                    });
                }


                break;
            case R.id.tv_submit:
                // The submit tap does nothing until a watcher has marked the form complete. It
                // then checks the phone number and the code again before calling checkCode.
                if (!isSelect) return;
                if (TextUtils.isEmpty(mEtPhoneNum.getText().toString())) {
                    MyToast.INSTANCE.show(mthis, getString(R.string.toast_input_phone_number));
                } else {
                    if (TextUtils.isEmpty(mEtAuthCode.getText().toString())) {
                        MyToast.INSTANCE.show(mthis, getString(R.string.toast_input_phone_code));
                    } else {
                        checkCode();
                    }
                }

                break;
        }
    }

    /**
     * Shop accounts verify the code on the server first and create the account only after a WeChat
     * login. Other accounts validate the form here and send addAccount with the code included.
     */
    private void checkCode() {
        if (isShopAccount) {//商城绑定
            String code = mEtAuthCode.getText().toString();
            Map<String, Object> params = new HashMap<>();
            params.put("phone", mEtPhoneNum.getText().toString());
            params.put("key", shopKey);
            params.put("code", code);

            AppApiService.getInstance().shopCheckCode(params, new NetObserver<BaseResponse>(this, false) {
                @Override
                public void onSuccess(BaseResponse baseResponse) {
                    // The account needs WeChat identity data, so without the app installed the
                    // flow stops with a toast.
                    if (Util.isWeixinAvilible()) {
                        ThirdLoginUtil.Companion.get().login(mthis, ThirdType.WECHAT, platform -> {
                            // Only a PlatformDb result carries the openid and user name; any other
                            // result ends the flow silently.
                            if (platform instanceof PlatformDb) {
                                PlatformDb db = (PlatformDb) platform;
                                openid = db.get("openid");
                                name = db.getUserName();
                                createAccount();
                            }
                            return null;
                        });
                    } else {
                        MyToast.INSTANCE.show(mthis, getString(R.string.toast_intall_wx_app));
                    }
                }

                @Override
                public void onError(int code, String errorMessage) {
                    MyToast.INSTANCE.show(mthis, errorMessage);
                }

                @Override
                public void disposable(Disposable d) {
                    addCompositeDisposable(d);
                }
            });
        } else {


            String code = mEtAuthCode.getText().toString();
            Map<String, Object> params = new HashMap<>();
            String accountName = mEtAlipayAccount.getText().toString();
            String userName = mEtRealName.getText().toString();

            // "wechat" needs a real name and sends the openid; any other type needs both the
            // account and the real name. A failed check shows a toast and sends nothing.
            if (TextUtils.equals(pay_type, "wechat")) {//提现到微信

                if (TextUtils.isEmpty(userName)) {
                    MyToast.INSTANCE.show(mthis, getString(R.string.toast_input_real_name));
                    return;
                } else {
                    params.put("open_id", openid);
                }
            } else {//提现到支付宝

                if (TextUtils.isEmpty(accountName)) {
                    MyToast.INSTANCE.show(mthis, getString(R.string.toast_input_alipay_account));
                    return;
                } else if (TextUtils.isEmpty(userName)) {
                    MyToast.INSTANCE.show(mthis, getString(R.string.toast_input_real_name));
                    return;
                }
            }


            // account_type is "0" only for "alipay" and "1" otherwise. For example, a "wechat"
            // binding sends type "1" with name as its account.
            params.put("account_type", pay_type.equals("alipay") ? "0" : "1");
            params.put("account", pay_type.equals("alipay") ? accountName : name);// wx是不用填写账号的,他会自动填上（昵称）
            params.put("real_name", userName);
            params.put("code", code);
            params.put("phone", mEtPhoneNum.getText().toString());

            AppApiService.getInstance().addAccount(params, new NetObserver<AddAccountBean>(mthis, false) {
                @Override
                public void disposable(Disposable d) {
                    addCompositeDisposable(d);
                }

                @Override
                public void onSuccess(AddAccountBean bankBean) {
                    // The method screen opens only when the server returns a non-null account id;
                    // otherwise the user stays on this form.
                    if (bankBean.getData().getId() != null) {
                        startActivity(WithdrawMethodLActivity.class);
                        finish();
                    }
                }

                @Override
                public void onError(int code, String errorMessage) {
                    MyToast.INSTANCE.show(mthis, errorMessage);
                }
            });
        }


    }

    /**
     * Set from the bundle; it chooses the shop SMS request, the shop code check and addShopAccount
     * instead of the regular endpoints.
     */
    boolean isShopAccount = false;

    /**
     * Called from the WeChat login callback in the shop flow, after openid and name are set. It
     * repeats the validation and parameters of checkCode's non-shop branch, then posts to the shop
     * or the regular endpoint.
     */
    final void createAccount() {


        String code = mEtAuthCode.getText().toString();
        Map<String, Object> params = new HashMap<>();
        String accountName = mEtAlipayAccount.getText().toString();
        String userName = mEtRealName.getText().toString();

        if (TextUtils.equals(pay_type, "wechat")) {//提现到微信

            if (TextUtils.isEmpty(userName)) {
                MyToast.INSTANCE.show(mthis, getString(R.string.toast_input_real_name));
                return;
            } else {
                params.put("open_id", openid);
            }
        } else {//提现到支付宝

            if (TextUtils.isEmpty(accountName)) {
                MyToast.INSTANCE.show(mthis, getString(R.string.toast_input_alipay_account));
                return;
            } else if (TextUtils.isEmpty(userName)) {
                MyToast.INSTANCE.show(mthis, getString(R.string.toast_input_real_name));
                return;
            }
        }


        params.put("account_type", pay_type.equals("alipay") ? "0" : "1");
        params.put("account", pay_type.equals("alipay") ? accountName : name);// wx是不用填写账号的,他会自动填上（昵称）
        params.put("real_name", userName);
        params.put("code", code);
        params.put("phone", mEtPhoneNum.getText().toString());

        // The shop endpoint navigates on any success without checking an id, and it reports errors
        // with Toasty instead of MyToast.
        if (isShopAccount) {//商城绑定
            AppApiService.getInstance().addShopAccount(params, new NetObserver<BaseResponse>(mthis, false) {
                @Override
                public void disposable(Disposable d) {
                    addCompositeDisposable(d);
                }

                @Override
                public void onSuccess(BaseResponse bankBean) {
                    startActivity(WithdrawMethodLActivity.class);
                    finish();
                }

                @Override
                public void onError(int code, String errorMessage) {
                    Toasty.info(mthis, errorMessage).show();
                }
            });
        } else {

            // For regular accounts, success again depends on a non-null id, and errors show no
            // message.
            AppApiService.getInstance().addAccount(params, new NetObserver<AddAccountBean>(mthis, false) {
                @Override
                public void disposable(Disposable d) {
                    addCompositeDisposable(d);
                }

                @Override
                public void onSuccess(AddAccountBean bankBean) {
                    if (bankBean.getData().getId() != null) {
                        startActivity(WithdrawMethodLActivity.class);
                        finish();
                    }
                }

                @Override
                public void onError(int code, String errorMessage) {

                }
            });

        }



    }

    @Override
    protected int getInflaterLayout() {
        return R.layout.activity_bind_withdraw_account;
    }

    @Override
    protected boolean isImmersionBarEnabled() {
        return true;
    }

    @Override
    public boolean isResetStatsBarColor() {
        return true;
    }

}

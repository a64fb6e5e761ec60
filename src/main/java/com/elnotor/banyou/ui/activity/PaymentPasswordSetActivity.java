/*
 * Lets the user set or change a six-digit payment password after an SMS code check. The mobile
 * number in ceRepeatPwd, pre-filled with the stored phone, feeds sendBindCode. On success that
 * method stores the server's key in phonekey and posts a message, and handleMessage then runs a
 * 60-second countdown on the get-code button. Submitting runs canSubmit and then
 * modifyPayPassword, which sends phonekey, the typed code and the new password; on success it
 * returns result code 1001 and closes. The countdown subscription is kept in countdownDisposable
 * so onDestroy can stop it.
 */
package com.elnotor.banyou.ui.activity;

import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cc.shinichi.library.tool.ui.ToastUtil;

import com.elnotor.banyou.R;
import com.elnotor.banyou.api.AppApiService;
import com.elnotor.banyou.api.NetObserver;
import com.elnotor.banyou.application.MyApplication;
import com.elnotor.banyou.base.BaseActivity;
import com.elnotor.banyou.view.new_view.TitleBar;
import com.bx.shopMall.bean.BindCodeBean;
import com.star.baselibrary.entity.BaseResponse;
import com.star.baselibrary.util.MyToast;
import com.star.baselibrary.util.ToastUtils;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

/**
 * 设置支付密码
 */
public class PaymentPasswordSetActivity extends BaseActivity {
    @BindView(R.id.tb_bar)
    TitleBar tbBar;
    @BindView(R.id.ce_get_auth_code)
    EditText ceGetAuthCode;
    @BindView(R.id.img_close_2)
    ImageView imgClose2;
    @BindView(R.id.ce_repeat_pwd)
    EditText ceRepeatPwd;
    @BindView(R.id.img_close_3)
    ImageView imgClose3;
    @BindView(R.id.tv_getCode)
    TextView tvGetCode;
    @BindView(R.id.cl_phone)
    LinearLayout clPhone;
    @BindView(R.id.et_code)
    EditText etCode;
    @BindView(R.id.tv_submit)
    TextView tvSubmit;

    /**
     * Created in initView; sendBindCode's success callback posts the countdown start message
     * through it.
     */
    private MyHandler<PaymentPasswordSetActivity> handler;

    private Disposable countdownDisposable;

    @Override
    protected int getInflaterLayout() {
        return R.layout.activity_pay_setpwd;
    }

    @Override
    protected boolean isImmersionBarEnabled() {
        return true;
    }


    @Override
    public boolean isResetStatsBarColor() {
        return true;
    }

    /**
     * Seconds left on the get-code countdown; set from the message in handleMessage and lowered by
     * one on each tick.
     */
    private int result;
    /**
     * Key returned by the send-code request, which modifyPayPassword sends alongside the typed
     * code; it keeps its initial value until a code request has succeeded.
     */
    private String phonekey="";
    /**
     * Intent extra that picks the title: 0, also the default when the extra is absent, shows 设置密码,
     * and any other value shows 修改密码. It affects nothing else here.
     */
    private int isOnePassword=0;
    @Override
    protected void initView() {
        super.initView();
        handler=new MyHandler<>(PaymentPasswordSetActivity.this);
        isOnePassword=getIntent().getIntExtra("isOnePassword", 0);
        if (isOnePassword==0){
            tbBar.setBigTitleText("设置密码");
        }else {
            tbBar.setBigTitleText("修改密码");
        }
        tbBar.setBigTitleTextColor(getResources().getColorStateList(R.color.black28));
        tbBar.setBigTitleTextSize(18f);
        tbBar.setBigTitleTextStyle(true);
        tbBar.setImmersive(true);
        tbBar.initView();
        // The phone field starts with the application's stored number, so get-code works without
        // typing when that number has 11 characters.
        ceRepeatPwd.setText(MyApplication.getInstance().getPhone());
    }

    @Override
    protected void initListener() {
        super.initListener();
        //密码输入框
        ceGetAuthCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Shows the clear icon only while the password field has text; tapping img_close_2
                // empties the field, which lands here and hides the icon again.
                if (s.length() > 0) {
                    imgClose2.setVisibility(View.VISIBLE);
                } else {
                    imgClose2.setVisibility(View.GONE);
                }
            }
        });
    }
    /** 获取验证码*/
    private void sendBindCode() {
        Map<String, Object> parm = new HashMap<>();
        parm.put("mobile",ceRepeatPwd.getText().toString());
        AppApiService.getInstance().sendPaypassModifyCode(parm, new NetObserver<BaseResponse<BindCodeBean>>(PaymentPasswordSetActivity.this,false) {
            @Override
            public void disposable(Disposable disposable) {

            }
            @Override
            public void onSuccess(BaseResponse<BindCodeBean> response) {
                phonekey=response.getData().getKey();
                Message message=Message.obtain();
                message.what=1;
                // obj is boxed to the Integer 60, which handleMessage casts back to int as the
                // countdown length in seconds.
                message.obj=60;
                handler.sendMessage(message);
            }
            @Override
            public void onError(int code, String msg) {
                ToastUtils.showLong("获取验证码失败" + msg);
            }
        });
    }

    /** 修改支付密码 */
    private void modifyPayPassword() {
        Map<String, Object> parm = new HashMap<>();
        parm.put("key",phonekey);
        parm.put("code",etCode.getText().toString());
        parm.put("password",ceGetAuthCode.getText().toString());
        AppApiService.getInstance().modifypaypassword(parm, new NetObserver<BaseResponse<String>>(PaymentPasswordSetActivity.this,false) {
            @Override
            public void disposable(Disposable disposable) {

            }
            @Override
            public void onSuccess(BaseResponse<String> response) {

                MyToast.show(PaymentPasswordSetActivity.this,"密码设置成功");
                // Result code 1001 is set before finish so the calling activity receives it as the
                // outcome.
                setResult(1001);
                finish();
            }
            @Override
            public void onError(int code, String msg) {
                MyToast.show(PaymentPasswordSetActivity.this,msg);
            }
        });
    }

    @Override
    protected void handleMessage(Message msg) {
        super.handleMessage(msg);
        ToastUtils.showLong("短信发送成功！");
        // msg.what is not checked: every message reaching here is treated as a successful send and
        // must carry an Integer in obj, or the cast throws.
        result=(int)msg.obj;
        // With result 60, take(61) lets 61 one-second ticks through. Ticks 1 to 60 count result
        // down, showing 59 s through 0 s with the button unclickable. Tick 61 finds result at 0,
        // restores the 获取验证码 label and makes the button clickable again. Ticks are observed on the
        // main thread because they update tvGetCode.
        countdownDisposable = Observable.interval(1, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .take(result+1)
                .subscribe(a -> {
                    if (result>0){
                        result--;
                        tvGetCode.setText(String.valueOf(result)+" s");
                        tvGetCode.setClickable(false);
                    }else {
                        tvGetCode.setText("获取验证码");
                        tvGetCode.setClickable(true);
                    }
                },throwable -> {
                    // 异常被回调
                    throwable.printStackTrace();
                });
    }

    @Override
    protected void onDestroy() {
        // Disposing the interval stops later ticks from writing to the views of a destroyed
        // activity.
        if (countdownDisposable != null) {
            countdownDisposable.dispose();
        }
        super.onDestroy();
    }

    /**
     * 校验输入的密码、手机号和验证码是否符合条件
     */
    private boolean canSubmit() {
        if (ceGetAuthCode.getText().toString().equals("")) {
            ToastUtil.getInstance()._short(PaymentPasswordSetActivity.this, "请输入新密码");
            return false;
        }
        // Checks run in order and stop at the first failure, so 12345 gets the six-digit message
        // and an empty field gets the one above. Only the length is checked, not which characters
        // were typed.
        if (ceGetAuthCode.getText().toString().length() != 6) {
            ToastUtil.getInstance()._short(PaymentPasswordSetActivity.this, "请输入6位密码");
            return false;
        }
        // Submitting only needs the phone field to be non-empty; the 11-character rule is applied
        // only when a code is requested.
        if (ceRepeatPwd.getText().toString().equals("")) {
            ToastUtil.getInstance()._short(PaymentPasswordSetActivity.this, "请输入手机号码");
            return false;
        }


        if (etCode.getText().toString().equals("")) {
            ToastUtil.getInstance()._short(PaymentPasswordSetActivity.this, "请输入验证码");
            return false;
        }
        return true;
    }

    @OnClick({R.id.img_close_2, R.id.tv_getCode, R.id.tv_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_close_2:
                ceGetAuthCode.setText("");
                break;
            case R.id.tv_getCode:
                // Only a field of exactly 11 characters sends a code request; anything else shows
                // a prompt and leaves the countdown alone.
                if (ceRepeatPwd.getText().length()==11){
                    sendBindCode();
                }else {
                    MyToast.show(this,"请输入完整的手机号码");
                }
                break;


            case R.id.tv_submit:
                if (canSubmit()) {
                    modifyPayPassword();
                }
        }
    }
}

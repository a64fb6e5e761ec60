package com.bx.shopMall.activity.activity_l;

import android.content.Intent;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.bx.shopMall.R;
import com.bx.shopMall.base.BaseActivity;
import com.bx.shopMall.entity.GoWXPayBean;
import com.bx.shopMall.entity.GoZFBPayBean;
import com.bx.shopMall.net.AppApiService;
import com.bx.shopMall.net.NetObserver;
import com.bx.shopMall.pay.MyALipayUtils;
import com.bx.shopMall.pay.WXPayUtils;
import com.bx.shopMall.pay.WxInfo;
import com.bx.shopMall.util.GsonUtils;
import com.star.baselibrary.entity.BaseResponse;
import com.star.baselibrary.interf.IEventBus;
import com.star.baselibrary.interf.MessageEvent;
import com.star.baselibrary.util.ToastUtils;

import io.reactivex.disposables.Disposable;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 选择支付方式（余额、微信、支付宝）支付 "outTradeNo"，金额为 "payMoney"；支付成功进入支付完成页
 */
public class PayMethodLActivity extends BaseActivity implements IEventBus {
    private String outTradeNo;

    @Override
    protected int initContentView() {
        return R.layout.activity_pay_method_l;
    }

    @Override
    protected void initView() {
        outTradeNo = getIntent().getStringExtra("outTradeNo");
        ((TextView) findViewById(R.id.tv_title)).setText("支付方式");
        ((TextView) findViewById(R.id.tv_pay_money)).setText("￥" + getIntent().getStringExtra("payMoney"));
        findViewById(R.id.img_back).setOnClickListener(v -> finish());
        RadioGroup rgPay = findViewById(R.id.rg_pay);
        findViewById(R.id.tv_pay).setOnClickListener(v -> {
            int checked = rgPay.getCheckedRadioButtonId();
            if (checked == R.id.rb_balance) payBalance();
            else goPay(checked == R.id.rb_wechat ? "wechatpay" : "alipay");
        });
    }

    private void payBalance() {
        Map<String, Object> map = new HashMap<>();
        map.put("out_trade_no", outTradeNo);
        AppApiService.getInstance().orderPayBalance(map, new NetObserver<BaseResponse<String>>(this, true) {
            @Override
            public void onSuccess(BaseResponse<String> response) {
                paid();
            }

            @Override
            public void onError(int code, String message) {
                ToastUtils.showShort(message);
            }

            @Override
            public void disposable(Disposable d) {
            }
        });
    }

    private void goPay(String type) {
        Map<String, Object> map = new HashMap<>();
        map.put("pay_type", type);
        map.put("out_trade_no", outTradeNo);
        AppApiService.getInstance().goPay(map, new NetObserver<BaseResponse<Object>>(this, true) {
            @Override
            public void onSuccess(BaseResponse<Object> response) {
                String json = GsonUtils.getInsatance().beanToJson(response.getData());
                if ("wechatpay".equals(type)) {
                    WxInfo wxInfo = GsonUtils.getInsatance().jsonTobean(json, GoWXPayBean.class).getData();
                    WXPayUtils.WXPayBuilder builder = new WXPayUtils.WXPayBuilder();
                    builder.setAppId(wxInfo.getAppid());
                    builder.setNonceStr(wxInfo.getNoncestr());
                    builder.setPackageValue(wxInfo.getPackages());
                    builder.setPartnerId(wxInfo.getPartnerid());
                    builder.setPrepayId(wxInfo.getPrepayid());
                    builder.setSign(wxInfo.getSign());
                    builder.setTimeStamp(wxInfo.getTimestamp() + "");
                    if (!builder.build().toWXPayNotSign(PayMethodLActivity.this, builder.appId)) {
                        ToastUtils.showShort(R.string.toast_intall_wx_app);
                    }
                } else {
                    GoZFBPayBean bean = GsonUtils.getInsatance().jsonTobean(json, GoZFBPayBean.class);
                    new MyALipayUtils.ALiPayBuilder().build().toALiPay(PayMethodLActivity.this, bean.getData());
                }
            }

            @Override
            public void onError(int code, String message) {
                ToastUtils.showShort(message);
            }

            @Override
            public void disposable(Disposable d) {
            }
        });
    }

    private void paid() {
        startActivity(new Intent(this, PaymentCompletedActivity.class));
        finish();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent event) {
        if ("shopPayCallback".equals(event.flag)) paid();
    }
}

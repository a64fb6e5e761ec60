package com.elnotor.banyou.utils;

import android.app.Activity;
import android.text.TextUtils;

import com.bx.shopMall.pay.MyALipayUtils;
import com.bx.shopMall.pay.WXPayUtils;
import com.elnotor.banyou.R;
import com.elnotor.banyou.api.AppApiService;
import com.elnotor.banyou.api.NetObserver;
import com.elnotor.banyou.entity.response.AliPayResponse;
import com.elnotor.banyou.entity.response.PaymentOrderNoResponse;
import com.elnotor.banyou.entity.response.WxPayResponse;
import com.elnotor.banyou.view.new_view.MyToast;
import com.star.baselibrary.entity.BaseResponse;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.HashMap;
import java.util.Map;

/**
 * Pays for one recharge amount: rechargeCreate makes the order, then the Alipay (payType 1) or
 * WeChat Pay (payType 2) endpoint returns what that channel needs, and the order is handed to it.
 * Nothing here marks the order paid: Alipay is not in this build (MyALipayUtils says so) and
 * WeChat Pay needs the WeChat app, so the order stays unpaid until a channel reports otherwise.
 */
public class PaymentHelper {
    private static final int ALI_PAY = 1;

    private final Activity activity;
    private final CompositeDisposable disposables = new CompositeDisposable();

    public PaymentHelper(Activity activity) {
        this.activity = activity;
    }

    /** id is the chosen recharge amount's id. */
    public void initPay(String id, int payType) {
        Map<String, Object> map = new HashMap<>();
        map.put("id", id);
        AppApiService.getInstance().rechargeCreate(map, new NetObserver<BaseResponse<PaymentOrderNoResponse>>(activity, true) {
            @Override
            public void disposable(Disposable d) {
                disposables.add(d);
            }

            @Override
            public void onSuccess(BaseResponse<PaymentOrderNoResponse> response) {
                PaymentOrderNoResponse order = response.getData();
                if (order == null || TextUtils.isEmpty(order.getOrder_no())) {
                    MyToast.INSTANCE.show(activity, activity.getString(R.string.wallet_order_failed));
                    return;
                }
                pay(order, payType);
            }

            @Override
            public void onError(int code, String errorMsg) {
                MyToast.INSTANCE.show(activity, errorMsg);
            }
        });
    }

    private void pay(PaymentOrderNoResponse order, int payType) {
        Map<String, Object> map = new HashMap<>();
        map.put("order_no", order.getOrder_no());
        map.put("order_type", order.getOrder_type());
        if (payType == ALI_PAY) {
            map.put("pay_method", "alipay_app");
            AppApiService.getInstance().unifiedorderAli(map, new NetObserver<BaseResponse<AliPayResponse>>(activity, true) {
                @Override
                public void disposable(Disposable d) {
                    disposables.add(d);
                }

                @Override
                public void onSuccess(BaseResponse<AliPayResponse> response) {
                    String orderInfo = response.getData() == null ? null : response.getData().getThird_data();
                    new MyALipayUtils.ALiPayBuilder().build().toALiPay(activity, orderInfo);
                }

                @Override
                public void onError(int code, String errorMsg) {
                    MyToast.INSTANCE.show(activity, errorMsg);
                }
            });
        } else {
            map.put("pay_method", "wxpay_app");
            AppApiService.getInstance().unifiedorderWx(map, new NetObserver<BaseResponse<WxPayResponse>>(activity, true) {
                @Override
                public void disposable(Disposable d) {
                    disposables.add(d);
                }

                @Override
                public void onSuccess(BaseResponse<WxPayResponse> response) {
                    if (response.getData() == null) {
                        MyToast.INSTANCE.show(activity, activity.getString(R.string.wallet_order_failed));
                        return;
                    }
                    WxPayResponse.ThirdData data = response.getData().getThird_data();
                    if (data == null) {
                        MyToast.INSTANCE.show(activity, activity.getString(R.string.wallet_order_failed));
                        return;
                    }
                    WXPayUtils wxPay = new WXPayUtils.WXPayBuilder()
                            .setAppId(data.getAppid())
                            .setNonceStr(data.getNoncestr())
                            .setPackageValue(data.getPackageX())
                            .setPartnerId(data.getPartnerid())
                            .setPrepayId(data.getPrepayid())
                            .setSign(data.getSign())
                            .setTimeStamp(data.getTimestamp())
                            .build();
                    // WeChat did not take the request (e.g. not installed): nothing was paid.
                    if (!wxPay.toWXPayNotSign(activity, data.getAppid())) {
                        MyToast.INSTANCE.show(activity, activity.getString(R.string.wallet_pay_unpaid));
                    }
                }

                @Override
                public void onError(int code, String errorMsg) {
                    MyToast.INSTANCE.show(activity, errorMsg);
                }
            });
        }
    }

    /** Drops the requests still running; call when the owning screen goes away. */
    public void onDestroy() {
        disposables.clear();
    }
}

package com.bx.shopMall.pay;

import android.app.Activity;
import android.widget.Toast;

/**
 * Alipay checkout. This build carries no Alipay SDK, so no payment is made: the user is told so
 * and the order stays unpaid.
 */
public class MyALipayUtils {

    private MyALipayUtils() {
    }

    public void toALiPay(Activity activity, String orderInfo) {
        Toast.makeText(activity, "支付宝支付暂不可用，订单未支付", Toast.LENGTH_LONG).show();
    }

    public static class ALiPayBuilder {
        public MyALipayUtils build() {
            return new MyALipayUtils();
        }
    }
}

package com.elnotor.banyou.view;

import android.content.Context;
import android.view.View;

/** The choice of how to pay a recharge: Alipay or WeChat Pay. */
public class PaymentDialog extends CommonDialog {
    public PaymentDialog(Context context) {
        super(context);
        mTvTips.setText("请选择支付方式");
        mTxtCancel.setText("支付宝");
        mTxtSure.setText("微信支付");
    }

    public void setAliPay(View.OnClickListener listener) {
        setNegativeButton(listener);
    }

    public void setWxPay(View.OnClickListener listener) {
        setPositiveButton(listener);
    }
}

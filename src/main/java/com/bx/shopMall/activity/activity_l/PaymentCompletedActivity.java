package com.bx.shopMall.activity.activity_l;

import android.content.Intent;
import android.widget.TextView;

import com.bx.shopMall.R;
import com.bx.shopMall.base.BaseActivity;

/**
 * 支付完成：查看订单或返回
 */
public class PaymentCompletedActivity extends BaseActivity {

    @Override
    protected int initContentView() {
        return R.layout.activity_payment_completed;
    }

    @Override
    protected void initView() {
        ((TextView) findViewById(R.id.tv_title)).setText("支付完成");
        findViewById(R.id.img_back).setOnClickListener(v -> finish());
        findViewById(R.id.tv_back).setOnClickListener(v -> finish());
        findViewById(R.id.tv_order).setOnClickListener(v -> {
            startActivity(new Intent(this, AllOrderActivity.class));
            finish();
        });
    }
}

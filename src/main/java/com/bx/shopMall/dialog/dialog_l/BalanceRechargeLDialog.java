package com.bx.shopMall.dialog.dialog_l;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.bx.shopMall.dialog.ShopDialogFragment;

/**
 * The payment-method sheet: the amount from the "recharge" argument, then WeChat Pay or Alipay.
 */
public class BalanceRechargeLDialog extends ShopDialogFragment {
    private onGoPayListener goPayListener;

    public interface onGoPayListener {
        void onGoWXPayListener();

        void onGoZFBPayListener();
    }

    public void setGoPayListener(onGoPayListener goPayListener) {
        this.goPayListener = goPayListener;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        Bundle args = getArguments();
        String amount = args == null ? null : args.getString("recharge");
        LinearLayout root = panel(inflater.getContext());
        root.addView(row(inflater.getContext(), amount == null ? "选择支付方式" : "支付 " + amount, true));
        View wx = row(inflater.getContext(), "微信支付", false);
        View zfb = row(inflater.getContext(), "支付宝支付", false);
        root.addView(wx);
        root.addView(zfb);
        wx.setOnClickListener(v -> {
            if (goPayListener != null) goPayListener.onGoWXPayListener();
        });
        zfb.setOnClickListener(v -> {
            if (goPayListener != null) goPayListener.onGoZFBPayListener();
        });
        return root;
    }
}

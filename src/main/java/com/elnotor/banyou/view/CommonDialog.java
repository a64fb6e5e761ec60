package com.elnotor.banyou.view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

/** A centred message with a cancel and a confirm button (or the confirm button alone). */
public class CommonDialog extends Dialog {
    public final TextView mTvTips;
    public final TextView mTxtCancel;
    public final TextView mTxtSure;

    public CommonDialog(Context context) {
        super(context);
        float d = context.getResources().getDisplayMetrics().density;
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        GradientDrawable bg = new GradientDrawable();
        bg.setColor(Color.WHITE);
        bg.setCornerRadius(10 * d);
        root.setBackground(bg);
        mTvTips = text(context, "", Color.parseColor("#333333"));
        mTvTips.setPadding((int) (20 * d), (int) (28 * d), (int) (20 * d), (int) (28 * d));
        root.addView(mTvTips, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        LinearLayout buttons = new LinearLayout(context);
        mTxtCancel = text(context, "取消", Color.parseColor("#999999"));
        mTxtSure = text(context, "确定", Color.parseColor("#F92C56"));
        LinearLayout.LayoutParams half = new LinearLayout.LayoutParams(0, (int) (48 * d), 1);
        buttons.addView(mTxtCancel, half);
        buttons.addView(mTxtSure, new LinearLayout.LayoutParams(0, (int) (48 * d), 1));
        root.addView(buttons);
        mTxtCancel.setOnClickListener(v -> dismiss());
        mTxtSure.setOnClickListener(v -> dismiss());
        setContentView(root, new ViewGroup.LayoutParams((int) (280 * d), ViewGroup.LayoutParams.WRAP_CONTENT));
        if (getWindow() != null) getWindow().setBackgroundDrawableResource(android.R.color.transparent);
    }

    private static TextView text(Context context, String text, int color) {
        TextView tv = new TextView(context);
        tv.setText(text);
        tv.setTextColor(color);
        tv.setTextSize(15);
        tv.setGravity(Gravity.CENTER);
        return tv;
    }

    public CommonDialog setPositiveButton(View.OnClickListener listener) {
        mTxtSure.setOnClickListener(listener);
        return this;
    }

    public CommonDialog setNegativeButton(View.OnClickListener listener) {
        mTxtCancel.setOnClickListener(listener);
        return this;
    }

    /** Shows tips with the confirm button named sureText; onlySure hides the cancel button. */
    public void show(boolean onlySure, String sureText, String tips) {
        mTxtCancel.setVisibility(onlySure ? View.GONE : View.VISIBLE);
        mTxtSure.setText(sureText);
        mTvTips.setText(tips);
        show();
    }
}

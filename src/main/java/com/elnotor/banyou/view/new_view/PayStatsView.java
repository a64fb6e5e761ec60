package com.elnotor.banyou.view.new_view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * The state page of an anchor/shop application: a status line, the reason of a refusal and one
 * action button, chosen by payStats (initView redraws it). The button calls the PayStatsResult.
 */
public class PayStatsView extends LinearLayout {
    private PayStats payStats;
    private PayStatsResult payStatsResult;
    private String auditFailureText;
    private final TextView statusView;
    private final TextView reasonView;
    private final TextView actionView;

    public PayStatsView(Context context) {
        this(context, null);
    }

    public PayStatsView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER_HORIZONTAL);
        int pad = (int) (24 * getResources().getDisplayMetrics().density);
        setPadding(pad, pad, pad, pad);
        statusView = add(18, Color.parseColor("#333333"));
        reasonView = add(14, Color.parseColor("#999999"));
        actionView = add(16, Color.WHITE);
        actionView.setBackgroundColor(Color.parseColor("#F92C56"));
        actionView.setPadding(pad, pad / 3, pad, pad / 3);
        initView();
    }

    private TextView add(float size, int color) {
        TextView tv = new TextView(getContext());
        tv.setTextSize(size);
        tv.setTextColor(color);
        tv.setGravity(Gravity.CENTER);
        LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        lp.topMargin = getPaddingTop() / 2;
        addView(tv, lp);
        return tv;
    }

    public PayStats getPayStats() {
        return payStats;
    }

    public void setPayStats(PayStats payStats) {
        this.payStats = payStats;
        initView();
    }

    public void setPayStatsResult(PayStatsResult payStatsResult) {
        this.payStatsResult = payStatsResult;
    }

    /** The reason of a refusal, shown in the AUDIT_FAILURE state. */
    public void setAuditFailureText(String text) {
        auditFailureText = text;
        initView();
    }

    public void initView() {
        PayStats stats = payStats == null ? PayStats.OTHER : payStats;
        String status;
        String action;
        Runnable onAction;
        switch (stats) {
            case UNDER_REVIEW:
                status = "资料审核中，请耐心等待"; action = "刷新"; onAction = () -> payStatsResult.refresh();
                break;
            case AUDIT_FAILURE:
                status = "审核失败"; action = "我知道了"; onAction = () -> payStatsResult.iKnow();
                break;
            case PAYMENT_FAILED:
                status = "支付失败"; action = "重新支付"; onAction = () -> payStatsResult.rePay();
                break;
            case SUCCESSFUL_REVIEW:
            case SUCCESSFUL_REVIEW_UNPAY:
                status = "审核成功，请支付保证金"; action = "去支付"; onAction = () -> payStatsResult.goPay();
                break;
            case SUCCESSFUL_REVIEW_IS_STORE:
            case LIVE_OPEN_SUCCESS:
                status = "开店成功"; action = "我的橱窗"; onAction = () -> payStatsResult.myShopWindow();
                break;
            case PAY_SUCCESS:
                status = "支付成功"; action = "完成"; onAction = () -> payStatsResult.complete();
                break;
            default:
                status = "数据异常"; action = "刷新"; onAction = () -> payStatsResult.refresh();
        }
        statusView.setText(status);
        boolean showReason = stats == PayStats.AUDIT_FAILURE && auditFailureText != null;
        reasonView.setText(showReason ? auditFailureText : "");
        reasonView.setVisibility(showReason ? View.VISIBLE : View.GONE);
        actionView.setText(action);
        actionView.setOnClickListener(v -> {
            if (payStatsResult != null) onAction.run();
        });
    }
}

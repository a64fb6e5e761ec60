package com.elnotor.banyou.view.new_view

/** Redraws the state page and gives the page title that goes with its state. */
fun PayStatsView.statsRefresh(): String {
    initView()
    return when (payStats) {
        PayStats.UNDER_REVIEW, PayStats.LIVE_UNION_UNDER_REVIEW, PayStats.LIVE_UNION_UNDER_REVIEW_WITH_BUTTONS -> "审核中"
        PayStats.AUDIT_FAILURE, PayStats.LIVE_UNION_DENY, PayStats.LIVE_UNION_DENY_WITH_BUTTONS -> "审核失败"
        PayStats.PAYMENT_FAILED -> "支付失败"
        PayStats.SUCCESSFUL_REVIEW, PayStats.SUCCESSFUL_REVIEW_UNPAY, PayStats.LIVE_UNION_APPROVAL,
        PayStats.LIVE_SUCCESSFUL_APPLY_TO_OPEN_STORE -> "审核成功"
        PayStats.PAY_SUCCESS -> "支付成功"
        PayStats.SUCCESSFUL_REVIEW_IS_STORE, PayStats.LIVE_OPEN_SUCCESS, PayStats.LIVE_UNION_APPROVAL_WITH_BUTTONS -> "开店成功"
        PayStats.ALIPAY_BINDING_FAILED -> "绑定失败"
        PayStats.ALIPAY_BINDING_SUCCESS -> "绑定成功"
        else -> "申请状态"
    }
}

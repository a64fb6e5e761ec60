/*
 * Extension helpers that re-run a view's initView. statsRefresh also maps payStats to a Chinese
 * status label, returning 数据异常 for null, OTHER or any unlisted state.
 */
package com.elnotor.banyou.view.new_view

/*
* Kotlin扩展方法
* */
fun TitleBar.layoutRefresh() {
    initView()
}

fun PayStatsView.statsRefresh(): String {
    initView()
    val payStats = this.payStats
    if (payStats != null) {
        when(payStats) {
            PayStats.AUDIT_FAILURE    -> return "审核失败"
            PayStats.OTHER            -> return "数据异常"
            PayStats.PAYMENT_FAILED   -> return "支付失败"
            PayStats.PAY_SUCCESS      -> return "支付成功"
            PayStats.SUCCESSFUL_REVIEW-> return "审核成功"
            PayStats.UNDER_REVIEW     -> return "审核中"
            else -> {}
        }
    }
    return "数据异常"
}

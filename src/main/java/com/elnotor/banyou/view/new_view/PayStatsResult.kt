package com.elnotor.banyou.view.new_view

/**
 * Every implementer must supply all six callbacks, since none has a default.
 */
interface PayStatsResult {
    fun complete() //已完成了

    fun rePay()   //重新支付

    fun refresh()  //刷新

    fun iKnow()  //我知道了

    fun myShopWindow()  //我的橱窗

    fun goPay()   //去支付


}

package com.elnotor.banyou.ui.activity

import android.support.v4.app.Fragment
import com.elnotor.banyou.R

/**
 * 我的钱包 (`bx:///recharge`, Mine, slide menu, low balance): recharge and commission settlement (pages by name: the
 * network layer opens this screen, and they depend on it).
 */
class MyNewWalletActivity : TabPagerActivity() {
    override val pageTitle: Int get() = R.string.wallet_title

    override fun pages(): List<Pair<String, Fragment>> = listOf(
        getString(R.string.wallet_recharge) to Fragment.instantiate(this, "com.elnotor.banyou.ui.fragment.RechargeMoneyFragment"),
        getString(R.string.wallet_settlement) to Fragment.instantiate(this, "com.elnotor.banyou.ui.other.fragment.CommissionSettlementFragment")
    )
}

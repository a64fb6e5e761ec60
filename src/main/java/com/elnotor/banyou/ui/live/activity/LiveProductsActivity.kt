package com.elnotor.banyou.ui.live.activity

import android.support.v4.app.Fragment
import com.elnotor.banyou.R
import com.elnotor.banyou.base.BaseActivity

/**
 * The room's goods list over the live room (room goods icon, extras "roomId" and "anchorId"):
 * it holds LiveProductsFragment, which reports the number of goods back in goodsListSize.
 */
class LiveProductsActivity : BaseActivity() {
    var goodsListSize = 0

    override fun getInflaterLayout(): Int = R.layout.activity_live_products

    override fun initView() {
        val fragment = Fragment.instantiate(this, "com.elnotor.banyou.ui.live.fragment.LiveProductsFragment", intent.extras)
        supportFragmentManager.beginTransaction().replace(R.id.fl_live_products, fragment).commitAllowingStateLoss()
    }
}

package com.elnotor.banyou.ui.live.activity

import android.widget.TextView
import com.elnotor.banyou.R
import com.elnotor.banyou.api.AppApiService
import com.elnotor.banyou.api.NetObserver
import com.elnotor.banyou.base.BaseActivity
import com.elnotor.banyou.ui.live.entity.GoodsProductSpecificationBean
import com.elnotor.banyou.utils.Toasty
import com.star.baselibrary.entity.BaseResponse
import io.reactivex.disposables.Disposable

/**
 * The spec page of a good sold in a live room (the room's goods window and goods list, extras
 * "skuId" and "anchorId"): it loads the good's basic sku info (getGoodSkuBasicInfoNew).
 */
class LiveGoodsProductSpecificationActivity : BaseActivity() {

    override fun getInflaterLayout(): Int = R.layout.activity_live_goods_specification

    override fun initData() {
        val skuId = intent.getStringExtra("skuId") ?: ""
        findViewById<TextView>(R.id.tv_live_goods_spec_sku).text = skuId
        val map = mutableMapOf<String, Any>("sku_id" to skuId, "anchor_id" to (intent.getStringExtra("anchorId") ?: ""))
        AppApiService.getInstance().getGoodSkuBasicInfoNew(map, object : NetObserver<BaseResponse<GoodsProductSpecificationBean>>(this, false) {
            override fun disposable(d: Disposable) {
                addCompositeDisposable(d)
            }

            override fun onSuccess(entity: BaseResponse<GoodsProductSpecificationBean>?) {
            }

            override fun onError(code: Int, msg: String?) {
                Toasty.info(this@LiveGoodsProductSpecificationActivity, msg ?: "").show()
            }
        })
    }
}

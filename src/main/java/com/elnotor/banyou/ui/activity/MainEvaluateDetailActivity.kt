/*
 * Extends the shop's EvaluateDetailActivity so that sharing an evaluated item opens
 * ShareLiveRoomDialog with a link to the goods detail H5 page. share builds the ShareResponse, and
 * showShareDialogFragment shows a single dialog that is created lazily.
 */
package com.elnotor.banyou.ui.activity

import android.os.Bundle

import com.elnotor.banyou.application.MyApplication
import com.elnotor.banyou.dialog.ShareLiveRoomDialog
import com.elnotor.banyou.entity.response.ShareResponse
import com.bx.shopMall.activity.EvaluateDetailActivity
import com.bx.shopMall.model.EvaluateDetailModel
import com.star.baselibrary.net.config.HostType

class MainEvaluateDetailActivity : EvaluateDetailActivity() {
    private val shareLiveRoomDialog by lazy{ ShareLiveRoomDialog() }
    override fun share(listBean: EvaluateDetailModel?) {
        val data = ShareResponse()
        listBean?.apply {
            // The URL carries the item's sku_id and the current user's userId_2 as source_member.
            // A null listBean leaves every field at its ShareResponse default.
            data.url = HostType.MAIN_HOST.host + "h5/#/goodspages/goods/detail/detail?sku_id=${sku_id}&source_member=${MyApplication.getInstance().userId_2}"
            data.title = sku_name?:""
            data.descr = site_name?:""
            data.thumb = sku_image?:""
            data.isShareImage = false
        }


        // Any exception thrown while showing the dialog is printed and dropped, so it never
        // reaches the caller of share.
        try {
            showShareDialogFragment(data)
        }catch (e:Exception){
            e.printStackTrace()
        }

    }

    private fun showShareDialogFragment(data: ShareResponse) {
        // The same dialog instance is reused, so a call made while it is added, visible or being
        // removed does nothing.
        if(shareLiveRoomDialog.isAdded||shareLiveRoomDialog.isVisible||shareLiveRoomDialog.isRemoving)return
        val map= Bundle()
        map.putSerializable("ShareResponse",data)
        map.putString("hide","hide")
        shareLiveRoomDialog.arguments = map
        shareLiveRoomDialog.onAttach(this)
        shareLiveRoomDialog.show(supportFragmentManager, "ShareLiveRoomDialog")
    }
}

/*
 * Adds an optional live-room video panel and a share button to the goods detail screen. initBundle
 * reads the room pull address, room id, cover and anchor id from the launch bundle. initView then
 * uses them to show or hide video_goods. It also wires the right header button to build a
 * ShareResponse from the loaded goods model and hand it to one lazily created ShareLiveRoomDialog.
 */
package com.elnotor.banyou.ui.activity

import android.os.Bundle
import android.text.TextUtils
import android.view.View

import com.elnotor.banyou.R
import com.elnotor.banyou.application.MyApplication
import com.elnotor.banyou.dialog.ShareLiveRoomDialog
import com.elnotor.banyou.entity.response.ShareResponse
import com.bx.shopMall.activity.GoodsDetailActivity

import kotlinx.android.synthetic.main.activity_main_goods_detail.*

class MainGoodsDetailActivity : GoodsDetailActivity() {

    private var roomPull: String = ""
    private var roomId: String = ""
    private var coverUrl: String = ""
    private var anchor:String = ""

    override fun initBundle(bundle: Bundle?) {
        super.initBundle(bundle)
        // A null bundle or a missing key becomes an empty string, so later code tests for
        // emptiness rather than null.
        roomPull = bundle?.getString("live_room_pull", "") ?: ""
        roomId = bundle?.getString("live_room_id", "") ?: ""
        coverUrl = bundle?.getString("live_room_cover", "") ?: ""
        anchor = bundle?.getString("anchorId","") ?: ""
    }

    override fun initContentView(): Int = R.layout.activity_main_goods_detail

    override fun initView() {
        super.initView()
        // Only a non-empty pull address decides whether the video panel appears; cover and room id
        // are passed on without being checked.
        if (!TextUtils.isEmpty(roomPull)) {
            video_goods.visibility = View.VISIBLE
            video_goods.setData(roomPull,coverUrl,roomId)
            setAnchorId(anchor,1)
        } else {
            video_goods.visibility = View.GONE
        }
        ibRight?.setOnClickListener {
            // A tap before the goods model has loaded does nothing.
            if (goodsDetailModel == null) {
                return@setOnClickListener
            }
            val data = ShareResponse()
            // The link carries the current sku and the user's id as the source member.
            data.url = "http://shop.example/h5/#/goodspages/goods/detail/detail?sku_id=$sku_id&source_member=${MyApplication.getInstance().userId_2}"
            // Each missing model field falls back to an empty string, so the dialog never gets a
            // null title, description or thumbnail.
            data.title = goodsDetailModel.goods_sku_detail?.sku_name ?: ""
            data.descr = goodsDetailModel.shop_info?.site_name ?: ""
            data.thumb = goodsDetailModel?.goods_sku_detail?.sku_image ?: ""
            data.shareImage = false
            // If showing the dialog throws, the stack trace is printed and the tap is dropped.
            try {
                showShareDialogFragment(data)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    // region 分享

    private val shareLiveRoomDialog: ShareLiveRoomDialog by lazy {
        // One dialog instance is reused for every tap.
        ShareLiveRoomDialog()
    }

    private fun showShareDialogFragment(data: ShareResponse) {
        // Skips the tap while the dialog is added, visible or being removed, since showing an
        // already added fragment throws in FragmentManager.
        if (shareLiveRoomDialog.isAdded || shareLiveRoomDialog.isVisible || shareLiveRoomDialog.isRemoving) {
            return
        }
        val intent = Bundle()
        intent.putSerializable("ShareResponse", data)
        intent.putString("hide", "hide")
        // Arguments are replaced only after the guard above confirms the dialog is not attached.
        shareLiveRoomDialog.arguments = intent
        shareLiveRoomDialog.onAttach(this)
        shareLiveRoomDialog.show(supportFragmentManager, "ShareLiveRoomDialog")
    }
}

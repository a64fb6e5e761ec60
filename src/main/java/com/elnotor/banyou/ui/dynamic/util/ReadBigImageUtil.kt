/*
 * Shows a post's pictures full-screen through ImagePreview, with a custom overlay holding like,
 * comment, share and download controls. Callers chain init with an Activity and Bundle, then
 * optionally setType, then formatImageData to split the comma-separated URL strings, then show. If
 * formatImageData is skipped or given empty JSON, show previews whatever the lists held from the
 * last use. All state sits in singleton fields, so each init replaces the previous post. Once the
 * overlay is inflated, initViewData binds counts and handlers, and onClick turns taps into a like
 * request, the detail screen, a download or a share dialog.
 */
package com.elnotor.banyou.ui.dynamic.util

import android.app.Activity
import android.arch.lifecycle.ViewModelProvider
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.support.v4.app.FragmentActivity
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import cc.shinichi.library.ImagePreview

import com.elnotor.banyou.R
import com.elnotor.banyou.api.AppApiService
import com.elnotor.banyou.api.NetObserver
import com.elnotor.banyou.callback.OnAppResultBack
import com.elnotor.banyou.dialog.ShareLiveRoomDialog
import com.elnotor.banyou.entity.response.ShareResponse
import com.elnotor.banyou.event.MassageEvent
import com.elnotor.banyou.ui.dynamic.activity.DynamicDetailActivity
import com.elnotor.banyou.ui.dynamic.entity.DynamicItemBean
import com.elnotor.banyou.ui.dynamic.viewmodel.DynamicViewModel
import com.elnotor.banyou.utils.DownLoadImageUtil
import com.elnotor.banyou.view.new_view.MyToast
import com.star.baselibrary.entity.BaseResponse
import com.star.baselibrary.util.GsonUtils

import io.reactivex.disposables.Disposable

import java.util.LinkedList

import org.greenrobot.eventbus.EventBus

/**
 * As an object it exists once per process, so these fields keep the last init's values, including
 * the Activity, until the next init. It is also the single click listener for all four overlay
 * views.
 */
object ReadBigImageUtil : View.OnClickListener {
    private var context: Activity? = null
    /**
     * Starting page for the preview and the image that download saves. Nothing here changes it
     * after init, so swiping does not update it.
     */
    private var position = 0
    private var dynamicBean: DynamicItemBean? = null
    private var imageJson = ""
    private var smallImageJson = ""

    /**
     * Sent with like events and the detail-screen intent. When it is 0 and there is no bean, the
     * overlay controls are hidden.
     */
    private var adapterPosition = 0   // 列表的position
    /**
     * Page index, forwarded as "pageIndex" to the detail screen and as "i" in the like event.
     */
    private var index = 0
    /**
     * Kept so a like response that arrives later can refresh the overlay. It stays null until
     * ImagePreview hands over its view.
     */
    private var layoutView: View? = null
    private var shareLiveRoomDialog: ShareLiveRoomDialog? = null
    private var viewModel: DynamicViewModel? = null
    private var imageContext: Context? = null
    private var isType: ImageEnum = ImageEnum.DYNAMIC
    /**
     * Created once and reused across previews. Only formatImageData clears it, and only when new
     * JSON is present.
     */
    private val imgList by lazy {
        LinkedList<String>()
    }
    private val smallImgList by lazy {
        LinkedList<String>()
    }
    /**
     * Shortens counts above ten thousand by integer division: 25000 gives "2w+" and 19999 gives
     * "1w+". 10000 itself stays "10000" because the test is strict.
     */
    private val numFormation = { num: Int? ->
        var str = num.toString()
        if (num != null) {
            if (num > 10000) {
                str = "${num / 10000}w+"
            }
        }
        str
    }

    /**
     * A missing bundle or key falls back to 0 or an empty string. Each call builds a fresh share
     * dialog and view model.
     */
    fun init(c: Activity, bundle: Bundle?): ReadBigImageUtil {
        context = c
        position = bundle?.getInt("position", 0) ?: 0
        adapterPosition = bundle?.getInt("adapterPosition", 0) ?: 0
        val str = bundle?.getString("bean", "") ?: ""
        if (str.isNotEmpty()) {
            // The bean is only parsed from a non-empty string. Otherwise dynamicBean is cleared,
            // which affects the like and comment visibility below.
            dynamicBean = GsonUtils.fromJson(str, DynamicItemBean::class.java)
        } else {
            dynamicBean = null
        }
        imageJson = bundle?.getString("json", "") ?: ""
        smallImageJson = bundle?.getString("smallJson", "") ?: ""
        index = bundle?.getInt("index", 0) ?: 0
        shareLiveRoomDialog = ShareLiveRoomDialog()
        context?.let {
            // Calling create on the factory directly builds a new DynamicViewModel each time,
            // without a ViewModelStore, so none is shared between previews.
            viewModel = ViewModelProvider.AndroidViewModelFactory.getInstance(it.application)
                .create(DynamicViewModel::class.java)
        }
        return this
    }

    fun setType(type: ImageEnum): ReadBigImageUtil {
        isType = type
        return this
    }

    /**
     * "a.jpg,b.jpg" becomes two entries. With empty imageJson the lists are left as they were, not
     * emptied.
     */
    fun formatImageData(): ReadBigImageUtil {
        if (imageJson.isNotEmpty()) {
            imgList.clear()
            smallImgList.clear()
            imgList.addAll(imageJson.split(","))
            smallImgList.addAll(smallImageJson.split(","))
        }
        return this
    }

    /**
     * Does nothing if init was never called, because context is null.
     */
    fun show() {
        context?.let {
            ImagePreview.getInstance()
                .setContext(it)
                .setImageList(imgList)
                .setCloseIconResId(R.mipmap.nav_icon_fh_white)
                .setCustomLayoutId(R.layout.view_custom_layout)
                .setShowCloseButton(true)
                .setShowIndicator(true)
                .setIndex(position)
                .setShowIndicator(true)
                .setLoadStrategy(ImagePreview.LoadStrategy.NetworkAuto)
                .setIndicatorShapeResId(R.mipmap.nav_dynamic_like_js)
                .setActivityLayoutView(object : ImagePreview.ActivityLayoutView {
                    // The library calls this with its own screen's Context and the inflated custom
                    // layout. That Context later hosts the share dialog.
                    override fun layoutView(context: Context, view: View) {
                        layoutView = view
                        initViewData(context, view)
                    }
                })
                .start()
        }
    }

    /**
     * A null bean shows the white like icon, and its counts pass through numFormation as null.
     */
    fun initViewData(context: Context, view: View?) {
        imageContext = context
        if (view != null) {
            // 列表首项且没有动态数据时隐藏点赞和评论
            view.findViewById<TextView>(R.id.tv_comment).visibility =
                if (adapterPosition == 0 && dynamicBean == null) View.GONE else View.VISIBLE
            view.findViewById<TextView>(R.id.tv_like).visibility =
                if (adapterPosition == 0 && dynamicBean == null) View.GONE else View.VISIBLE
            view.findViewById<TextView>(R.id.tv_comment).visibility =
                if (adapterPosition == 0 && dynamicBean == null) View.GONE else View.VISIBLE
            view.findViewById<TextView>(R.id.tv_like).setOnClickListener(this)
            view.findViewById<TextView>(R.id.tv_comment).setOnClickListener(this)
            view.findViewById<ImageView>(R.id.img_share).setOnClickListener(this)
            view.findViewById<ImageView>(R.id.img_download).setOnClickListener(this)
            // extend_already_live equal to 1 means liked and selects the filled icon; any other
            // value, or no bean, gives the white one.
            view.findViewById<TextView>(R.id.tv_like).text = numFormation(dynamicBean?.like_num)
            view.findViewById<TextView>(R.id.tv_like)
                .setCompoundDrawablesRelativeWithIntrinsicBounds(
                    if (dynamicBean?.extend_already_live != 1)
                        R.mipmap.icon_dynamic_like_white else R.mipmap.icon_dynamic_like,
                    0,
                    0,
                    0
                )
            view.findViewById<TextView>(R.id.tv_comment).text =
                numFormation(dynamicBean?.comment_num)
        }
    }

    /**
     * A null view matches no branch, so nothing happens.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.tv_like -> {
                // The fcmid value can be null when no bean was parsed.
                val map = mapOf(
                    "fcmid" to dynamicBean?.fcmid
                )
                if (isType == ImageEnum.GRASS) {
                    // Both branches get the clicked view's context, which is the preview screen,
                    // not the stored Activity.
                    grassLike(map, v!!.context, adapterPosition, index)
                } else {
                    likeDynamic(map, v!!.context, adapterPosition, index)
                }
            }
            // When there is no bean the id falls back to 0. The detail screen is started from the
            // Activity given to init.
            R.id.tv_comment -> {
                val extras = Bundle()
                extras.putInt("id", dynamicBean?.fcmid ?: 0)
                extras.putInt("adapterPosition", adapterPosition)
                extras.putInt("pageIndex", index)
                context?.let {
                    it.startActivity(
                        Intent(
                            it,
                            DynamicDetailActivity::class.java
                        ).putExtras(extras)
                    )
                }
            }
            R.id.img_download -> {
                // Guards the index: with 3 images, position 3 returns here. With an empty list,
                // size - 1 is -1, so every position returns.
                if (position > imgList.size - 1) return
                val url = imgList[position]
                // The callbacks are sent through runOnUiThread, so the toast shows on the main
                // thread whichever thread reports the result.
                DownLoadImageUtil.get().download(url, v!!.context, object : OnAppResultBack {
                    override fun success(a1: Any?, a2: Any?) {
                        context?.let { activity ->
                            activity.runOnUiThread {
                                MyToast.show(activity, "保存成功")
                            }
                        }
                    }

                    override fun failure(a1: Any?, a2: Any?) {
                        context?.let { activity ->
                            activity.runOnUiThread {
                                MyToast.show(activity, "保存失败")
                            }
                        }
                    }
                })
            }
            // The type string and the view-model call both depend on setType. A null response
            // shows no dialog.
            R.id.img_share -> {
                val map = mapOf(
                    "type" to if (isType == ImageEnum.GRASS) "PlantingGrass" else "dynamic",
                    "target_id" to dynamicBean?.fcmid
                )
                if (isType == ImageEnum.GRASS) {
                    viewModel?.getGrassShareDetail(map) { response ->
                        response?.let {
                            showShareDialogFragment(it)
                        }
                    }
                } else {
                    viewModel?.getShareDetail(map) { response ->
                        response?.let {
                            showShareDialogFragment(it)
                        }
                    }
                }

            }
        }
    }

    /**
     * A null context means no request is sent. The position and index parameters shadow the
     * fields, so the values captured at click time go into the event.
     */
    private fun likeDynamic(
        map: Map<String, Int?>,
        context: Context?,
        adapterPosition: Int,
        index: Int
    ) {
        if (context != null) {
            AppApiService.getInstance()
                .likeDynamic(map, object : NetObserver<BaseResponse<Any>>(context, false) {
                    // The response body is not inspected. Any success is treated as the server
                    // flipping the like state.
                    override fun onSuccess(response: BaseResponse<Any>?) {
                        // Listeners get the list position, page and post id as "p", "i" and "id",
                        // so they can update their own copy of the item.
                        val event = MassageEvent<Any>()
                        val dataBundle = Bundle()
                        dataBundle.putInt("p", adapterPosition)
                        dataBundle.putInt("i", index)
                        dataBundle.putInt("id", map["fcmid"] ?: 0)
                        event.data = dataBundle
                        event.msg = event.DYNAMIC_LIKE
                        EventBus.getDefault().post(event)
                        dynamicBean?.apply {
                            // 切换点赞状态并同步点赞数
                            val liked = extend_already_live == 1
                            val likeNum = like_num ?: 0
                            // Example: liked with 5 likes becomes unliked with 4; unliked with 5
                            // becomes liked with 6. A null count counts as 0.
                            like_num = if (liked) likeNum - 1 else likeNum + 1
                            extend_already_live = if (liked) 0 else 1
                        }
                        // If the overlay was never inflated, only the bean changes.
                        layoutView?.let {
                            it.findViewById<TextView>(R.id.tv_like).text =
                                numFormation(dynamicBean?.like_num)
                            it.findViewById<TextView>(R.id.tv_like)
                                .setCompoundDrawablesRelativeWithIntrinsicBounds(
                                    if (dynamicBean?.extend_already_live != 1)
                                        R.mipmap.icon_dynamic_like_white else R.mipmap.icon_dynamic_like,
                                    0,
                                    0,
                                    0
                                )
                            it.findViewById<TextView>(R.id.tv_comment).text =
                                numFormation(dynamicBean?.comment_num)
                        }
                    }

                    // The server message is shown, or an empty string if there is none. The local
                    // like state is left unchanged.
                    override fun onError(i: Int, s: String?) {
                        MyToast.show(context, s ?: "")
                    }

                    override fun disposable(disposable: Disposable?) {

                    }
                })
        }
    }

    private fun grassLike(
        map: Map<String, Int?>,
        context: Context?,
        adapterPosition: Int,
        index: Int
    ) {

    }

    /**
     * 显示分享弹窗
     */
    fun showShareDialogFragment(data: ShareResponse) {
        // The dialog instance comes from init and is reused. It is only shown when it is not
        // already added, visible or being removed, so repeat taps while it is open do nothing.
        if (shareLiveRoomDialog != null && !shareLiveRoomDialog!!.isAdded) {
            if (shareLiveRoomDialog != null && !shareLiveRoomDialog!!.isVisible) {
                if (shareLiveRoomDialog != null && !shareLiveRoomDialog!!.isRemoving) {
                    val extras = Bundle()
                    extras.putSerializable("ShareResponse", data)
                    extras.putString("hide", "hide")
                    shareLiveRoomDialog?.arguments = extras
                    shareLiveRoomDialog?.onAttach(imageContext)
                    // The dialog needs a FragmentActivity's fragment manager. If the preview
                    // Context is anything else, including null, nothing is shown.
                    if (imageContext != null && imageContext is FragmentActivity) {
                        shareLiveRoomDialog?.show(
                            (imageContext as FragmentActivity).supportFragmentManager,
                            "ShareLiveRoomDialog"
                        )
                    }
                }
            }
        }
    }
}

/*
 * Shows the images of one dynamic post full screen and lets the user like it, comment on it, share
 * it and save the current image. The launch bundle supplies a comma-separated list of full-size
 * image paths, a matching list of small images and the post itself. initView builds one
 * ReadBigImageFragment per path inside a ViewPager and depends on the fields that parseInt fills.
 * Like and comment counts are drawn only by the observer on viewModel.dynamicBeanLiveData. A like
 * result of "sure" changes the local bean and republishes it, which redraws the buttons through
 * that observer.
 */
package com.elnotor.banyou.ui.dynamic.activity

import android.arch.lifecycle.Observer
import android.arch.lifecycle.ViewModelProvider
import android.os.Bundle
import android.support.v4.app.Fragment
import android.support.v4.view.ViewPager
import android.view.View

import cn.tillusory.tiui.adapter.ViewPageAdapter

import com.elnotor.banyou.R
import com.elnotor.banyou.base.BaseActivity
import com.elnotor.banyou.callback.OnAppResultBack
import com.elnotor.banyou.dialog.ShareLiveRoomDialog
import com.elnotor.banyou.entity.response.ShareResponse
import com.elnotor.banyou.ui.dynamic.entity.DynamicItemBean
import com.elnotor.banyou.ui.dynamic.fragment.ReadBigImageFragment
import com.elnotor.banyou.ui.dynamic.viewmodel.DynamicViewModel
import com.elnotor.banyou.utils.BarHeightUtil
import com.elnotor.banyou.utils.DownLoadImageUtil
import com.elnotor.banyou.view.new_view.MyToast
import com.star.baselibrary.util.GsonUtils

import kotlinx.android.synthetic.main.activity_read_big_image.*

import java.util.LinkedList

/**
 * description:大图预览
 **/

class ReadBigImageActivity : BaseActivity(), View.OnClickListener {


    /**
     * create() builds a new DynamicViewModel directly and skips the provider's store, so each
     * activity instance gets its own instance.
     */
    private val viewModel by lazy {
        ViewModelProvider.AndroidViewModelFactory.getInstance(application)
            .create(DynamicViewModel::class.java)
    }

    /**
     * These are plain comma-separated paths that initView splits; they are not parsed as JSON.
     */
    private var imageJson = ""
    /**
     * Index of the page on screen; onPageSelected updates it and the download button reads it.
     */
    private var position = 0

    private var smallImageJson = ""

    /**
     * Passed on unchanged to likeDynamic and to DynamicDetailActivity as "pageIndex".
     */
    private var index = 0

    private var dynamicBean: DynamicItemBean? = null//动态数据

    /**
     * Passed on to likeDynamic and the detail screen; a value of 0 together with a null bean hides
     * the like and comment buttons.
     */
    private var adapterPosition = 0

    private val fgList by lazy {  //创建fragment
        LinkedList<Fragment>()
    }
    private val mAdapter by lazy {  //适配器
        ViewPageAdapter(supportFragmentManager, fgList)
    }
    private val imgList by lazy {
        LinkedList<String>()
    }

    private val smallImgList by lazy {
        LinkedList<String>()
    }


    private var shareLiveRoomDialog: ShareLiveRoomDialog? = null

    override fun getInflaterLayout(): Int {
        return R.layout.activity_read_big_image
    }

    override fun initBase() {
        overridePendingTransition(R.anim.activity_open_image, R.anim.activity_close_image)
    }

    override fun parseInt(bundle: Bundle?) {
        position = bundle?.getInt("position", 0) ?: 0
        adapterPosition = bundle?.getInt("adapterPosition", 0) ?: 0

        // The post arrives as a JSON string and is only parsed when that string is non-empty, so
        // dynamicBean stays null otherwise.
        val string = bundle?.getString("bean", "") ?: ""
        if (string.isNotEmpty()) {
            dynamicBean = GsonUtils.fromJson(string, DynamicItemBean::class.java)
        }
        imageJson = bundle?.getString("json", "") ?: ""
        smallImageJson = bundle?.getString("smallJson", "") ?: ""
        index = bundle?.getInt("index", 0) ?: 0
    }

    override fun initView() {
        BarHeightUtil.set(view_index)
        viewModel.dynamicBeanLiveData.value = dynamicBean
        if (imageJson.isNotEmpty()) {
            imgList.clear()
            smallImgList.clear()
            // Splitting "a,b,c" gives three pages. An empty smallImageJson still splits to one
            // empty string.
            imgList.addAll(imageJson.split(","))
            smallImgList.addAll(smallImageJson.split(","))
            repeat(imgList.size) {
                fgList.add(ReadBigImageFragment().apply {
                    arguments = Bundle().apply {
                        putString("image", imgList[it])
                        // The small list can be shorter than the full list. Reading past its end
                        // throws, the exception is caught, and that page simply gets no
                        // "smallImage".
                        try {
                            putString("smallImage", smallImgList[it])
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }

                    }
                })
            }

        }

        vp_page.adapter = mAdapter

        // Setting the limit to the page count keeps every fragment alive, so swiping never
        // rebuilds an image.
        vp_page.offscreenPageLimit = fgList.size

        vp_page.currentItem = position

        // For example, position 0 with 3 pages shows "1/3".
        tv_image_number.text = "${position + 1}/${fgList.size}"


        viewModel.dynamicBeanLiveData.observe(this, Observer {
            if (it != null) {
                // An extend_already_live value of 1 marks the post as liked, which selects the
                // filled icon; any other value selects the white icon.
                tv_like.text = numFormation(it.like_num)
                tv_like.setCompoundDrawablesRelativeWithIntrinsicBounds(
                    if (it.extend_already_live == 1) R.mipmap.icon_dynamic_like else R.mipmap.icon_dynamic_like_white,
                    0, 0, 0
                )

                tv_comment.text = numFormation(it.comment_num)
            }
        })

        tv_comment.visibility =
            if (adapterPosition == 0 && dynamicBean == null) View.GONE else View.VISIBLE

        // These buttons are hidden only when the screen was opened with adapterPosition 0 and no
        // post data.
        tv_like.visibility =
            if (adapterPosition == 0 && dynamicBean == null) View.GONE else View.VISIBLE
        tv_comment.visibility =
            if (adapterPosition == 0 && dynamicBean == null) View.GONE else View.VISIBLE

        shareLiveRoomDialog = ShareLiveRoomDialog()

    }

    override fun initListener() {
        img_back.setOnClickListener(this)
        tv_like.setOnClickListener(this)
        tv_comment.setOnClickListener(this)
        img_share.setOnClickListener(this)
        img_download.setOnClickListener(this)
        vp_page.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {

            }

            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {

            }

            override fun onPageSelected(position: Int) {
                this@ReadBigImageActivity.position = position
                tv_image_number.text = "${position + 1}/${fgList.size}"
            }

        })
        // The view model reports "sure" once a like request succeeds. The local count then moves
        // toward the new state: like_num 5 while not liked becomes 6 with the flag set to 1, and 5
        // while liked becomes 4 with the flag set to 0. A null count counts as 0.
        viewModel.likeDynamicLiveData.observe(this, Observer {
            if ("sure" == it) {
                dynamicBean?.apply {
                    var num = this.like_num ?: 0
                    this.like_num = if (this.extend_already_live == 1) {
                        num - 1
                    } else
                        num + 1
                    this.extend_already_live = if (this.extend_already_live == 1) 0 else 1
                }
                // Posting the same changed object again fires the observer from initView, which
                // redraws the count and icon.
                viewModel.dynamicBeanLiveData.value = dynamicBean
            }
        })
    }


    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.img_back -> {
                finish()
            }

            R.id.tv_like -> {
                // fcmid is null when no post was passed in.
                val map = mapOf("fcmid" to dynamicBean?.fcmid)
                viewModel.likeDynamic(map, this, adapterPosition, index)

            }

            R.id.tv_comment -> {
                startActivity(DynamicDetailActivity::class.java, Bundle().apply {
                    putInt("id", dynamicBean?.fcmid ?: 0)
                    putInt("adapterPosition", adapterPosition)
                    putInt("pageIndex", index)
                })
            }

            R.id.img_download -> {
                // This guards the lookup below; with no images the size is 0, so position 0 > -1
                // and the method returns.
                if (position > imgList.size - 1) return

                val imgPath = imgList[position]
                DownLoadImageUtil.get()
                    .download(imgPath, this, object : OnAppResultBack {
                        override fun success(msg: Any?, params: Any?) {
                            // The callback is not assumed to run on the main thread, so the toast
                            // is posted to it.
                            runOnUiThread {
                                MyToast.show(this@ReadBigImageActivity, "保存成功")
                            }
                        }

                        override fun failure(msg: Any?, params: Any?) {
                        }

                    })
            }
            R.id.img_share -> {
                val hashMap = mapOf("type" to "dynamic", "target_id" to dynamicBean?.fcmid)
                // The share dialog opens only when the request returns a non-null response.
                viewModel.getShareDetail(hashMap) {
                    if (null != it)
                        showShareDialogFragment(it)
                }
            }
        }
    }

    override fun finish() {
        // Plays the closing image animation when the screen leaves, matching the one set in
        // initBase.
        overridePendingTransition(R.anim.activity_close_image, 0)
        super.finish()
    }

    /**
     * Values over 10000 are shortened with integer division: 25000 becomes "2w+", while 10000
     * itself stays "10000". A null value becomes "null".
     */
    private val numFormation: (Int?) -> String = {
        var res = it.toString()
        if (null != it && it > 10000) {
            res = "${it / 10000}w+"
        }
        res
    }

    /** 显示分享弹出框数据 */
    private fun showShareDialogFragment(data: ShareResponse) {
        // The dialog instance is reused, so it is shown only while it is not already added,
        // visible or being removed; this keeps repeated taps from showing it twice.
        if (null != shareLiveRoomDialog && !shareLiveRoomDialog!!.isAdded &&
            !shareLiveRoomDialog!!.isVisible && !shareLiveRoomDialog!!.isRemoving
        ) {
            val bundle = Bundle()
            bundle.putSerializable("ShareResponse", data)
            bundle.putString("hide", "hide")
            shareLiveRoomDialog?.arguments = bundle
            shareLiveRoomDialog?.onAttach(this)
            shareLiveRoomDialog?.show(supportFragmentManager, "ShareLiveRoomDialog")
        }
    }
}

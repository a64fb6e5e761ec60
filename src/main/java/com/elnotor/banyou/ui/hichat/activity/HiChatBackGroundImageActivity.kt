/*
 * Shows background images in a four-column grid inside a full-width window anchored to the bottom
 * of the screen. It asks the view model for the image list and adds each non-null list delivered
 * through the observed LiveData to the adapter. Closing plays a custom exit animation.
 */
package com.elnotor.banyou.ui.hichat.activity

import android.arch.lifecycle.Observer
import android.arch.lifecycle.ViewModelProvider
import android.view.Gravity
import android.view.ViewGroup
import com.elnotor.banyou.R
import com.elnotor.banyou.base.BaseActivity
import com.elnotor.banyou.ui.hichat.adapter.HiChatBackGroundImageAdapter
import com.elnotor.banyou.ui.hichat.viewmodel.HiChatViewModel
import com.elnotor.banyou.utils.DensityUtils
import com.elnotor.banyou.utils.RecycleViewManager
import kotlinx.android.synthetic.main.activity_hi_chat_background_image.*

class HiChatBackGroundImageActivity : BaseActivity() {
    private val imageAdapter by lazy { HiChatBackGroundImageAdapter() }
    // AndroidViewModelFactory.create builds a new HiChatViewModel instance and does not look one
    // up by this activity's scope.
    private val viewModel by lazy {
        ViewModelProvider.AndroidViewModelFactory.getInstance(application).create(HiChatViewModel::class.java)
    }

    override fun initBase() {
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        window.setGravity(Gravity.BOTTOM)
    }

    override fun initView() {

        RecycleViewManager.recycleGridLayout(rc_image_list, imageAdapter, 4)
        viewModel.getHiChatImageList()
        // Adds 19 dp of padding on the left and right and 20 dp at the bottom, converted to pixels
        // for this screen.
        rc_image_list.setPadding(DensityUtils.dip2px(this@HiChatBackGroundImageActivity, 19f), 0, DensityUtils.dip2px(this@HiChatBackGroundImageActivity, 19f), DensityUtils.dip2px(this@HiChatBackGroundImageActivity, 20f))
        // The request is made before the observer is attached; LiveData still delivers its latest
        // value once this observer becomes active.
        viewModel.hiChatImageData.observe(this, Observer {
            it?.apply {
                imageAdapter.addList(it)
            }
        })

    }

    override fun getInflaterLayout(): Int = R.layout.activity_hi_chat_background_image

    override fun finish() {
        super.finish()
        // Runs after super.finish() so that the default exit transition is replaced by these two
        // animations.
        overridePendingTransition(R.anim.dialog_activity_cencer, R.anim.dialog_activity_finish)
    }
}

/*
 * Shows images for a Taobao goods entry in a three-column grid. initView binds mAdapter to
 * rc_goods_photo and observes AddImageViewModel.mImageLiveData, passing each non-null list to the
 * adapter. start is called only after the observer is attached.
 */
package com.elnotor.banyou.ui.live.activity

import android.arch.lifecycle.Observer
import android.arch.lifecycle.ViewModelProvider

import com.elnotor.banyou.R
import com.elnotor.banyou.base.BaseActivity
import com.elnotor.banyou.ui.live.adapter.AddImageAdapter
import com.elnotor.banyou.ui.live.viewmodel.AddImageViewModel
import com.elnotor.banyou.utils.RecycleViewManager
import kotlinx.android.synthetic.main.activity_live_taobao_goods.*

class AddTaoBaoGoodsActivity : BaseActivity() {
    //    手动添加图片用
    private val imgViewModel: AddImageViewModel by lazy {
        ViewModelProvider.AndroidViewModelFactory.getInstance(application).create(AddImageViewModel::class.java)
    }
    private val mAdapter: AddImageAdapter by lazy {
        AddImageAdapter().apply {
            // equalParts is 3, matching the span count given to recycleGridLayout in initView.
            totalSpacing = 80f
            equalParts = 3
            scale = 1
        }
    }

    override fun getInflaterLayout(): Int = R.layout.activity_live_taobao_goods
    override fun isResetStatsBarColor(): Boolean = true

    override fun initView() {
        RecycleViewManager.recycleGridLayout.invoke(rc_goods_photo, mAdapter, 3)
        imgViewModel.mImageLiveData.observe(this, Observer {
            // Null emissions are ignored, so the adapter only ever receives real lists.
            it?.apply {
                mAdapter.addAllList(this)
            }
        })
        imgViewModel.start()
    }
}

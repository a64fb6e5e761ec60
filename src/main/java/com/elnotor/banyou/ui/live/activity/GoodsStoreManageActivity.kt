package com.elnotor.banyou.ui.live.activity

import android.arch.lifecycle.Observer
import android.arch.lifecycle.ViewModelProvider
import android.widget.EditText
import android.widget.ImageView
import com.elnotor.banyou.R
import com.elnotor.banyou.application.MyApplication
import com.elnotor.banyou.base.BaseActivity
import com.elnotor.banyou.ui.live.viewmodel.GoodsStoreManageViewModel
import com.elnotor.banyou.utils.GlideUtil

/** 店铺设置: the store's title and description (A:getStoreInformation, updatedStoreInformation). */
class GoodsStoreManageActivity : BaseActivity() {
    private val viewModel by lazy {
        ViewModelProvider.AndroidViewModelFactory.getInstance(application).create(GoodsStoreManageViewModel::class.java)
    }
    private var bgImg = ""

    override fun getInflaterLayout(): Int = R.layout.activity_goods_store_manage

    override fun initView() {
        viewModel.liveData.observe(this, Observer {
            it ?: return@Observer
            bgImg = it.bg_img
            GlideUtil.getInstance().loadUrlNoDefaultImg(this, it.bg_img, findViewById<ImageView>(R.id.img_store_bg))
            findViewById<EditText>(R.id.et_store_title).setText(it.title)
            findViewById<EditText>(R.id.et_store_desc).setText(it.desc)
        })
        viewModel.getStoreData(intent.getIntExtra("shop_id", MyApplication.getInstance().shopId))
    }

    override fun initListener() {
        findViewById<android.view.View>(R.id.btn_store_save).setOnClickListener {
            viewModel.saveStoreInformation(bgImg, findViewById<EditText>(R.id.et_store_title).text.toString(),
                findViewById<EditText>(R.id.et_store_desc).text.toString(), this)
        }
    }
}

package com.elnotor.banyou.ui.live.activity

import android.arch.lifecycle.Observer
import android.arch.lifecycle.ViewModelProvider
import android.view.View
import android.widget.EditText
import com.elnotor.banyou.R
import com.elnotor.banyou.base.BaseActivity
import com.elnotor.banyou.ui.live.viewmodel.EditLiveGoodsViewModel
import com.elnotor.banyou.view.new_view.MyToast

/** 手动添加商品: goods that no link resolved, entered by hand and added to the window (A:addGoods). */
class ManualAddLiveGoodsActivity : BaseActivity() {
    private val viewModel by lazy {
        ViewModelProvider.AndroidViewModelFactory.getInstance(application).create(EditLiveGoodsViewModel::class.java)
    }

    override fun getInflaterLayout(): Int = R.layout.activity_manual_add_live_goods

    override fun initView() {
        viewModel.addSuccessLiveData.observe(this, Observer { finish() })
    }

    override fun initListener() {
        findViewById<View>(R.id.btn_add_goods).setOnClickListener {
            val map = mutableMapOf(
                "title" to text(R.id.et_add_goods_title),
                "price" to text(R.id.et_add_goods_price),
                "item_url" to text(R.id.et_add_goods_link),
                "img" to text(R.id.et_add_goods_img)
            )
            if (map.values.any { it.isEmpty() }) MyToast.show(this, getString(R.string.start_goods_fill))
            else viewModel.addGoods(map, this)
        }
    }

    private fun text(id: Int) = findViewById<EditText>(id).text.toString().trim()
}

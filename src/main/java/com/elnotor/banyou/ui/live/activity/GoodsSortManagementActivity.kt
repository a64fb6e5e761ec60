package com.elnotor.banyou.ui.live.activity

import android.arch.lifecycle.Observer
import android.arch.lifecycle.ViewModelProvider
import android.os.Bundle
import android.support.v7.widget.RecyclerView
import android.widget.EditText
import android.widget.TextView
import com.elnotor.banyou.R
import com.elnotor.banyou.base.BaseActivity
import com.elnotor.banyou.ui.live.adapter.SortManagementAdapter
import com.elnotor.banyou.ui.live.viewmodel.SortManagementViewModel
import com.elnotor.banyou.utils.RecycleViewManager
import com.elnotor.banyou.view.new_view.MyToast
import com.garderio.baseandroid.base.BaseAdapter

/** 分类管理: the shop window's categories; add, rename and delete them, or open one's goods. */
class GoodsSortManagementActivity : BaseActivity() {
    private val viewModel by lazy {
        ViewModelProvider.AndroidViewModelFactory.getInstance(application).create(SortManagementViewModel::class.java)
    }
    /** Row being renamed, or -1 while the input adds a new category. */
    private var editPosition = -1

    private val mAdapter by lazy {
        SortManagementAdapter().also {
            it.onItemClickListener = object : BaseAdapter.OnClickListener() {
                override fun onClick(position: Int, optionId: Int) {
                    val bean = it.getList()[position]
                    when (optionId) {
                        R.id.constraint -> startActivity(SortGoodsDetailActivity::class.java, Bundle().apply {
                            putInt("id", bean.cate_id)
                            putString("title", bean.cate_name)
                        })
                        R.id.tv_edit -> {
                            editPosition = position
                            findViewById<EditText>(R.id.et_sort_name).setText(bean.cate_name)
                            findViewById<TextView>(R.id.tv_sort_save).setText(R.string.start_sort_save)
                        }
                        R.id.tv_delete -> viewModel.deleteSort(bean.cate_id, position, this@GoodsSortManagementActivity)
                    }
                }
            }
        }
    }

    override fun getInflaterLayout(): Int = R.layout.activity_goods_sort_management

    override fun initView() {
        RecycleViewManager.recycleVerticalLayout.invoke(findViewById<RecyclerView>(R.id.rc_sort), mAdapter)
        viewModel.sortLiveData.observe(this, Observer {
            mAdapter.clear()
            mAdapter.addList(it.orEmpty())
        })
        viewModel.start(true)
    }

    override fun initListener() {
        findViewById<TextView>(R.id.tv_sort_edit).setOnClickListener {
            mAdapter.isEdit = !mAdapter.isEdit
            (it as TextView).setText(if (mAdapter.isEdit) R.string.start_sort_done else R.string.start_sort_edit)
            mAdapter.notifyDataSetChanged()
        }
        findViewById<TextView>(R.id.tv_sort_save).setOnClickListener {
            val input = findViewById<EditText>(R.id.et_sort_name)
            val name = input.text.toString().trim()
            if (name.isEmpty()) {
                MyToast.show(this, getString(R.string.start_sort_hint))
                return@setOnClickListener
            }
            if (editPosition >= 0) viewModel.updateSort(mAdapter.getList()[editPosition].cate_id, name, editPosition, this)
            else viewModel.addNewSort(name, this)
            editPosition = -1
            input.setText("")
            (it as TextView).setText(R.string.start_sort_add)
        }
    }
}

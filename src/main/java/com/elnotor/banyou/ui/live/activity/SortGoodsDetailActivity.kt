/*
 * Shows the goods filed under one sort id and lets the user select and remove them from it, open
 * one for editing, or go add more. parseInt reads the title and sortId from the bundle, and
 * initView wires the list and the SortGoodsDetailViewModel LiveData that fills the adapter and the
 * total label. The selection is kept as the comma-separated id string in selectIds, which the view
 * model returns on each toggle and the delete dialog passes to removeSortGoods. An edit result
 * updates the view model's allList item by index. Adding goods sets a flag so that onResume
 * reloads from the start.
 */
package com.elnotor.banyou.ui.live.activity

import android.annotation.SuppressLint
import android.app.Dialog
import android.arch.lifecycle.Observer
import android.arch.lifecycle.ViewModelProvider
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import com.elnotor.banyou.R
import com.elnotor.banyou.base.BaseActivity
import com.elnotor.banyou.ui.live.adapter.GoodsShopWindowManagementAdapter
import com.elnotor.banyou.ui.live.base.BaseViewModel
import com.elnotor.banyou.ui.live.viewmodel.SortGoodsDetailViewModel
import com.elnotor.banyou.utils.RecycleViewManager
import com.elnotor.banyou.view.new_view.MyToast
import com.elnotor.banyou.view.new_view.NotDataView
import com.garderio.baseandroid.base.BaseAdapter
import com.garderio.baseandroid.view.dialog.BaseDialog
import kotlinx.android.synthetic.main.activity_sort_goods_detail.*

@SuppressLint("SetTextI18n")
class SortGoodsDetailActivity : BaseActivity(), View.OnClickListener {


    private var title: String = ""
    private var sortId = 0
    private var isAddNewGoods: Boolean = false
    private var allGoodsSize: Int = 0
    // Row index of the item opened for editing, or -1 when none is pending. It is set in the
    // img_refresh branch and reset in onActivityResult.
    var clickPosition = -1
    private val mAdapter: GoodsShopWindowManagementAdapter by lazy {
        val adapter = GoodsShopWindowManagementAdapter()
        adapter.isTopVisible = false
        adapter.setOnItemClickListener(object : BaseAdapter.OnClickListener() {
            override fun onClick(postion: Int, type: Int) {
                when (type) {
                    R.id.img_refresh -> {
                        if (!isSureClick()) return
                        val bundle = Bundle()
                        clickPosition = postion
                        bundle.putString("id", adapter.list[postion].goods_id)
                        // A shop_type of "Z" maps to goodsType "1", and any other value maps to
                        // "0".
                        bundle.putString("goodsType", if (adapter.list[postion].shop_type == "Z") "1" else "0")
                        // The request code 122 is matched in onActivityResult, which also requires
                        // resultCode 122.
                        startActivity(ManualEditLiveGoodsActivity::class.java, bundle, 122)
                    }
                    R.id.img_select -> {
                        // The view model toggles this row and returns the whole selection as a
                        // comma-separated id string. An empty string means nothing is selected.
                        selectIds = viewModel.itemSelect(postion)
                        tv_delete.setTextColor(resources.getColor(if (selectIds.isEmpty()) R.color.gray_8C8C8C else R.color.red_F92C56))
                        tv_all_goods_number.setTextColor(resources.getColor(if (selectIds.isEmpty()) R.color.gray_8C8C8C else R.color.red_F92C56))
                        // The empty case is handled separately because "".split(",") yields one
                        // element. For example, "5,9" gives 2.
                        val selectSize = if (selectIds.isEmpty()) 0 else selectIds.split(",").size
                        tv_all_goods_number.text = "选中:$selectSize"
                    }

                }
            }

        })
        adapter
    }
    override fun parseInt(bundle: Bundle?) {
        // A missing bundle or key leaves the title as "" and sortId as 0.
        title = bundle?.getString("title", "") ?: ""
        sortId = bundle?.getInt("id", 0) ?: 0
    }

    override fun initView() {
        tb_bar.setTitleText(title)
        RecycleViewManager.recycleVerticalLayout(rc_goods, mAdapter)
        // Pull-to-refresh calls start with true and load-more calls it with false, both for the
        // same sortId.
        sl_layout.setOnRefreshListener { refresh -> viewModel.start(true, sortId) }.setOnLoadMoreListener { refresh -> viewModel.start(false, sortId) }
        viewModel.start(true, sortId)
        viewModel.goodsLiveDataItem.observe(this, Observer {
            it?.let { mAdapter.addList(it) }
            // Every list update drops the selection string, so a stale selection can't be deleted
            // after a reload.
            selectIds = ""
            // The empty view is chosen from the adapter's current list after the new items are
            // added.
            view_not_data.refreshLayout(NotDataView.DataEnum.NOT_ADD_GOODS, mAdapter.list, rc_goods)
            sl_layout.closeHeaderOrFooter()
        })
        viewModel.goodsAllNumber.observe(this, Observer {
            allGoodsSize = it ?: 0
            // A null count is shown as 0, matching allGoodsSize.
            tv_all_goods_number.text = if (it == null) "全部商品：0" else "全部商品：$it"
        })

    }

    override fun initListener() {
        tv_add_goods.setOnClickListener(this)
        tv_delete.setOnClickListener(this)
        view_not_data.clickListener = object : NotDataView.OnNotDataClickListener {
            override fun click() {
                sl_layout.autoRefresh()
            }
        }
        viewModel.viewModelResult = object : BaseViewModel.OnViewModelResult {
            override fun result(t: Any) {
                when (t) {
                    // When the view model reports 602, the rows are cleared so that only the
                    // no-network state remains.
                    602 -> {
                        mAdapter.clear()
                        view_not_data.refreshLayout(NotDataView.DataEnum.NOT_NET_WORK, mAdapter.list, rc_goods)
                    }
                }
            }
        }
    }

    override fun isImmersionBarEnabled() = true

    override fun isResetStatsBarColor() = true

    override fun getInflaterLayout() = R.layout.activity_sort_goods_detail

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.tv_add_goods -> {
                // This flag makes onResume reload the list when the user comes back from the add
                // screen.
                isAddNewGoods = true
                val bundle = Bundle()
                bundle.putInt("sortId", sortId)
                startActivity(ShopWindowAddGoodsActivity::class.java, bundle)
            }
            R.id.tv_delete -> {
                // With nothing selected, only a toast is shown and no dialog opens.
                if (selectIds.isEmpty()) {
                    MyToast.show(this@SortGoodsDetailActivity, "请选择要删除的商品")
                    return
                }
                showDeleteDialog()
            }

        }
    }

    private fun showDeleteDialog() {
        val dialogView = LayoutInflater.from(this).inflate(R.layout.dialog_delete_goods_sort, null)
        dialogView.findViewById<TextView>(R.id.tv_dialog_title).text = "确定从当前分类中移除?"
        dialogView.findViewById<TextView>(R.id.tv_label).text = "商品不会彻底删除，仅从当前分类移"
        BaseDialog.getInstance()?.isCancelable(true)
                ?.setWindow(0.7, 0.4)
                ?.setLayoutView(dialogView)
                ?.setOnSureClickListener(dialogView.findViewById(R.id.tv_sure), object : BaseDialog.OnSureClickListener {
                    override fun onClick(dialog: Dialog?) {
                        viewModel.removeSortGoods(selectIds, this@SortGoodsDetailActivity)
                        // The total is lowered locally by the number of selected ids. For example,
                        // a total of 10 with "3,7" selected shows 8.
                        val selectSize = selectIds.split(",").size
                        tv_all_goods_number.text = "全部商品:${allGoodsSize - selectSize}"
                        selectIds = ""
                        // selectIds was cleared on the line above, so this always picks gray.
                        tv_all_goods_number.setTextColor(resources.getColor(if (selectIds.isEmpty()) R.color.gray_8C8C8C else R.color.red_F92C56))
                        dialog?.dismiss()
                    }
                })?.setOnCancelClickListener(dialogView.findViewById(R.id.tv_cancel))
                ?.showCenter()
    }

    // Made on first access through AndroidViewModelFactory.create with the application.
    internal val viewModel: SortGoodsDetailViewModel by lazy {
        ViewModelProvider.AndroidViewModelFactory.getInstance(application).create(SortGoodsDetailViewModel::class.java)
    }

    // Comma-separated ids of the checked rows, or "" when none are checked. It is written by
    // img_select and cleared after each list update and after a delete.
    internal var selectIds = ""

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Checking clickPosition against allList.size skips a position that no longer exists, such
        // as after the list has shrunk.
        if (requestCode == 122 && resultCode == 122 && clickPosition != -1 && clickPosition < viewModel.allList.size) {
            val mainImg = data?.getStringExtra("main_img")
            // The image is replaced only when imageEdit is true, but the row is marked as updated
            // in either case.
            if (data?.getBooleanExtra("imageEdit", false) == true) {
                viewModel.allList[clickPosition].img = mainImg
            }
            viewModel.allList[clickPosition].isUpdated = true
            mAdapter.notifyPositionItemChanged(clickPosition)
            // Resetting the position makes any later result without a new click get ignored.
            clickPosition = -1
        }

    }

    override fun onResume() {
        super.onResume()
        if (isAddNewGoods) {
            viewModel.start(true, sortId)
            // Flipping the flag back to false means the reload runs once per visit to the add
            // screen.
            isAddNewGoods = !isAddNewGoods
        }
    }
}

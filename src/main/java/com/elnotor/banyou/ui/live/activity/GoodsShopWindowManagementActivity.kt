/*
 * Shows the goods placed in the shop window, lets the user select, pin, edit and delete them, and
 * lets the user open sorting, store and add-goods screens. The view model loads pages through
 * start(refresh). Two LiveData streams carry the items to the adapter and the total count to the
 * bottom bar. The selection lives in goodsId as a comma-separated id string returned by the view
 * model, and it decides the bottom bar's colours and label and whether delete or sort may proceed.
 * Results from the edit screen (request 122) and the sort screen (request 121) are applied in
 * onActivityResult.
 */
package com.elnotor.banyou.ui.live.activity

import android.annotation.SuppressLint
import android.app.Dialog
import android.arch.lifecycle.ViewModelProvider
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.RadioButton
import android.widget.TextView

import com.elnotor.banyou.R
import com.elnotor.banyou.base.BaseActivity
import com.elnotor.banyou.ui.live.adapter.GoodsShopWindowManagementAdapter
import com.elnotor.banyou.ui.live.base.BaseViewModel
import com.elnotor.banyou.ui.live.entity.GoodsShopWindowItemBean
import com.elnotor.banyou.ui.live.viewmodel.GoodsShopWindowManagementViewModel
import com.elnotor.banyou.utils.RecycleViewManager
import com.elnotor.banyou.utils.SharedPreUtil
import com.elnotor.banyou.view.new_view.MyToast
import com.elnotor.banyou.view.new_view.NotDataView
import com.elnotor.banyou.view.new_view.TitleBarClickListener
import com.garderio.baseandroid.base.BaseAdapter
import com.garderio.baseandroid.view.dialog.BaseDialog
import kotlinx.android.synthetic.main.activity_shop_window_management.*

/**
 * describe 加入橱窗 商品管理 页面
 */
class GoodsShopWindowManagementActivity : BaseActivity(), View.OnClickListener {
    // Total count from goodsAllNumber, shown when nothing is selected; the delete dialog lowers it
    // locally by the number of deleted ids.
    internal var allGoodsSize = 0
    // Set before opening the add-goods screen so that onResume reloads the list once on return.
    internal var isAddNewGoods = false
    // Comma-separated ids of the selected goods as returned by itemSelect; empty means nothing is
    // selected.
    internal var goodsId = ""
    // Row whose edit result is pending; -1 means none, and onActivityResult resets it to -1 after
    // applying a result.
    internal var clickPosition = -1
    // Cached copy of the "NOTPROPETMD" preference; "N" means the confirmation dialog is still
    // shown before editing.
    internal var notPropetmd = "N"
    override fun getInflaterLayout() = R.layout.activity_shop_window_management
    override fun isResetStatsBarColor(): Boolean {
        return true
    }

    // Built on first use; a single click listener dispatches on the id of the child view tapped in
    // a row.
    internal val mAdapter by lazy {
        GoodsShopWindowManagementAdapter().apply {
            setOnItemClickListener(object : BaseAdapter.OnClickListener() {
                override fun onClick(position: Int, id: Int) {
                    when (id) {
                        R.id.img_top -> {
                            viewModel.topGoods.invoke(position, this@GoodsShopWindowManagementActivity)
                        }
                        R.id.img_refresh -> {
                            // Re-read on every tap because the dialog may have stored "Y" after
                            // initView cached the value.
                            notPropetmd = SharedPreUtil.getInsatance().get(this@GoodsShopWindowManagementActivity, "NOTPROPETMD", "N").toString()
                            if (notPropetmd == "N") {
                                showIsRefreshDialog(getList()[position], position)
                            } else {
                                if (!isSureClick()) return
                                val bundle = Bundle()
                                clickPosition = position
                                try {
                                    bundle.putString("id", getListT(position)?.goods_id)
                                } catch (e: Exception) {
                                    e.printStackTrace()
                                }
                                // goodsType is "1" only for shop_type "Z" and "0" for any other
                                // value, e.g. "Z" gives "1".
                                bundle.putString("goodsType", if (getList()[position].shop_type == "Z") "1" else "0")
                                bundle.putString("shop_type", getList()[position].shop_type)
                                // Request code 122 is the one onActivityResult matches to write
                                // the edited image and title back into this row.
                                startActivity(ManualEditLiveGoodsActivity::class.java, bundle, 122)
                            }
                        }
                        R.id.img_select -> {
                            // itemSelect returns the whole updated selection string, which
                            // replaces goodsId before the bar is redrawn.
                            goodsId = viewModel.itemSelect.invoke(position)
                            selectGoodsUiUpdate()
                        }
                    }
                }
            })
        }
    }

    // create() builds a new view model instance on first access instead of looking one up in a
    // ViewModelStore.
    internal val viewModel by lazy {
        ViewModelProvider.AndroidViewModelFactory.getInstance(application)
                .create(GoodsShopWindowManagementViewModel::class.java)
    }

    /**
     * 选择商品的ui 更新
     */
    @SuppressLint("SetTextI18n")
    internal fun selectGoodsUiUpdate() {
        // Every bottom-bar element is grey while nothing is selected and red once at least one
        // item is.
        tv_delete.setTextColor(resources.getColor(if (goodsId.isEmpty()) R.color.gray_8C8C8C else R.color.red_F92C56))
        tv_go_sort.setTextColor(resources.getColor(if (goodsId.isEmpty()) R.color.gray_8C8C8C else R.color.red_F92C56))
        view_line.setBackgroundColor(resources.getColor(if (goodsId.isEmpty()) R.color.gray_8C8C8C else R.color.red_F92C56))
        tv_all_goods_number.setTextColor(resources.getColor(if (goodsId.isEmpty()) R.color.gray_8C8C8C else R.color.red_F92C56))
        // The emptiness check is needed because "".split(",") yields one element; "12,34,56"
        // splits into 3 and shows "选中: 3".
        if (goodsId.isNotEmpty()) {
            val goodsIdSize = goodsId.split(",").size
            tv_all_goods_number.text = "选中: $goodsIdSize"
        } else {
            tv_all_goods_number.text = "全部商品：$allGoodsSize"
        }
    }

    override fun initView() {
        notPropetmd = SharedPreUtil.getInsatance().get(this, "NOTPROPETMD", "N").toString()
        RecycleViewManager.recycleVerticalLayout.invoke(rc_goods, mAdapter)
        // Pull-to-refresh reloads with start(true), and load-more asks for the next page with
        // start(false).
        sl_layout.setOnRefreshListener {
            viewModel.start(true)
        }.setOnLoadMoreListener {
            viewModel.start(false)
        }

        // Loading starts before the observers attach; LiveData still delivers the latest value
        // once this activity is active.
        viewModel.start(true)
        viewModel.goodsLiveDataItem.observe(this, object : android.arch.lifecycle.Observer<List<GoodsShopWindowItemBean>> {
            override fun onChanged(t: List<GoodsShopWindowItemBean>?) {
                if (t != null) {
                    mAdapter.addList(t)
                }
                // The empty view checks the adapter's list, so an empty or null delivery shows the
                // empty state. The header or footer is closed in every case.
                view_not_data.refreshLayout.invoke(NotDataView.DataEnum.NOT_ADD_GOODS, mAdapter.list, rc_goods)
                sl_layout.closeHeaderOrFooter()
            }
        })
        viewModel.goodsAllNumber.observe(this, object : android.arch.lifecycle.Observer<Int> {
            override fun onChanged(t: Int?) {
                // A null count is treated as 0, and the label is redrawn so that it shows the new
                // total when nothing is selected.
                allGoodsSize = t ?: 0
                selectGoodsUiUpdate()
            }
        })
    }

    override fun initListener() {
        tv_go_sort.setOnClickListener(this)
        tv_delete.setOnClickListener(this)
        tv_add_goods.setOnClickListener(this)
        tv_manage_sort.setOnClickListener(this)
        tb_bar.setClickListener(object : TitleBarClickListener() {
            override fun rightClick(tvRight: TextView) {
                val bundle = Bundle()
                bundle.putBoolean("isSelf", true)
                startActivity(LiveStoreManageActivity::class.java, bundle)
            }
        })
        view_not_data.clickListener = object : NotDataView.OnNotDataClickListener {
            override fun click() {
                // autoRefresh fires the refresh listener above, which calls start(true).
                sl_layout.autoRefresh()
            }
        }
        viewModel.viewModelResult = object : BaseViewModel.OnViewModelResult {
            override fun result(t: Any) {
                // Only a result equal to 602 is handled: the list is cleared and the NOT_NET_WORK
                // empty state is shown. Any other result is ignored.
                if (t == 602) {
                    mAdapter.clear()
                    view_not_data.refreshLayout.invoke(NotDataView.DataEnum.NOT_NET_WORK, mAdapter.list, rc_goods)
                }
            }

        }

    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.tv_go_sort -> {
                if (goodsId.isEmpty()) {
                    MyToast.show(this, "请选择要分类的商品")
                    return
                }
                val bundle = Bundle()
                bundle.putString("goodsId", goodsId)
                // Request code 121; a matching result makes the view model unselect items.
                startActivity(LiveDeliverySortActivity::class.java, bundle, 121)
            }
            R.id.tv_manage_sort -> {
                if (isSureClick())
                    startActivity(GoodsSortManagementActivity::class.java)
            }
            R.id.tv_add_goods -> {
                // The flag is checked in onResume, which runs again when the add screen closes.
                isAddNewGoods = true
                startActivity(AddGoodsLinkActivity::class.java)
            }
            R.id.tv_delete -> {
                if (goodsId.isEmpty()) {
                    MyToast.show(this, "请选择要删除的商品")
                    return
                }
                showDeleteDialog()
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Both the request code and the result code must be 122. The bounds check keeps a stale
        // position from indexing past allList if the list shrank in the meantime.
        if (requestCode == 122 && resultCode == 122) {
            if (clickPosition != -1 && clickPosition < viewModel.allList.size) {
                val mainJson = data?.getStringExtra("main_img")
                val mainTitle = data?.getStringExtra("main_title")
                // The image is replaced only when imageEdit is true. The title is always written
                // and is null if the extra is absent.
                if (data?.getBooleanExtra("imageEdit", false) == true) {
                    viewModel.allList[clickPosition].img = mainJson
                }
                viewModel.allList[clickPosition].title = mainTitle
                viewModel.allList[clickPosition].isUpdated = true
                mAdapter.notifyPositionItemChanged(clickPosition)
                clickPosition = -1
            }
        }
        if (requestCode == 121 && resultCode == 121) {
            viewModel.itemUnSelect.invoke()
        }

    }

    override fun onResume() {
        super.onResume()
        // onResume also runs at first start, but the flag is false then, so initView's load is not
        // repeated. The negation resets the flag to false.
        if (isAddNewGoods) {
            viewModel.start(true)
            isAddNewGoods = !isAddNewGoods
        }
    }

    // Confirmation shown before editing a row; it can be dismissed only by its own buttons.
    internal fun showIsRefreshDialog(bean: GoodsShopWindowItemBean, position: Int) {
        val dialogView = LayoutInflater.from(this)
                .inflate(R.layout.dialog_refresh_dialog, null)
        BaseDialog.getInstance()
                ?.setLayoutView(dialogView)
                ?.setWindow(0.8, 0.0)
                ?.isCancelable(false)
                ?.setOnSureClickListener(dialogView.findViewById<TextView>(R.id.tv_sure), object : BaseDialog.OnSureClickListener {
                    override fun onClick(dialog: Dialog?) {
                        // Checking not_prompted stores "Y", so later refresh taps skip this dialog
                        // and go straight to the edit screen.
                        if (dialogView.findViewById<RadioButton>(R.id.not_prompted).isChecked) {
                            SharedPreUtil.getInsatance().put(this@GoodsShopWindowManagementActivity, "NOTPROPETMD", "Y")
                        }

                        if (!isSureClick()) return
                        val bundle = Bundle()
                        clickPosition = position
                        bundle.putString("id", bean.goods_id)
                        bundle.putString("goodsType", if (bean.shop_type == "Z") "1" else "0")
                        bundle.putString("shop_type", bean.shop_type)
                        startActivity(ManualEditLiveGoodsActivity::class.java, bundle, 122)
                        dialog?.dismiss()
                    }
                })
                ?.setOnCancelClickListener(dialogView.findViewById<TextView>(R.id.tv_cancel), object : BaseDialog.OnCancelClickListener {
                    override fun onClick(dialog: Dialog?) {
                        dialog?.dismiss()
                    }

                })
                ?.showCenter()
    }

    @SuppressLint("SetTextI18n")
    private fun showDeleteDialog() {
        val view = LayoutInflater.from(this)
                .inflate(R.layout.dialog_delete_goods_sort, null)
        view.findViewById<TextView>(R.id.tv_dialog_title).text = "是否确定删除选中商品?"
        view.findViewById<TextView>(R.id.tv_label).text = "删除商品之后将无法找回"
        BaseDialog.getInstance()
                ?.isCancelable(true)
                ?.setWindow(0.7, 0.4)
                ?.setLayoutView(view)
                ?.setOnSureClickListener(view.findViewById<TextView>(R.id.tv_sure), object : BaseDialog.OnSureClickListener {
                    override fun onClick(dialog: Dialog?) {
                        // The count and selection are updated right after the call, without
                        // waiting for its result. For example, a total of 10 with "3,7" selected
                        // becomes 8, and the selection is cleared.
                        viewModel.removeGoods(goodsId, this@GoodsShopWindowManagementActivity)
                        try {
                            val goodsIdSize = goodsId.split(",").size
                            allGoodsSize -= goodsIdSize
                            goodsId = ""
                            selectGoodsUiUpdate()
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                        dialog?.dismiss()
                    }
                })
                ?.setOnCancelClickListener(view.findViewById<TextView>(R.id.tv_cancel))
                ?.showCenter()
    }
}

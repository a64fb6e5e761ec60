/*
 * Lets the user pick one category from a paged list, or create a new one, and then either attach
 * it to a goods item or hand it back to the caller. A SortManagementViewModel loads pages into
 * sortLiveData, and the observer pushes each page into the adapter, preselecting the item whose
 * cate_id matches the incoming sortId. Tapping an item clears sortId and stores the view model's
 * selection in bean, which also recolors the title bar's right text. The right-title click then
 * calls goodsAddSort when a goodsId was passed and sortId is 0, and otherwise finishes with result
 * code 120 carrying the bean.
 */
package com.elnotor.banyou.ui.live.activity

import android.app.Dialog
import android.arch.lifecycle.Observer
import android.arch.lifecycle.ViewModelProvider
import android.content.Intent
import android.os.Bundle
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.elnotor.banyou.R
import com.elnotor.banyou.base.BaseActivity
import com.elnotor.banyou.ui.live.adapter.LiveDeliverySortAdapter
import com.elnotor.banyou.ui.live.base.BaseViewModel
import com.elnotor.banyou.ui.live.entity.ShopWindowSortBean
import com.elnotor.banyou.ui.live.viewmodel.SortManagementViewModel
import com.elnotor.banyou.utils.RecycleViewManager
import com.elnotor.banyou.view.new_view.MyToast
import com.elnotor.banyou.view.new_view.NotDataView
import com.elnotor.banyou.view.new_view.TitleBar
import com.elnotor.banyou.view.new_view.TitleBarClickListener
import com.garderio.baseandroid.base.BaseAdapter
import com.garderio.baseandroid.view.dialog.BaseDialog
import com.scwang.smartrefresh.layout.SmartRefreshLayout

class LiveDeliverySortActivity : BaseActivity(), View.OnClickListener {

    override fun getInflaterLayout(): Int {
        return R.layout.activity_live_delivery_sort
    }

    override fun isResetStatsBarColor(): Boolean {
        return true
    }

    /**
     * Preselected category id, where 0 means none. Any item tap resets it to 0, which stops later
     * pages from re-applying the preselection and switches the confirm path toward goodsAddSort.
     */
    internal var sortId = 0
    internal var goodsId = ""

    override fun parseInt(bundle: Bundle?) {
        // Missing extras fall back to 0 and an empty goodsId, and both values mean "not provided"
        // to the confirm logic.
        sortId = bundle?.getInt("sortId") ?: 0
        goodsId = bundle?.getString("goodsId") ?: ""
    }

    internal val mAdapter by lazy {
        LiveDeliverySortAdapter().also {
            it.setOnItemClickListener(object : BaseAdapter.OnClickListener() {
                override fun onClick(position: Int) {
                    sortId = 0
                    // itemSelect yields the selected bean or null. Null grays the confirm text, a
                    // bean turns it red, so the color shows whether confirming will succeed.
                    bean = viewModel.itemSelect(position)
                    findViewById<TitleBar>(R.id.tb_bar).findViewById<TextView>(R.id.tv_right_title)
                        .setTextColor(
                            resources.getColor(
                                if (bean == null) {
                                    R.color.gray_8C8C8C
                                } else {
                                    R.color.red_F92C56
                                }
                            )
                        )
                }
            })
        }
    }

    internal val viewModel by lazy {
        ViewModelProvider.AndroidViewModelFactory.getInstance(application).create(
            SortManagementViewModel::class.java
        )
    }

    override fun initView() {
        RecycleViewManager.recycleVerticalLayout.invoke(
            findViewById<RecyclerView>(R.id.rc_list_sort),
            mAdapter
        )

        findViewById<SmartRefreshLayout>(R.id.sl_layout).setOnRefreshListener {
            // Pull-to-refresh passes true and load-more passes false. The first load below uses
            // the refresh form.
            viewModel.start(true)
        }.setOnLoadMoreListener {
            viewModel.start(false)
        }
        viewModel.start(true)

        viewModel.sortLiveData.observe(this, Observer {
            it?.run {
                // Preselection applies only while sortId is nonzero. Each delivered page is marked
                // before it is handed to addList, so items from later pages can also match.
                if (sortId != 0) {
                    forEach {
                        it.isSelect = it.cate_id == sortId
                    }
                }
                mAdapter.addList(this)
            }

            // Runs even when the emitted value is null, so the empty-state view is re-evaluated
            // and the refresh header or footer is closed after every emission.
            findViewById<NotDataView>(R.id.view_not_data).refreshLayout.invoke(
                NotDataView.DataEnum.NOT_ADD_GOODS,
                mAdapter.list,
                findViewById(R.id.rc_list_sort)
            )
            findViewById<SmartRefreshLayout>(R.id.sl_layout).closeHeaderOrFooter()
        })
    }

    override fun initListener() {
        findViewById<TextView>(R.id.tv_add_sort).setOnClickListener(this)
        findViewById<TitleBar>(R.id.tb_bar).setClickListener(object : TitleBarClickListener() {
            override fun rightClick(v: TextView) {
                // If the user never tapped an item, this falls back to whatever the view model
                // reports as selected, such as an item preselected through sortId.
                if (bean == null) {
                    bean = viewModel.getItemSelect()
                }
                if (bean == null) {
                    MyToast.show(this@LiveDeliverySortActivity, "请选择所属分类")
                } else {
                    // Example: with goodsId "12" and a tapped item, sortId is 0, so the category
                    // is attached to the goods. If sortId 5 was passed and no item was tapped, the
                    // bean is returned to the caller instead.
                    if (goodsId.isNotEmpty() && sortId == 0) {
                        viewModel.goodsAddSort(goodsId, bean?.cate_id, this@LiveDeliverySortActivity)
                    } else {
                        setResult(120, Intent().apply {
                            putExtra("bean", bean)
                        })
                        finish()
                    }
                }
            }
        })
        findViewById<NotDataView>(R.id.view_not_data).clickListener = object :
            NotDataView.OnNotDataClickListener {
            override fun click() {
                findViewById<SmartRefreshLayout>(R.id.sl_layout).autoRefresh()
            }
        }

        viewModel.viewModelResult = object : BaseViewModel.OnViewModelResult {
            override fun result(t: Any) {
                // Only the integer 602 is handled: the list is cleared and the no-network state is
                // shown. Any other result is ignored here.
                if (t as? Int == 602) {
                    mAdapter.clear()
                    findViewById<NotDataView>(R.id.view_not_data).refreshLayout.invoke(
                        NotDataView.DataEnum.NOT_NET_WORK,
                        mAdapter.list,
                        findViewById(R.id.rc_list_sort)
                    )
                }
            }
        }
    }

    /**
     * Chosen category, null until an item tap or the fallback lookup at confirm time sets it. An
     * item tap can also set it back to null.
     */
    internal var bean: ShopWindowSortBean? = null

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.tv_add_sort -> {
                showAddDialog()
            }
        }
    }

    private fun showAddDialog() {
        val dialogView =
            LayoutInflater.from(this).inflate(R.layout.view_live_delivery_sort, null)

        BaseDialog.getInstance()
            ?.isCancelable(true)
            ?.setWindow(0.7, 0.4)
            ?.setLayoutView(dialogView)
            ?.setOnSureClickListener(
                dialogView.findViewById(R.id.tv_sure),
                object : BaseDialog.OnSureClickListener {
                    override fun onClick(dialog: Dialog?) {
                        val name = dialogView.findViewById<EditText>(R.id.et_sort_name).text.toString()
                        // An empty name returns before dismiss, so the dialog stays open for
                        // correction. A name of only spaces is not empty and passes this check.
                        if (name.isEmpty()) {
                            MyToast.show(this@LiveDeliverySortActivity, "请填写分类名称")
                            return
                        }
                        // The dialog closes right after the request is issued, without waiting for
                        // its outcome.
                        viewModel.addNewSort(name, this@LiveDeliverySortActivity)
                        dialog?.dismiss()
                    }
                })
            ?.setOnClickListener(
                dialogView.findViewById(R.id.img_clear),
                object : BaseDialog.OnClickListener {
                    override fun onClick(v: View?, dialog: Dialog?) {
                        // The clear button only empties the name field and leaves the dialog open.
                        dialogView?.run {
                            findViewById<EditText>(R.id.et_sort_name)?.setText("")
                        }
                    }
                })
            ?.setOnCancelClickListener(dialogView
                .findViewById<TextView>(R.id.tv_cancel))
            ?.showCenter()
    }


}

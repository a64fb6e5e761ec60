/*
 * Lists goods resolved from a pasted link or password and lets the user add each to the shop
 * window. The keyword comes from the launch extras and then from the search box, and every request
 * sends it to AddGoodsLinkViewModel. Pull-to-refresh and confirm clear the view model's list
 * before requesting again, while load-more requests without clearing. A tapped item with no short
 * title opens ManualEditLiveGoodsActivity, and its result marks that row added. Otherwise the view
 * model adds the item directly.
 */
package com.elnotor.banyou.ui.live.activity

import android.arch.lifecycle.Observer
import android.arch.lifecycle.ViewModelProvider
import android.content.Intent
import android.os.Bundle
import android.support.v7.widget.RecyclerView
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import com.elnotor.banyou.R
import com.elnotor.banyou.base.BaseActivity
import com.elnotor.banyou.ui.live.adapter.LiveAddGoodsAdapter
import com.elnotor.banyou.ui.live.base.BaseViewModel
import com.elnotor.banyou.ui.live.entity.AddGoodsLinkBean
import com.elnotor.banyou.ui.live.viewmodel.AddGoodsLinkViewModel
import com.elnotor.banyou.utils.RecycleViewManager
import com.elnotor.banyou.view.new_view.NotDataView
import com.garderio.baseandroid.base.BaseAdapter
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener
import com.scwang.smartrefresh.layout.listener.OnRefreshListener

class LiveAddGoodsActivity : BaseActivity() {

    /**
     * Argument of every resolvePasswordOrLink call: first set from the extras, then overwritten on
     * each edit of the search box.
     */
    private var keyWord: String = ""
    /**
     * A null bundle or a missing key both leave the keyword empty.
     */
    override fun parseInt(bundle: Bundle?) {
        keyWord = bundle?.getString("keyWord", "") ?: ""
    }

    override fun getInflaterLayout(): Int = R.layout.activity_live_add_goods

    override fun isResetStatsBarColor(): Boolean = true

    /**
     * Row waiting for the manual-edit result; -1 means none. It is set before launching that
     * screen and reset after its result is applied.
     */
    var clickPosition = -1
    private val mAdapter by lazy {
        LiveAddGoodsAdapter().apply {
            setOnItemClickListener(object : BaseAdapter.OnClickListener() {
                override fun onClick(position: Int, id: Int) {
                    when (id) {
                        R.id.img_add -> {

                        }
                        R.id.tv_add_shop_window -> {
                            if (!isSureClick()) return
                            // Goods without a short title must be edited manually first
                            if (getList()[position]?.short_title.isNullOrEmpty()) {
                                clickPosition = position
                                startActivity(
                                    ManualEditLiveGoodsActivity::class.java,
                                    Bundle().apply {
                                        // goods_id may be null here, and it is put into the bundle
                                        // as it is.
                                        putString("id", getList()[position]?.goods_id)
                                        putString("anchor_goods", "0")
                                        // For example, shop_type "Z" sends "1"; any other value,
                                        // null included, sends "0".
                                        putString(
                                            "goodsType",
                                            if (getList()[position]?.shop_type == "Z") "1" else "0"
                                        )
                                    },
                                    122
                                )
                            } else {
                                // The view model gets this activity and the row index, so that
                                // index must still match its list.
                                viewModel.addShopWindow(
                                    this@LiveAddGoodsActivity,
                                    position
                                )

                            }

                        }
                    }
                }
            })
        }
    }

    override fun initView() {
        RecycleViewManager.recycleVerticalLayout.invoke(
            findViewById<RecyclerView>(R.id.rc_goods_list),
            mAdapter
        )
        findViewById<SmartRefreshLayout>(R.id.sl_layout).setOnRefreshListener(object :
            OnRefreshListener {
            override fun onRefresh(it: RefreshLayout) {
                // Clearing first makes the refresh start over, whereas load-more below keeps what
                // is already listed.
                viewModel.getAllList().clear()
                viewModel.resolvePasswordOrLink(keyWord)

            }

        }).setOnLoadMoreListener(object : OnLoadMoreListener {
            override fun onLoadMore(it: RefreshLayout) {
                viewModel.resolvePasswordOrLink(keyWord)
            }
        })
        // The first request uses whatever keyWord holds when the view is built.
        viewModel.resolvePasswordOrLink(this.keyWord)
        // Each emission replaces the adapter's rows, whose positions index the view model's list;
        // refresh and confirm empty that list first. A null emission empties the list. In both cases the empty view is recomputed
        // and the refresh header or footer is closed.
        viewModel.viewModelLiveData.observe(this, Observer {
            if (it != null) {
                mAdapter.addList(it)
                if (it == null) {
                    mAdapter.clear()
                }
            } else {
                mAdapter.clear()
            }
            // The empty view decides what to show from the adapter's current rows, so it must run
            // after the list is updated.
            findViewById<NotDataView>(R.id.view_not_data)
                .refreshLayout.invoke(NotDataView.DataEnum.NOT_ADD_GOODS, mAdapter.getList(), findViewById<RecyclerView>(R.id.rc_goods_list))
            findViewById<SmartRefreshLayout>(R.id.sl_layout).closeHeaderOrFooter()
        })
    }

    /**
     * AndroidViewModelFactory.create builds a new instance directly rather than fetching one from
     * a ViewModelStore, so it is not kept across recreation of the activity.
     */
    val viewModel by lazy {
        ViewModelProvider.AndroidViewModelFactory.getInstance(application)
            .create(AddGoodsLinkViewModel::class.java)

    }

    override fun initListener() {
        findViewById<EditText>(R.id.et_copy_link).addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                // Every keystroke updates the keyword, so later refreshes and load-mores use the
                // edited text even before confirm is tapped.
                keyWord = s.toString()
                findViewById<ImageView>(R.id.img_close).visibility =
                    if (s.isNullOrEmpty()) View.GONE else View.VISIBLE
                // The label is empty-text "取消" or "确定", and the click handler below branches on
                // this exact string.
                findViewById<TextView>(R.id.tv_cancel).text = if (keyWord.isEmpty()) "取消" else "确定"
                findViewById<TextView>(R.id.tv_cancel).setTextColor(
                    resources.getColor(
                        if (s.isNullOrEmpty()) R.color.gray_8C8C8C else R.color.red_F92C56
                    )
                )
            }

            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

        })
        findViewById<TextView>(R.id.tv_cancel).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                // With the cancel label, a click only empties the box, which in turn resets the
                // label through the watcher.
                if (findViewById<TextView>(R.id.tv_cancel).text.toString().equals("取消")) {
                    findViewById<EditText>(R.id.et_copy_link).setText("")
                } else {
                    // The confirm label reloads from scratch with the typed keyword, just like
                    // pull-to-refresh.
                    viewModel.getAllList().clear()
                    viewModel.resolvePasswordOrLink(keyWord)
                }

            }

        })
        findViewById<NotDataView>(R.id.view_not_data).clickListener = object :
            NotDataView.OnNotDataClickListener {
            override fun click() {
                // autoRefresh ends up in the onRefresh listener set in initView, which clears and
                // reloads.
                findViewById<SmartRefreshLayout>(R.id.sl_layout).autoRefresh()
            }

        }
        viewModel.viewModelResult = object : BaseViewModel.OnViewModelResult {
            override fun result(data: Any) {
                // Only the value 602 is handled; every other result is ignored.
                when {
                    data == 602 -> {
                        // The rows are cleared first so that the empty view sees an empty list and
                        // shows the network state.
                        mAdapter.clear()
                        findViewById<NotDataView>(R.id.view_not_data).refreshLayout.invoke(
                            NotDataView.DataEnum.NOT_NET_WORK,
                            mAdapter.getList(),
                            findViewById<RecyclerView>(R.id.rc_goods_list)
                        )
                    }
                }
            }

        }
        findViewById<ImageView>(R.id.img_close).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                findViewById<EditText>(R.id.et_copy_link).setText("")
            }

        })
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The edit screen has to return result code 122 for the row to be marked.
        if (requestCode == 122 && resultCode == 122) {
            // This skips the update when no row is pending, or when the list shrank below the
            // saved index, for example after a refresh.
            if (clickPosition == -1 || clickPosition >= mAdapter.getList().size) return
            // This changes the item in the view model's list at the adapter position and then
            // redraws only that row.
            viewModel.getAllList()[clickPosition]?.is_add = 1
            mAdapter.notifyPositionItemChanged(clickPosition)
            clickPosition = -1
        }

    }

}

package com.elnotor.banyou.ui.activity

import android.content.Intent
import android.support.v4.widget.SwipeRefreshLayout
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.elnotor.banyou.R
import com.elnotor.banyou.api.NetObserver
import com.elnotor.banyou.base.BaseActivity
import com.elnotor.banyou.utils.GlideUtil
import com.elnotor.banyou.view.new_view.MyToast
import com.garderio.baseandroid.base.BaseAdapter
import com.star.baselibrary.entity.BaseResponse
import io.reactivex.disposables.Disposable

/**
 * A titled, paged list of messages (likes, comments, follows, rewards, notices, fans). Subclasses
 * make the request for an offset and turn each item into a [Row]; a tap on a row with a user
 * opens that user's page.
 */
abstract class MsgListActivity<T> : BaseActivity() {

    class Row(val avatar: String?, val title: String?, val content: String?, val time: String?, val userId: String? = null, val link: String? = null)

    protected abstract val pageTitle: Int

    /** Requests the page starting at [offset]. */
    protected abstract fun load(offset: Int, observer: NetObserver<BaseResponse<List<T>>>)

    protected abstract fun row(item: T): Row

    private val mAdapter = RowAdapter()
    private val loaded = ArrayList<T>()

    /** The item a shown row was made of. */
    protected fun itemOf(row: Row): T = loaded[mAdapter.getList().indexOf(row)]

    override fun getInflaterLayout(): Int = R.layout.activity_msg_list

    override fun initView() {
        findViewById<TextView>(R.id.tv_msg_list_title).setText(pageTitle)
        findViewById<View>(R.id.iv_msg_list_back).setOnClickListener { finish() }
        val list = findViewById<RecyclerView>(R.id.rv_msg_list)
        list.layoutManager = LinearLayoutManager(this)
        list.adapter = mAdapter
        list.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                if (dy > 0 && !recyclerView.canScrollVertically(1)) request(false)
            }
        })
        findViewById<SwipeRefreshLayout>(R.id.srl_msg_list).setOnRefreshListener { request(true) }
        mAdapter.onItemClickListener = object : BaseAdapter.OnClickListener() {
            override fun onClick(position: Int) = onRowClick(mAdapter.getList()[position])
        }
    }

    /** Opens the row's user page. */
    protected open fun onRowClick(row: Row) {
        if (!row.userId.isNullOrEmpty()) {
            startActivity(Intent().setClassName(this, "com.elnotor.banyou.ui.set.activity.OtherUserInformationActivity").putExtra("user_id", row.userId))
        }
    }

    override fun initData() = request(true)

    private var loading = false

    /** Loads the list again from its start. */
    protected fun reload() = request(true)

    private fun request(refresh: Boolean) {
        if (loading) return
        loading = true
        load(if (refresh) 0 else mAdapter.size(), object : NetObserver<BaseResponse<List<T>>>(this, false) {
            override fun disposable(d: Disposable) = addCompositeDisposable(d)

            override fun onSuccess(response: BaseResponse<List<T>>) {
                done()
                if (refresh) loaded.clear()
                loaded.addAll(response.data.orEmpty())
                val rows = response.data.orEmpty().map { row(it) }
                if (refresh) mAdapter.addList(rows) else mAdapter.addAllList(rows)
                findViewById<View>(R.id.tv_msg_list_empty).visibility = if (mAdapter.size() == 0) View.VISIBLE else View.GONE
            }

            override fun onError(code: Int, msg: String?) {
                done()
                MyToast.show(this@MsgListActivity, msg)
            }
        })
    }

    private fun done() {
        loading = false
        findViewById<SwipeRefreshLayout>(R.id.srl_msg_list).isRefreshing = false
    }

    /** Rows of avatar, title, text and time. */
    class RowAdapter : BaseAdapter<Row, BaseAdapter.MyViewHolder>() {
        override fun initContentView(viewType: Int): Int = R.layout.item_msg_list

        override fun onBaseBindViewHolder(position: Int, bean: Row, holder: MyViewHolder) {
            val v = holder.itemView
            val avatar = v.findViewById<ImageView>(R.id.iv_msg_avatar)
            avatar.visibility = if (bean.avatar.isNullOrEmpty()) View.GONE else View.VISIBLE
            GlideUtil.getInstance().loadRound(v.context, bean.avatar, avatar)
            v.findViewById<TextView>(R.id.tv_msg_title).text = bean.title ?: ""
            v.findViewById<TextView>(R.id.tv_msg_content).text = bean.content ?: ""
            v.findViewById<TextView>(R.id.tv_msg_time).text = bean.time ?: ""
            v.setOnClickListener { onItemClickListener?.onClick(position) }
        }
    }
}

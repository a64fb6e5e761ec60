/*
 * Shows a centered dialog that lists who received a red packet, with a "received X/Y" total line
 * and pull-to-refresh and load-more paging. Callers chain context() and uiData() before show().
 * show() inflates the layout, hands it to the shared BaseTTDialog instance and wires the
 * listeners; when the data is a Red it copies the ids and requests the first page.
 * queryRecordInfor() sends the room id, packet id and offset, then feeds the reply into the
 * adapter. Ids, offset, views and adapter are object-level state, so they carry over between
 * show() calls.
 */
package com.elnotor.banyou.ui.other.dialog

import android.annotation.SuppressLint
import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.elnotor.banyou.R
import com.elnotor.banyou.api.AppApiService
import com.elnotor.banyou.api.NetObserver
import com.elnotor.banyou.ui.live.entity.Red
import com.elnotor.banyou.ui.other.adapter.RedPackLuckyRankAdapter
import com.elnotor.banyou.utils.RecycleViewManager
import com.garderio.baseandroid.view.dialog.BaseTTDialog
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshListener
import com.elnotor.banyou.view.new_view.MyToast
import com.star.baselibrary.entity.BaseResponse
import com.star.baselibrary.entity.RedPacketList

import io.reactivex.disposables.Disposable

object RedPackageLuckyRankDialog : View.OnClickListener {
    private var context: Activity? = null
    private var view: View? = null
    /**
     * Only a Red here makes show() query anything; any other value, including null, leaves the
     * list empty.
     */
    private var bean: Any? = null//传递的实体类
    private var clickResult: ((String) -> Unit)? = null//点击返回内容

    private var tv_total_money: TextView? = null
    private var refreshLayout_blacklist: SmartRefreshLayout? = null
    /**
     * Offset sent to the server: 0 for a refresh, otherwise the adapter's item count, so with 20
     * rows loaded the next page starts at 20.
     */
    private var offset = 0
    /**
     * Created once and reused by every show(), which is why show() clears it first.
     */
    private val adapter by lazy {
        RedPackLuckyRankAdapter()
    }

    private var redPackageId = 0
    private var roomId = 0

    fun context(c: Activity?): RedPackageLuckyRankDialog {
        this.context = c
        return this
    }

    fun uiData(content: Any?): RedPackageLuckyRankDialog {
        this.bean = content
        return this
    }

    fun dismiss() {
        if (this.context?.isDestroyed == true && this.context?.isFinishing == true) {//验证资源是否被回收
            return
        }
        // Closes whatever dialog the shared instance currently holds, not only this one.
        BaseTTDialog.getInstance()?.dismiss()
    }

    fun show() {
        if (context != null) {
            if (context?.isDestroyed!!) {//验证资源是否被回收
                return
            }
        }
        val inflater = LayoutInflater.from(context)
        view = inflater.inflate(R.layout.dialog_red_package_lucky_rank, null)
        tv_total_money = view?.findViewById(R.id.tv_total_money)
        refreshLayout_blacklist = view?.findViewById(R.id.refreshLayout_blacklist)
        // Dismisses any dialog already on the shared instance before attaching the new view.
        BaseTTDialog.getInstance()
                ?.dismiss()?.isCancelable(true)
                ?.setLayoutView(view)
                ?.setWindow(0.0, 0.0)
                ?.showCenter()


        view?.let {
            it.findViewById<SmartRefreshLayout>(R.id.refreshLayout_blacklist).setOnRefreshListener(OnRefreshListener {
                offset = 0
                queryRecordInfor()
            }).setOnLoadMoreListener {
                // Continues from the rows already shown instead of keeping a page counter.
                offset = adapter.itemCount
                queryRecordInfor()
            }
            RecycleViewManager.recycleVerticalLayout(it.findViewById(R.id.rc_lucky_rank), adapter)
            it.findViewById<ImageView>(R.id.img_close).setOnClickListener(this)//关闭按钮
            // Clearing and resetting the offset first keeps rows from an earlier packet out of the
            // new list.
            adapter.clear()
            offset = 0
            if (bean is Red) {
                redPackageId = (bean as Red).id
                roomId = (bean as Red).room_id
                // The ids must be set before the query, because queryRecordInfor() reads them from
                // the object.
                queryRecordInfor()
            }
        }
    }

    internal fun queryRecordInfor() {
        // Read at call time, so a refresh and a load-more differ only in the offset just assigned.
        val map = mapOf("room_id" to roomId, "red_id" to redPackageId, "offset" to offset)
        context?.let {
            AppApiService.getInstance().receiveRedPacketList(map, object : NetObserver<BaseResponse<RedPacketList>>(it, false) {
                @SuppressLint("LogConditional")
                override fun onSuccess(t: BaseResponse<RedPacketList>?) {
                    val data = t?.data!!
                    // An empty page turns load-more off; any non-empty page turns it back on.
                    if (data.redList.size > 0) {
                        refreshLayout_blacklist!!.setEnableLoadMore(true)
                        // The total line is only rewritten on the first page, since later pages
                        // come back with the same counts.
                        if (offset == 0) {
                            tv_total_money!!.text = "已领取${data.reciveCount}/${data.redCount}个红包"
                            adapter.addList(data.redList)
                        } else {
                            adapter.addAllList(data.redList)
                        }
                    } else {
                        refreshLayout_blacklist!!.setEnableLoadMore(false)
                    }
                    // Both calls run whichever gesture started the request, so either spinner
                    // stops.
                    refreshLayout_blacklist!!.finishRefresh()
                    refreshLayout_blacklist!!.finishLoadMore()
                }

                override fun onError(code: Int, msg: String?) {
                    // A null message is shown as an empty string; the list keeps its current rows.
                    MyToast.show(context, msg ?: "")
                    refreshLayout_blacklist?.finishRefresh()
                    refreshLayout_blacklist?.finishLoadMore()
                }

                override fun disposable(d: Disposable?) {

                }
            })
        }
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.img_close -> {//关闭按钮
                dismiss()
            }
        }
    }
}

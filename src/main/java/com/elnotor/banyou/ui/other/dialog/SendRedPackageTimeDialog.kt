/*
 * Shows a centered dialog with six fixed delay choices for sending a red packet and passes the
 * tapped choice to the clickResult callback. Callers chain context(), optionally setDialogTitle(),
 * and clickResult() before show(). show() inflates the layout, hands it to the shared BaseDialog
 * instance, sets the title and refills the adapter. Title and callback are stored on the object,
 * so values set once stay in effect for later show() calls.
 */
package com.elnotor.banyou.ui.other.dialog

import android.app.Activity
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView

import com.elnotor.banyou.R
import com.elnotor.banyou.ui.other.adapter.SendRedPackTimeAdapter
import com.elnotor.banyou.ui.other.entity.TimeBean
import com.elnotor.banyou.utils.DensityUtils
import com.elnotor.banyou.utils.RecycleViewManager
import com.garderio.baseandroid.base.BaseAdapter
import com.garderio.baseandroid.view.dialog.BaseDialog

object SendRedPackageTimeDialog {
    private var context: Activity? = null
    private var view: View? = null
    private var dialogTitle: String? = null
    private var bean: Any? = null//传递的实体类
    /**
     * Called with the TimeBean at the tapped position; nothing here closes the dialog.
     */
    private var clickResult: ((TimeBean) -> Unit)? = null//点击返回内容
    private val adapter by lazy {
        val adapter = SendRedPackTimeAdapter()
        // The listener reads clickResult at tap time, so the latest callback applies even though
        // the adapter is built only once.
        adapter.setOnItemClickListener(object : BaseAdapter.OnClickListener() {
            override fun onClick(position: Int) {
                clickResult?.invoke(adapter.getListT(position)!!)
            }
        })
        adapter
    }

    fun clickResult(content: (TimeBean) -> Unit): SendRedPackageTimeDialog {
        this.clickResult = content
        return this
    }

    fun setDialogTitle(title: String): SendRedPackageTimeDialog {
        this.dialogTitle = title
        return this
    }

    fun context(c: Activity?): SendRedPackageTimeDialog {
        this.context = c
        return this
    }

    fun uiData(content: Any?): SendRedPackageTimeDialog {
        this.bean = content
        return this
    }

    fun dismiss() {
        if (this.context?.isDestroyed == true && this.context?.isFinishing == true) {//验证资源是否被回收
            return
        }
        // Closes whatever dialog the shared BaseDialog instance currently holds.
        BaseDialog.getInstance()?.dismiss()
    }

    fun show() {
        if (context != null) {
            if (context?.isDestroyed!!) {//验证资源是否被回收
                return
            }
        }
        val inflater = LayoutInflater.from(context)
        this.view = inflater.inflate(R.layout.dialog_send_red_package_time, null)
        BaseDialog.getInstance()
                ?.dismiss()?.isCancelable(true)
                ?.setLayoutView(view)
                ?.setWindow(0.8, 0.0)
                ?.showCenter()

        view?.let {
            RecycleViewManager.recycleVerticalLayout(it.findViewById(R.id.rc_time_list), adapter)
            // A null or empty title falls back to the string resource.
            it.findViewById<TextView>(R.id.tv_time).text = if (dialogTitle.isNullOrEmpty()) it.context?.getString(R.string.string_choose_effective_time) else dialogTitle!!
            // Clearing first stops repeated show() calls from stacking duplicate entries.
            adapter.clear()
            // Each entry pairs a label with a duration in seconds as a string, e.g. 5 minutes
            // gives "300" (5 × 60).
            adapter.addT(TimeBean("1分钟", "60"))
            adapter.addT(TimeBean("5分钟", "300"))
            adapter.addT(TimeBean("10分钟", "600"))
            adapter.addT(TimeBean("20分钟", "1200"))
            adapter.addT(TimeBean("30分钟", "1800"))
            // The immediate option uses "0" seconds.
            adapter.addT(TimeBean("立即发放", "0"))
            setRecycleHigh()
        }
    }

    private fun setRecycleHigh() {
        // Only lists longer than six items get a fixed height; the six entries added in show()
        // leave the layout height unchanged.
        if (adapter.size() > 6) {
            this.view?.let {
                val recycler_view = it.findViewById<RecyclerView>(R.id.rc_time_list)
                val lp = recycler_view.layoutParams //取rc_time_list当前的布局参数
                // A 300dp height is converted to pixels for the current screen density.
                lp.height = DensityUtils.dip2px(it.context!!, 300f)
                it.findViewById<RecyclerView>(R.id.rc_time_list).layoutParams = lp
            }
        }
    }
}

package com.elnotor.banyou.ui.dynamic.expand

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.elnotor.banyou.R
import com.elnotor.banyou.ui.dynamic.entity.Msgdetail
import com.elnotor.banyou.ui.dynamic.view.DynamicItemFooterView
import com.elnotor.banyou.ui.dynamic.view.DynamicItemHeadView

/**
 * 详情页卡片的公共部分：加载 layoutId，绑定头部（可折叠文本）和底部（点赞、评论数）
 */
abstract class DynamicDetailLayoutExpand : DynamicDetailBaseExpand<Msgdetail>() {
    protected var view: View? = null

    abstract val layoutId: Int

    open val footerId: Int = R.id.dv_dynamic_footer_view

    override fun getView(context: Context): View? {
        view = LayoutInflater.from(context).inflate(layoutId, null)
        view?.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        super.getView(context)
        return view
    }

    override fun updatedUiData(s: Msgdetail?) {
        super.updatedUiData(s)
        val v = view ?: return
        for (id in intArrayOf(R.id.tv_unfold, R.id.cl_topic, R.id.tv_address)) v.findViewById<View>(id)?.visibility = View.GONE
        val head = v.findViewById<DynamicItemHeadView>(R.id.dv_dynamic_head_view)
        head.uiSetData(s, 0) { fold, _ -> head.foldText(fold) }
        footer()?.uiSetData(s, s?.position ?: 0, index)
        bindContent(v, s)
    }

    protected abstract fun bindContent(view: View, s: Msgdetail?)

    private fun footer(): DynamicItemFooterView? = view?.findViewById(footerId)

    override fun updateLikeView() {
        footer()?.updateLike(t)
    }

    override fun updateCommentNumberVisible(list: List<*>?) {
        footer()?.updateCommentNumberVisible(list)
    }

    override fun updateCommentNumber(number: Int) {
        footer()?.updateCommentNumber(number)
    }

    override fun reduceCommentNumber(number: Int) {
        footer()?.reduceCommentNumber(number)
    }
}

package com.elnotor.banyou.ui.dynamic.expand

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.elnotor.banyou.R
import com.elnotor.banyou.ui.live.entity.CircleInfoBean

/**
 * 圈子详情页的头部（circleType 1）：圈子名、简介与关注按钮
 */
class TipCircleLayoutTwoExpand : DynamicDetailBaseExpand<Any>() {
    private var view: View? = null
    private var listener: OnTipCircleLayoutTwoListener? = null

    override fun getView(context: Context): View? {
        view = LayoutInflater.from(context).inflate(R.layout.view_tip_circle_detail, null)
        view?.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        super.getView(context)
        return view
    }

    override fun initView() {
        view?.findViewById<ImageView>(R.id.img_attention)?.setOnClickListener { listener?.onAttentionClick() }
    }

    override fun updatedUiData(s: Any?) {
        super.updatedUiData(s)
        val v = view ?: return
        if (s !is CircleInfoBean) return
        v.findViewById<TextView>(R.id.tv_circle_name).text = s.circle_name
        v.findViewById<TextView>(R.id.tv_circle_dynamic_number).text = s.circle_describe
        v.findViewById<ImageView>(R.id.img_attention).setImageResource(
            if (s.myfollow == 0) R.mipmap.icon_participate_attention_red else R.mipmap.icon_participate_attention_give)
    }

    fun setTipCircleLayoutTwoListener(listener: OnTipCircleLayoutTwoListener) {
        this.listener = listener
    }

    fun interface OnTipCircleLayoutTwoListener {
        fun onAttentionClick()
    }
}

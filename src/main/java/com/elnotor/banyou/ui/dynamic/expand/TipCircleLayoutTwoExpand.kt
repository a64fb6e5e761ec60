package com.elnotor.banyou.ui.dynamic.expand

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.elnotor.banyou.R
import com.elnotor.banyou.application.MyApplication
import com.elnotor.banyou.ui.dynamic.activity.CircleManagementActivity
import com.elnotor.banyou.ui.dynamic.activity.MemberManagementactivity
import com.elnotor.banyou.ui.live.entity.CircleInfoBean

/**
 * 圈子详情页的头部（circleType 1）：圈子名、简介与关注按钮；圈子成员（MemberManagementactivity），
 * 圈主另有圈子管理（CircleManagementActivity，解散时它关掉本页）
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

    private var circle: CircleInfoBean? = null

    override fun initView() {
        view?.findViewById<ImageView>(R.id.img_attention)?.setOnClickListener { listener?.onAttentionClick() }
        view?.findViewById<View>(R.id.tv_circle_members)?.setOnClickListener {
            circle?.let { c -> it.context.startActivity(Intent(it.context, MemberManagementactivity::class.java).putExtra("circleId", c.circle_id)) }
        }
        view?.findViewById<View>(R.id.tv_circle_manage)?.setOnClickListener {
            circle?.let { c -> it.context.startActivity(Intent(it.context, CircleManagementActivity::class.java).putExtra("CircleManagement", c)) }
        }
    }

    override fun updatedUiData(s: Any?) {
        super.updatedUiData(s)
        val v = view ?: return
        if (s !is CircleInfoBean) return
        circle = s
        v.findViewById<View>(R.id.tv_circle_members).visibility = View.VISIBLE
        v.findViewById<View>(R.id.tv_circle_manage).visibility =
            if (s.user_id.toString() == MyApplication.getInstance().userId) View.VISIBLE else View.GONE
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

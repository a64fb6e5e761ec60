/*
 * Renders one condition's requirements as a nested list with two row layouts. Entries of type
 * "live" and "verify" use item_verified_basis, which has an action button or a status label. Every
 * other type uses item_verified_ext_basis, which shows whether a condition is met. getItemViewType
 * picks a view type, onCreateViewHolder maps it to a holder class, and onBindViewHolder branches
 * on that holder class. Clicks are only reported through onItemClickListener.
 */
package com.elnotor.banyou.ui.live.adapter

import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import com.elnotor.banyou.R
import com.elnotor.banyou.ui.live.entity.Requirement
import com.elnotor.banyou.utils.GlideUtil
import kotlinx.android.synthetic.main.item_verified_basis.view.*
import kotlinx.android.synthetic.main.item_verified_ext_basis.view.*

import java.util.LinkedList

class VerifiedBasisAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private var AUTHENTICATE = 0
    var onItemClickListener: OnVerifiedClick? = null
    private val LIVE_ANCHOR = 1
    val mList: MutableList<Requirement> by lazy { LinkedList<Requirement>() }


    /**
     * The list is cleared before adding, so each call replaces the previous contents instead of
     * appending to them.
     */
    fun addList(list: List<Requirement>) {
        mList.clear()
        mList.addAll(list)
        notifyDataSetChanged()
    }

    /**
     * For example, "live" gives 1 and "verify" gives 0, and both inflate the button layout. A null
     * or unknown type gives 2, which inflates the condition layout.
     */
    override fun getItemViewType(position: Int): Int =
            when (mList[position].type) {
                "live" -> LIVE_ANCHOR
                "verify" -> AUTHENTICATE
                else -> 2
            }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when {
            viewType == AUTHENTICATE || viewType == LIVE_ANCHOR ->
                LayoutInflater.from(parent.context).inflate(R.layout.item_verified_basis, null).let { view ->
                    view.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                    AuthenticateHolder(view)
                }
            else -> LayoutInflater.from(parent.context).inflate(R.layout.item_verified_ext_basis, null).let { view ->
                view.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                ConditionHolder(view)
            }
        }
    }

    override fun getItemCount(): Int = mList.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val bean = mList[position]

        if (holder is AuthenticateHolder) {
            with(holder.itemView) {
                //点击事件
                (tv_verified_bottom as TextView).setOnClickListener {
                    // The position is the one captured at bind time, and it is passed with the
                    // button id so the owner can tell which child was clicked.
                    onItemClickListener?.click(position, R.id.tv_verified_bottom)
                }
                //图标
                GlideUtil.getInstance().loadUrlNoDefaultImg(
                        context, bean.icon,
                        img_icon, R.mipmap.icon_normal_smrz)

                tv_content.text = if (bean.title.isNullOrEmpty()) "" else bean.title
                // An isFinish of 0 or 3 shows the button and hides the status text. Any other
                // value does the reverse, so exactly one of the two views is visible.
                tv_verified_bottom.visibility = if (bean.isFinish == 0 || bean.isFinish == 3) {
                    View.VISIBLE
                } else {
                    View.GONE
                }
                tv_verified_stats.visibility = if (bean.isFinish == 0 || bean.isFinish == 3) {
                    View.GONE
                } else {
                    View.VISIBLE
                }
                //认证
                tv_verified_bottom.text = if (bean.isFinish == 3) "失败" else
                    if (bean.type == "live") "申请"
                    else "认证"
                // Status text is set only for isFinish 1 or 2. For 0 and 3 it stays empty, which
                // matches those rows hiding the label.
                tv_verified_stats.text = when (bean.isFinish) {
                    1 -> {
                        if (bean.type == "live") "已申请" else "已认证"
                    }
                    2 -> {
                        //待审核
                        if (bean.type == "live") "审核中" else "审核中"
                    }
                    else -> {
                        ""
                    }
                }
            }
        }

        if (holder is ConditionHolder) {
            with(holder.itemView) {
                // An isFinish of 0 gives the gray color and the unmet text, and any non-zero value
                // counts as met and turns green.
                val color = resources.getColor(if (bean.isFinish == 0) R.color.gray_8C8C8C else R.color.green_02C96C)
                tv_fans_stats.text = if (bean.isFinish == 0) "未达成" else "已达成"
                tv_fans_stats.setTextColor(color)
                tv_fans_label.text = if (bean.title.isNullOrEmpty()) "" else bean.title
                tv_fans_number.text = if (bean.condition.isNullOrEmpty()) "" else "≥" + bean.condition
                // isCertification switches between showing the background view and showing the
                // status text.
                view_fans_bg.visibility = if (bean.isCertification) View.GONE else View.VISIBLE
                // Entries of type "extra_condition" hide the threshold. Other entries show "≥"
                // followed by condition, or an empty string if condition is empty.
                tv_fans_number.visibility = if ("extra_condition" == bean.type) View.GONE else View.VISIBLE
                tv_fans_stats.visibility = if (bean.isCertification) View.VISIBLE else View.GONE
                // 认证图标
                GlideUtil.getInstance().loadUrlNoDefaultImg(
                        context, bean.icon,
                        img_fans_label, R.mipmap.icon_normal_smrz)
            }
        }
    }

    class ConditionHolder(view: View) : RecyclerView.ViewHolder(view)

    class AuthenticateHolder(view: View) : RecyclerView.ViewHolder(view)
}

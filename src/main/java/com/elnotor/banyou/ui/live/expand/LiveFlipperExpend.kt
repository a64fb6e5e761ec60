/*
 * Binds a hot list row that rotates article titles in a ViewFlipper and opens LiveLeadNewsActivity
 * on tap. Each bind rebuilds the flipper's children from the bean's article list.
 */
package com.elnotor.banyou.ui.live.expand

import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import android.widget.ViewFlipper
import com.elnotor.banyou.R
import com.elnotor.banyou.entity.response.bean.HotLiveListBean
import com.elnotor.banyou.ui.activity.LiveLeadNewsActivity

class LiveFlipperExpend : LiveBaseExpand<HotLiveListBean>() {


    override fun viewHolder(view: View): RecyclerView.ViewHolder? {
        return LiveFlipperViewHolder(view)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int, bean: HotLiveListBean?) {
        super.onBindViewHolder(holder, position, bean)
        if (holder is LiveFlipperViewHolder) {
            // A null bean, response or list counts as empty, so the whole row collapses to GONE.
            holder.itemView.visibility = if (bean?.response?.articleList.isNullOrEmpty()) View.GONE else View.VISIBLE
            // Clearing first keeps a recycled holder from stacking the previous item's articles.
            holder.itemView.findViewById<ViewFlipper>(R.id.viewflipper).removeAllViews()
            // When there is no list, the elvis fallback makes the loop run zero times.
            for (articleListBean in bean?.response?.articleList ?: emptyList()) {
                // With a null parent, the root layout params of the inflated item are dropped, and
                // addView gives it defaults.
                val child = LayoutInflater.from(context).inflate(R.layout.viewflipper_item, null)
                child.findViewById<TextView>(R.id.tv_title).text = articleListBean.title
                child.findViewById<TextView>(R.id.tv_author).text = articleListBean.subtitle
                holder.itemView.findViewById<ViewFlipper>(R.id.viewflipper).addView(child)
            }
            viewHolder?.itemView?.setOnClickListener {
                startActivity(LiveLeadNewsActivity::class.java)
            }
        }
    }

    override fun getViewId(): Int {
        return R.layout.layout_hot_flipper
    }
}

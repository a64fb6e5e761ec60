/*
 * Binds topic search results (Data) into a list item showing the topic name and its dynamic count.
 * Tapping the row opens TipsCircleDetailActivity for that topic, identified by topic_id.
 */
package com.elnotor.banyou.ui.dynamic.adapter

import android.content.Intent
import android.support.constraint.ConstraintLayout
import android.widget.TextView
import com.elnotor.banyou.R
import com.elnotor.banyou.ui.dynamic.activity.TipsCircleDetailActivity
import com.elnotor.banyou.ui.dynamic.entity.Data
import com.garderio.baseandroid.base.BaseAdapter

class TopicSearchAdapter : BaseAdapter<Data, BaseAdapter.MyViewHolder>() {

    override fun onBaseBindViewHolder(position: Int, bean: Data, viewHolder: MyViewHolder) {

        val view = viewHolder.itemView

        // Every whitespace character is removed, not just the ends, so "my topic" shows as
        // "mytopic"; a null name leaves the text null.
        view.findViewById<TextView>(R.id.tv_topic_name).text = bean.topic_name?.trim()?.replace(Regex("\\s*|\t|\r|\n"), "")
        // The count is shown only when non-empty, e.g. "12" becomes "12条动态"; otherwise the label
        // is cleared.
        view.findViewById<TextView>(R.id.tv_dynamic_number).text = if (bean.dynamic != null && bean.dynamic?.isNotEmpty() == true ) bean.dynamic+"条动态" else ""

        view.findViewById<ConstraintLayout>(R.id.cl_topic).setOnClickListener {
            val intent = Intent(view.context, TipsCircleDetailActivity::class.java)
            intent.putExtra("circleType", 0)
            intent.putExtra("topicId", bean.topic_id)
            view.context.startActivity(intent)
        }


    }

    override fun initContentView(viewType: Int): Int {
        return R.layout.item_topic_list
    }
}

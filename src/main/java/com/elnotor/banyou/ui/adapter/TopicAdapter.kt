package com.elnotor.banyou.ui.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.elnotor.banyou.R
import com.elnotor.banyou.entity.response.bean.TopicBean

/** Topic picker rows (TopicActivity): "#title", with a mark while the row is selected. */
class TopicAdapter(data: List<TopicBean>) : BaseQuickAdapter<TopicBean, BaseViewHolder>(R.layout.item_topic, data) {
    private val selected = HashSet<Int>()

    /** Toggles the row at position; true when it is now selected. */
    fun setSelection(position: Int): Boolean {
        val now = selected.add(position)
        if (!now) selected.remove(position)
        notifyItemChanged(position)
        return now
    }

    override fun convert(helper: BaseViewHolder, item: TopicBean) {
        helper.setText(R.id.tv_topic_title, "#" + item.title)
            .setVisible(R.id.tv_topic_check, selected.contains(helper.adapterPosition))
    }
}

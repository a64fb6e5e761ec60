package com.elnotor.banyou.ui.adapter.delegate

import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import com.elnotor.banyou.R
import com.elnotor.banyou.entity.MusicSingSearchHistory

/** Karaoke search history: a tap searches the word again, the cross removes it. */
class SearchSingMusicHistoryAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    interface onCloseClickListener {
        fun onCloseListener(position: Int)
    }

    interface onClickHistoryItemListener {
        fun onHistoryItemListener(position: Int)
    }

    private val histories = mutableListOf<MusicSingSearchHistory>()
    private var closeListener: onCloseClickListener? = null
    private var itemListener: onClickHistoryItemListener? = null

    fun setOnCloseClickListener(listener: onCloseClickListener) {
        closeListener = listener
    }

    fun setOnClickHistoryItemListener(listener: onClickHistoryItemListener) {
        itemListener = listener
    }

    fun setDataList(list: List<MusicSingSearchHistory>?) {
        histories.clear()
        list?.let { histories.addAll(it) }
        notifyDataSetChanged()
    }

    override fun getItemCount() = histories.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        object : RecyclerView.ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_search_history, parent, false)) {}

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        holder.itemView.findViewById<TextView>(R.id.tv_search_history).text = histories[position].name
        holder.itemView.setOnClickListener { itemListener?.onHistoryItemListener(holder.adapterPosition) }
        holder.itemView.findViewById<android.view.View>(R.id.iv_search_history_close).setOnClickListener {
            closeListener?.onCloseListener(holder.adapterPosition)
        }
    }
}

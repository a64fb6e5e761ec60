package com.elnotor.banyou.ui.adapter

import android.content.Context
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.elnotor.banyou.R
import com.elnotor.banyou.entity.response.VipCenterResponse

/** VIP levels to buy (VIP centre): name and price; the tapped one is selected and reported. */
class VipcenterRechargeAdapter(private val context: Context) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    interface OnRecyclerViewItemClickListener {
        fun onItemClick(view: View, id: String, price: String)
    }

    private var data: List<VipCenterResponse.VipsBean> = emptyList()
    private var listener: OnRecyclerViewItemClickListener? = null
    private var selected = -1

    fun setOnRecyclerViewItemClickListener(listener: OnRecyclerViewItemClickListener) {
        this.listener = listener
    }

    fun setNewData(data: List<VipCenterResponse.VipsBean>?) {
        this.data = data ?: emptyList()
        selected = -1
        notifyDataSetChanged()
    }

    override fun getItemCount() = data.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        object : RecyclerView.ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_vip_recharge, parent, false)) {}

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val vip = data[position]
        holder.itemView.isSelected = position == selected
        holder.itemView.findViewById<TextView>(R.id.tv_vip_name).text = vip.name
        holder.itemView.findViewById<TextView>(R.id.tv_vip_price).text = vip.price
        holder.itemView.setOnClickListener {
            selected = holder.adapterPosition
            notifyDataSetChanged()
            listener?.onItemClick(it, vip.id, vip.price)
        }
    }
}

package com.elnotor.banyou.ui.adapter

import android.content.Context
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.elnotor.banyou.R
import com.elnotor.banyou.entity.response.VipCenterResponse
import com.elnotor.banyou.utils.GlideUtil

/** VIP privileges (VIP centre): icon and name of each. */
class VipcenterListAdapter(private val context: Context) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private var data: List<VipCenterResponse.MenusBean> = emptyList()

    fun setNewData(data: List<VipCenterResponse.MenusBean>?) {
        this.data = data ?: emptyList()
        notifyDataSetChanged()
    }

    override fun getItemCount() = data.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        object : RecyclerView.ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_vip_menu, parent, false)) {}

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val menu = data[position]
        GlideUtil.getInstance().loadUrlNoDefaultImg(context, menu.icon, holder.itemView.findViewById<ImageView>(R.id.iv_vip_menu_icon))
        holder.itemView.findViewById<TextView>(R.id.tv_vip_menu_name).text = menu.name
    }
}

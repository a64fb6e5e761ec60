/*
 * Shows a list of tag beans as tappable labels and reports taps through a single callback. The
 * list lives in mList. addList, add and remove change it and then redraw every row with
 * notifyDataSetChanged, which also rebinds the positions that the click listeners capture.
 */
package com.elnotor.banyou.ui.set.adapter

import android.graphics.Color
import android.os.Build
import android.support.annotation.RequiresApi
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.ViewGroup

import com.elnotor.banyou.R
import com.elnotor.banyou.ui.set.entity.UserTagBean

import java.util.LinkedList

import kotlinx.android.synthetic.main.item_dymanic_sort.view.*

class AnchorImpressionTagAdapter : RecyclerView.Adapter<ViewHolder>(){

    val mList: MutableList<UserTagBean> by lazy { LinkedList<UserTagBean>() }
    // Null until callback is called, so taps before that do nothing; a later call replaces the
    // earlier callback.
    private var callBack : ((position : Int, type : Int) -> Unit)? = null

    fun callback(back : (position : Int, type : Int) -> Unit){
        callBack = back
    }

    fun addList(list: MutableList<UserTagBean>){
        mList.clear()
        mList.addAll(list)
        notifyDataSetChanged()
    }

    fun add(bean: UserTagBean){
        mList.add(bean)
        notifyDataSetChanged()
    }

    // position must lie in 0 until mList.size, or removeAt throws.
    fun remove(position: Int) {
        mList.removeAt(position)
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = ViewHolder(LayoutInflater.from(parent.context).inflate(
        R.layout.item_dymanic_sort,
        null))

    override fun getItemCount() = mList.size

    @RequiresApi(Build.VERSION_CODES.M)
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val bean = mList[position]
        holder.itemView.apply {
            tv_sort_name.text = bean.name
            tv_sort_name.setBackgroundResource(R.drawable.bg_i_know_light_style)
            // Beans with id -1 take their text color from bean.color, which must be a string
            // Color.parseColor accepts, such as "#FF5A5A". All other beans use the fixed gray.
            if(bean.id == -1){
                tv_sort_name.setTextColor(Color.parseColor(bean.color))
            }else{
                tv_sort_name.setTextColor(resources.getColor(R.color.gray_8C8C8C))
            }
            tv_sort_name.setOnClickListener {
                callBack?.invoke(position, R.id.tv_sort_name)
            }
        }
    }
}

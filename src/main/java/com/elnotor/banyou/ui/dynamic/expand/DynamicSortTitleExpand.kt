/*
 * Binds the search-result header row, which shows a title and an icon taken from msgdetail.
 * getViewType returns render_type plus one and defaults to 16. onBindViewHolder leaves both views
 * untouched when bean or msgdetail is null.
 */
package com.elnotor.banyou.ui.dynamic.expand

import android.support.v7.widget.RecyclerView
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.elnotor.banyou.R
import com.elnotor.banyou.ui.dynamic.entity.DynamicData
import com.elnotor.banyou.utils.GlideUtil

/**
 * 搜索动态结果 热门/最新
 */
class DynamicSortTitleExpand : DynamicBaseExpand() {

    override fun getViewId(): Int =
        R.layout.search_top_delegate

    override fun getViewType(position: Int, bean: DynamicData?): Int {
        // render_type 15 gives 16, the same value returned when bean, msgdetail or render_type is
        // null.
        return  (bean?.msgdetail?.render_type?.plus(1)?:16)
    }

    override fun viewHolder(view: View): RecyclerView.ViewHolder? {
        return DynamicSortTitleViewHolder(view)
    }


    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int, bean:DynamicData?) {
        super.onBindViewHolder(holder, position,bean)
        if (holder is DynamicSortTitleViewHolder){
            val itemView = holder.itemView
            bean?.msgdetail?.let {
                // Null or empty content shows an empty string, so a recycled row never keeps an
                // old title.
                itemView.findViewById<TextView>(R.id.title).text= it.content.let { content->
                    if(content.isNullOrEmpty()){
                        ""
                    }else{
                        it.content
                    }
                }
                // The icon loads into img_type using the base class's context and no default
                // image.
                GlideUtil.getInstance().loadUrlNoDefaultImg(context, it.icon, itemView.findViewById<ImageView>(R.id.img_type))
            }

        }
    }

}

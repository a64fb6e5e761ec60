/*
 * Binds a feed row that shows one square picture between a shared head view and a shared footer
 * view. getViewType maps the entry's render_type to a view type, and viewHolder wraps the inflated
 * layout. On each bind, onBindViewHolder fills the row, sends a picture tap to the big-image
 * viewer and sends a row tap to DynamicDetailActivity. The head view reports fold toggles through
 * bean.expand.foldText, and foldText acts only when the given position equals viewHolderPosition.
 */
package com.elnotor.banyou.ui.dynamic.expand

import android.app.Activity
import android.os.Bundle
import android.support.v7.widget.RecyclerView
import android.view.View
import android.widget.ImageView
import com.elnotor.banyou.R
import com.elnotor.banyou.ui.dynamic.activity.DynamicDetailActivity
import com.elnotor.banyou.ui.dynamic.entity.DynamicData
import com.elnotor.banyou.ui.dynamic.view.DynamicItemFooterView
import com.elnotor.banyou.ui.dynamic.view.DynamicItemHeadView
import com.elnotor.banyou.ui.dynamic.util.ReadBigImageUtil
import com.elnotor.banyou.utils.DensityUtils
import com.elnotor.banyou.utils.GlideUtil
import com.elnotor.banyou.utils.RepeatClickUtil
import com.star.baselibrary.util.GsonUtils

/**
 * 单图样式的
 */
class DynamicSinglePictureExpand : DynamicBaseExpand() {

    override fun getViewId(): Int =
        R.layout.item_dynamic_single_picture

    override fun getViewType(position: Int, bean: DynamicData?): Int {
        // The view type is render_type plus one, so render_type 0 gives 1. A null bean, msgdetail
        // or render_type also falls back to 1.
        return bean?.msgdetail?.render_type?.plus(1)?:1
    }

    override fun viewHolder(view: View): RecyclerView.ViewHolder? {
        return DynamicSinglePictureViewHolder(view)
    }


    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int, bean:DynamicData?) {
        super.onBindViewHolder(holder, position,bean)
        if (holder is DynamicSinglePictureViewHolder){
            val itemView = holder.itemView
            val imgContent = itemView.findViewById<ImageView>(R.id.img_content)
            val layoutParams = imgContent.layoutParams
            //布局上的单图，宽度只有正常宽度的0.52倍
            layoutParams.width = (DensityUtils.getWidthInPx(itemView.context)*0.52).toInt()
            layoutParams.height = layoutParams.width

            // Assigning the params back makes the view take on the new size.
            imgContent.layoutParams=layoutParams

            //标识
            val imgsDetail = bean?.msgdetail?.imgs_detail
            // Only the first image's badge picks the marker. Every branch sets the visibility
            // because a recycled row keeps the marker state of the item it showed before.
            if(!imgsDetail.isNullOrEmpty()){
                when(imgsDetail?.get(0)?.badge){
                    "gif"->{
                        itemView.findViewById<ImageView>(R.id.image_type_sing).visibility = View.VISIBLE
                        itemView.findViewById<ImageView>(R.id.image_type_sing).setImageResource(R.mipmap.image_gif_picture)
                    }
                    "long"->{
                        itemView.findViewById<ImageView>(R.id.image_type_sing).visibility = View.VISIBLE
                        itemView.findViewById<ImageView>(R.id.image_type_sing).setImageResource(R.mipmap.image_long_picture)
                    }
                    else->{
                        itemView.findViewById<ImageView>(R.id.image_type_sing).visibility = View.GONE
                    }
                }
            }else{
                itemView.findViewById<ImageView>(R.id.image_type_sing).visibility = View.GONE
            }


            //uiSet
            itemView.findViewById<DynamicItemFooterView>(R.id.dv_dynamic_footer_view).uiSetData(bean?.msgdetail,  position, pageIndex)
            //头部 包括展开，收起文本，active
            itemView.findViewById<DynamicItemHeadView>(R.id.dv_dynamic_head_view).uiSetData(bean?.msgdetail,  position, { isOpen,adapterPosition->
                bean?.expand?.foldText(isOpen,adapterPosition)
            })
            if (bean!=null){
                if (bean.msgdetail!=null){
                    val imgsDetail1 = bean.msgdetail?.imgs_detail
                    if (imgsDetail1!=null&&!imgsDetail1.isEmpty()){
                        // Loads the first image's small picture, passes 5F as the corner value and
                        // shows the long-image placeholder while loading.
                        GlideUtil.getInstance().loadLiveRectangleHWCustomCorner(itemView.context, imgsDetail1[0].smallpicture, itemView.findViewById(R.id.img_content), 5F, R.mipmap.image_placeholder_long_2)
                    }
                }
            }
            itemView.findViewById<ImageView>(R.id.img_content).apply {
                // The picture is hidden when msgdetail's picture or smallpicture is null or empty,
                // even if an imgs_detail entry was loaded above.
                visibility = if ( bean?.msgdetail?.picture.isNullOrEmpty()||bean?.msgdetail?.smallpicture.isNullOrEmpty()){
                    View.GONE
                }else{
                    View.VISIBLE
                }
                setOnClickListener {
                    val bundle = Bundle()
                    bundle.putInt("position", 0)//作者发布的单图动态大小图的固定position为0
                    bundle.putInt("adapterPosition", position)
                    // The full-size source is the first entry of picture.
                    bundle.putString( "json", bean?.msgdetail?.picture?.get(0))

                    // An exception while reading the first imgs_detail entry is printed and
                    // swallowed, so the viewer still opens, with no smallJson in the bundle.
                    try {
                        bundle.putString( "smallJson", bean?.msgdetail?.imgs_detail?.get(0)?.smallpicture)
                    } catch (e: java.lang.Exception) {
                        e.printStackTrace()
                    }

                    // The converted msgdetail travels as JSON built by GsonUtils.
                    bundle.putString( "bean", GsonUtils.toJson(toBean(bean?.msgdetail)))
                    // index falls back to 0 when bean or its expand is null.
                    bundle.putInt("index",bean?.expand?.pageIndex?:0)
                    // The viewer needs an Activity, so a tap does nothing when the row's context
                    // is not one.
                    if (itemView.context is Activity) {
                        ReadBigImageUtil.init(itemView.context as Activity, bundle).formatImageData().show()
                    }
                }

            }

            //对行item的点击事件监听
            itemView.setOnClickListener {
                // Navigation goes ahead only when RepeatClickUtil.isFastClick() returns true.
                // position and bean are the values captured at bind time, and fcmid defaults to 0.
                if (RepeatClickUtil.isFastClick()) {
                    val bundle = Bundle()
                    bundle.putInt("id", bean?.fcmid ?: 0)
                    bundle.putInt("adapterPosition", position)
                    bundle.putInt("pageIndex",pageIndex)
                    startActivity(DynamicDetailActivity::class.java,bundle)
                }
            }
        }
    }

    /**
     * 整个Recycle的adapter 通过position 得到这个viewHolder
     * 注意这里是viewHolder的position 不是位置提供者 的position
     */
    override fun foldText(isOpen: Boolean,position: Int) {
        /**
         * 判断这个item是不是被点击了的
         * 通过position判断
         */
        var viewHolder = viewHolder
        // The head is folded only when the base class's current viewHolder is a single-picture
        // holder and position equals viewHolderPosition. Otherwise the call does nothing.
        if (viewHolder is DynamicSinglePictureViewHolder){
            val itemView = viewHolder.itemView
            if (position==viewHolderPosition){
                itemView.findViewById<DynamicItemHeadView>(R.id.dv_dynamic_head_view).foldText(isOpen)
            }
        }

    }

}

/*
 * Binds CircleRecomed items to cards that are a third of the screen width, less 46 dp. Each card
 * shows a truncated name and a formatted follower count. The card whose circle_id equals selectId
 * gets a stroked background.
 */
package com.elnotor.banyou.ui.dynamic.adapter

import com.elnotor.banyou.R
import com.elnotor.banyou.ui.dynamic.entity.CircleRecomed
import com.elnotor.banyou.utils.DensityUtils
import com.elnotor.banyou.utils.GlideUtil
import com.garderio.baseandroid.base.BaseAdapter
import kotlinx.android.synthetic.main.view_item_circle.view.*

class SelectCircleAdapter : BaseAdapter<CircleRecomed, BaseAdapter.MyViewHolder>() {

    // The caller sets this value. Cards that are already bound keep their background until they
    // are bound again. The default of 0 highlights a circle whose id is 0.
    var selectId = 0

    override fun initContentView(viewType: Int): Int {
        return R.layout.view_item_circle
    }

    override fun onBaseBindViewHolder(position: Int, bean: CircleRecomed, viewHolder: MyViewHolder) {
        val layoutParams = viewHolder.itemView.rl_circle.layoutParams
        // Example: a 1080 px screen with 46 dp converted to 138 px gives (1080-138)/3 = 314 px
        // wide.
        layoutParams.width = (DensityUtils.getWidthInPx(viewHolder.itemView.context) - DensityUtils.dip2px(viewHolder.itemView.context, 46f)).toInt() / 3
        // The height keeps a 110:153 ratio using integer math. For example, 314*153/110 =
        // 48042/110, which is 436 after the fraction is dropped.
        layoutParams.height = (layoutParams.width * 153) / 110
        viewHolder.itemView.rl_circle.layoutParams = layoutParams
        GlideUtil.getInstance().loadWebpDefaultCornerDefaultImg(viewHolder.itemView.context, bean.circle_cover_img, viewHolder.itemView.img_circle,R.mipmap.default_livr_mine)
        //圈名字
        if (bean.circle_name.isNullOrEmpty()) {
            viewHolder.itemView.tv_circle_name.text = ""
        } else {
            // Names longer than 5 characters keep their first 4 characters plus "...". For
            // example, "abcdefg" becomes "abcd...", while a name of exactly 5 characters is shown
            // whole.
            if (bean.circle_name?.length!! > 5) {
                val name = bean.circle_name!!.substring(0, 4) + "..."
                viewHolder.itemView.tv_circle_name.text = name
            } else {
                viewHolder.itemView.tv_circle_name.text = bean.circle_name
            }
        }
        //粉丝数量
        if(bean.follow > 0){
            // Only counts strictly above 10000 use the W form, so exactly 10000 shows as "10000人".
            if(bean.follow> 10000){
                // This is float division with no rounding. For example, 12345 shows as "1.2345W".
                val num =  bean.follow.toFloat()/10000
                viewHolder.itemView.tv_circle_num.text = "$num" + "W"
            }else{
                viewHolder.itemView.tv_circle_num.text = bean.follow.toString() + "人"
            }
        }else{
            // Zero and negative counts get the same "人" format as counts from 1 to 10000.
            viewHolder.itemView.tv_circle_num.text = bean.follow.toString() + "人"
        }

        if(selectId == bean.circle_id){
            viewHolder.itemView.rl_circle.setBackgroundResource(R.drawable.background_f5f9fc_r5_stroke)
        }else{
            viewHolder.itemView.rl_circle.setBackgroundResource(R.drawable.background_f5f9fc_r5)
        }

        // The tap only reports the position. Changing selectId and rebinding is left to
        // onItemClickListener's handler.
        viewHolder.itemView.rl_circle.setOnClickListener {
            onItemClickListener?.onClick(position)
        }

    }

}

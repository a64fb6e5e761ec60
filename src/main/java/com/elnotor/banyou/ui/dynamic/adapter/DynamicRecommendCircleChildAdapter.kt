/*
 * Binds recommended circle cards. Each card is a third of the screen width after a margin is taken
 * off, and its height is 1.4 times that width. It loads the cover image, fills the name and
 * follower count, and opens the circle detail screen on tap.
 */
package com.elnotor.banyou.ui.dynamic.adapter

import android.content.Intent
import android.support.constraint.ConstraintLayout
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.elnotor.banyou.R
import com.elnotor.banyou.ui.dynamic.activity.TipsCircleDetailActivity
import com.elnotor.banyou.ui.dynamic.entity.CircleRecomed
import com.elnotor.banyou.utils.DensityUtils
import com.elnotor.banyou.utils.GlideUtil
import com.garderio.baseandroid.base.BaseAdapter

class DynamicRecommendCircleChildAdapter : BaseAdapter<CircleRecomed, BaseAdapter.MyViewHolder>() {
    /**
     * A value of 8 selects the 68 dp margin in the card width; any other value uses 44 dp.
     */
    var index: Int = 0
    /**
     * The passed params are ignored, and every item wraps its content in both directions.
     */
    override fun setLayoutParams(lp: ViewGroup.LayoutParams?): ViewGroup.LayoutParams? {
        return super.setLayoutParams(ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT))
    }

    override fun onBaseBindViewHolder(position: Int, bean: CircleRecomed, viewHolder: MyViewHolder) {
        val view = viewHolder.itemView
        val layoutParams = view.findViewById<ConstraintLayout>(R.id.cl_content).layoutParams
        // On a 1080 px wide screen where 44 dp comes to 132 px, the width is (1080 - 132) / 3 =
        // 316 px and the height 442 px.
        layoutParams.width = (DensityUtils.getWidthInPx(view.context) - DensityUtils.dip2px(view.context, if (index == 8) 68f else 44f)).toInt() / 3
        layoutParams.height = (layoutParams.width * 1.4).toInt()
        view.findViewById<ConstraintLayout>(R.id.cl_content).layoutParams = layoutParams
        GlideUtil.getInstance()
                .loadWebpDefaultCornerDefaultImg(
                        view.context,
                        bean.circle_cover_img,
                        view.findViewById<ImageView>(R.id.img_circle_bg),
                        R.mipmap.default_livr_mine
                )
        // A null or empty name is shown as empty text.
        view.findViewById<TextView>(R.id.tv_circle_name).text = if (bean.circle_name.isNullOrEmpty()) "" else bean.circle_name
        view.findViewById<TextView>(R.id.tv_circle_user_number).text = "${bean.follow}人"
        view.findViewById<ConstraintLayout>(R.id.cl_content).setOnClickListener {
            view.context.startActivity(Intent(view.context, TipsCircleDetailActivity::class.java).apply {
                // The detail screen receives type 1 and the id of the tapped circle.
                putExtra("circleType", 1)
                putExtra("circleId", bean.circle_id)
            })
        }
    }

    override fun initContentView(viewType: Int): Int {
        return R.layout.item_dynamic_recommend_circle_child
    }
}

/*
 * Binds a list of image path strings into equal-width grid cells, each showing the image with a
 * close button and an optional default badge. The host sets the sizing fields and visibility
 * flags, and every bind reads them. Changing the flags through either form of deleteImageVisible
 * rebinds all rows. Taps on the cell and on the close button both go to the base adapter's item
 * click listener, told apart by view id.
 */
package com.elnotor.banyou.ui.live.adapter

import android.view.View
import com.elnotor.banyou.R
import com.elnotor.banyou.utils.DensityUtils
import com.elnotor.banyou.utils.GlideUtil
import com.garderio.baseandroid.base.BaseAdapter
import kotlinx.android.synthetic.main.item_add_taobao_goods.view.*

class AddImageAdapter : BaseAdapter<String, BaseAdapter.MyViewHolder>() {
    // Integer height multiplier applied to the computed cell width: 1 gives square cells, 2 gives
    // cells twice as tall as wide.
    var scale = 1
    var equalParts = 1
    // Total horizontal gap in dp, converted to pixels and subtracted from the screen width before
    // the division.
    var totalSpacing = 0f
    var isImageDelVisible = true
    // Position whose close button stays hidden even while deletion is enabled; -1 matches no row,
    // since positions start at 0.
    var outsideDelPosition = -1
    var isImgDefaultVisible=false
    var isImgDefaultVisiblePosition=0

    /**
     * 是否显示替换和删除图片
     */
    var replaceAndDeletePictures = 0;
    // Unlike the method of the same name below, this leaves outsideDelPosition as it is.
    public var deleteImageVisible: ((Boolean) -> Unit) = { it ->

        isImageDelVisible = it
        notifyDataSetChanged()
    }


    override fun onBaseBindViewHolder(
        position: Int,
        bean: String,
        viewHolder: MyViewHolder
    ) {
        with(viewHolder.itemView) {
            val imgLayoutParams = img_content.layoutParams

            val screenWidth = DensityUtils.getWidthInPx(context)
            // Example: a 1080 px screen, totalSpacing converting to 60 px and equalParts 3 give
            // (1080 - 60) / 3 = 340 px wide; with scale 1 the cell is also 340 px high.
            imgLayoutParams.width =
                (screenWidth - DensityUtils.dip2px(context, totalSpacing)).toInt() / equalParts
            imgLayoutParams.height = imgLayoutParams.width * scale
            img_content.layoutParams = imgLayoutParams

            // An empty string marks a slot without an image, so only the placeholder resource
            // differs between the branches.
            if (bean.isEmpty()) {
                GlideUtil.getInstance().loadWebpDefaultCornerDefaultImg(
                    context,
                    bean,
                    img_content,
                    R.mipmap.icon_import_tj
                )

            } else {
                GlideUtil.getInstance().loadWebpDefaultCornerDefaultImg(
                    context,
                    bean,
                    img_content,
                    R.mipmap.default_livr_mine
                )
            }

            // Only the value 1 swaps the close icon; any other value keeps the layout's icon.
            if (replaceAndDeletePictures == 1) {
                img_close.setImageResource(R.mipmap.icon_new_small_publish_shut)
            }

            //点击事件
            setOnClickListener {
                // position is captured when the row is bound, so the click reports the index from
                // that bind.
                onItemClickListener?.onClick(position, R.id.img_content)
            }

            img_close.visibility =
                if (bean.isNotEmpty() && isImageDelVisible && outsideDelPosition != position) {
                    View.VISIBLE
                } else {
                    View.GONE
                }

            img_default.visibility =
                if (isImgDefaultVisible&&isImgDefaultVisiblePosition==position) {
                    View.VISIBLE
                } else {
                    View.GONE
                }

            img_close.setOnClickListener {
                onItemClickListener?.onClick(position, R.id.img_close)
            }



        }
    }

    public fun deleteImageVisible(isImageDelVisible: Boolean,outsideDelPosition:Int) {
        this.isImageDelVisible = isImageDelVisible
        this.outsideDelPosition = outsideDelPosition
        notifyDataSetChanged()
    }

    // true when some other non-empty entry does not contain the given text
    public val noContainsElement: ((String, Int) -> Boolean) = { query, position ->
        list.withIndex().any { it.index!=position&&it.value!=""&&!it.value.contains(query) }
    }
    override fun initContentView(viewType: Int): Int {
        return R.layout.item_add_taobao_goods
    }
}

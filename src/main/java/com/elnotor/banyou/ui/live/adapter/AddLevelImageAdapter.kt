/*
 * Binds image path strings into sized grid cells with a close button and a default badge, using
 * the same sizing fields, flags and click routing as AddImageAdapter. It differs in two ways: it
 * inflates item_add_level_iamge, and every item view gets wrap-content layout parameters. Set
 * scale, equalParts and totalSpacing before binding. Toggling deletion through deleteImageVisible
 * triggers a full rebind.
 */
package com.elnotor.banyou.ui.live.adapter

import android.view.View
import android.view.ViewGroup
import com.elnotor.banyou.R
import com.elnotor.banyou.utils.DensityUtils
import com.elnotor.banyou.utils.GlideUtil
import com.garderio.baseandroid.base.BaseAdapter
import kotlinx.android.synthetic.main.item_add_level_iamge.view.*

class AddLevelImageAdapter : BaseAdapter<String, BaseAdapter.MyViewHolder>() {
    var scale = 1
    // Cells across the screen width; the width is divided by this value with integer division, so
    // any remainder pixels are dropped.
    var equalParts = 1
    var totalSpacing = 0f
    var isImageDelVisible = true
    // Row index excluded from showing the close button; the default -1 excludes nothing.
    var outsideDelPosition = -1
    var isImgDefaultVisible=false
    // Index of the single row that may show img_default.
    var isImgDefaultVisiblePosition=0

    /**
     * 是否显示替换和删除图片
     */
    var replaceAndDeletePictures = 0;

    // items always wrap their content, whatever params are passed in
    override fun setLayoutParams(lp: ViewGroup.LayoutParams?): ViewGroup.LayoutParams? {
        // The lp argument is ignored; a fresh WRAP_CONTENT by WRAP_CONTENT instance is handed to
        // the base implementation instead.
        return super.setLayoutParams(ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT))
    }

    // Lambda form of the delete toggle: it changes only isImageDelVisible and then rebinds every
    // row.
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
            // The pixel width from dip2px is subtracted before toInt, so the fractional part is
            // dropped once, on the difference. Example: 720 px screen, 40 px spacing and 2 parts
            // give 340 px.
            imgLayoutParams.width =
                (screenWidth - DensityUtils.dip2px(context, totalSpacing)).toInt() / equalParts
            // Height follows width, so cells keep a fixed integer aspect of scale to 1.
            imgLayoutParams.height = imgLayoutParams.width * scale
            img_content.layoutParams = imgLayoutParams

            // Both branches pass the same string to the loader; the branches differ only in the
            // fallback image.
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

            if (replaceAndDeletePictures == 1) {
                img_close.setImageResource(R.mipmap.icon_new_small_publish_shut)
            }

            //点击事件
            setOnClickListener {
                onItemClickListener?.onClick(position, R.id.img_content)
            }

            img_close.visibility =
                if (bean.isNotEmpty() && isImageDelVisible&&outsideDelPosition != position) {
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

    // Sets the delete flag and the excluded row together, so one rebind reflects both.
    public fun deleteImageVisible(isImageDelVisible: Boolean,outsideDelPosition:Int) {
        this.isImageDelVisible = isImageDelVisible
        this.outsideDelPosition=outsideDelPosition
        notifyDataSetChanged()
    }

    // true when some other non-empty entry does not contain the given text
    public val noContainsElement: ((String, Int) -> Boolean) = { query, position ->
        list.withIndex().any { it.index!=position&&it.value!=""&&!it.value.contains(query) }
    }
    override fun initContentView(viewType: Int): Int {
        return R.layout.item_add_level_iamge
    }
}

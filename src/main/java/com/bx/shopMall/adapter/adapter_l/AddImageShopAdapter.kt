/*
 * Binds a list of strings into equal-width media cells on top of ShopBaseAdapter. An empty string
 * becomes an add slot, and other values are loaded as images, with a play overlay when they end in
 * mp4. Layout size comes from totalSpacing, equalParts and scale. The delete button's visibility
 * comes from isImageDelVisible and outsideDelPosition, and the setters call notifyDataSetChanged
 * so every visible cell recomputes it.
 */
package com.bx.shopMall.adapter.adapter_l

import android.annotation.SuppressLint
import android.graphics.Bitmap
import android.media.MediaMetadataRetriever
import android.view.View
import android.widget.ImageView

import com.bx.shopMall.R
import com.bx.shopMall.base.ShopBaseAdapter
import com.bx.shopMall.base.ShopBaseAdapter.MyViewHolder
import com.bx.shopMall.util.DensityUtils
import com.bx.shopMall.util.GlideUtil

class AddImageShopAdapter : ShopBaseAdapter<String, MyViewHolder>() {

    // 图片默认显示隐藏(true) , 删除键是否显示隐藏(true) ,true 默认   false 不需要
    var isImgDefaultVisible = false
    // 第几位是不显示默认图的
    var isImgDefaultVisiblePosition = 0
    // 为1时替换删除键图标
    var replaceAndDeletePictures = 0

    // 是否显示删除键
    var isImageDelVisible = true
    // 该位置不显示删除键
    var outsideDelPosition = -1

    // 增加图片间的间距
    var totalSpacing = 0f
    var equalParts = 1  // 定义份数
    var scale = 1   // 定义占几份

    override fun initContentView(viewType: Int): Int {
        return R.layout.item_add_taobao_goods_shop
    }

    @SuppressLint("RestrictedApi")
    override fun onBaseBindViewHolder(index: Int, bean: String, viewHolder: MyViewHolder) {

        viewHolder.itemView.apply {

            // 增加等分布局功能
            val imgView = this.findViewById<ImageView>(R.id.img_content_shop)
            val imgViewLayoutParam = imgView.layoutParams
            // Worked example: screen 720 px, totalSpacing converting to 30 px, equalParts 2 gives
            // (720 - 30) / 2 = 345 px, since the difference is truncated to Int before the integer
            // division.
            imgViewLayoutParam.width =
                (DensityUtils.getWidthInPx(this@apply.context) - DensityUtils.dip2px(
                    this@apply.context,
                    totalSpacing
                )).toInt() / equalParts
            // scale multiplies the width, so each cell is scale times as tall as it is wide.
            imgViewLayoutParam.height =
                imgViewLayoutParam.width * scale
            this.findViewById<ImageView>(R.id.img_content_shop).layoutParams =
                imgViewLayoutParam

            if (bean.isNotEmpty()) {
                val suffix = bean.substring(bean.length - 3)
                // The suffix check is case-sensitive and looks only at the last three characters;
                // a match only toggles the play overlay, because the load call is the same in both
                // branches.
                if ("mp4" == suffix) {
                    this.findViewById<ImageView>(R.id.img_video_shop).visibility = View.VISIBLE
                    GlideUtil.getInstance()
                        .loadWebpDefaultCornerDefaultImg(
                            this.context,
                            bean,
                            this.findViewById<ImageView>(R.id.img_content_shop),
                            R.mipmap.default_livr_mine
                        )
                } else {
                    this.findViewById<ImageView>(R.id.img_video_shop).visibility = View.GONE
                    GlideUtil.getInstance()
                        .loadWebpDefaultCornerDefaultImg(
                            this.context,
                            bean,
                            this.findViewById<ImageView>(R.id.img_content_shop),
                            R.mipmap.default_livr_mine
                        )
                }
            } else {
                // 隐藏视频播放按钮
                this.findViewById<ImageView>(R.id.img_video_shop).visibility = View.GONE
                // An empty string still goes to the loader, and the add icon shown as placeholder
                // is what the user sees for this slot.
                GlideUtil.getInstance().loadWebpDefaultCornerDefaultImg(
                    this.context,
                    bean,
                    this.findViewById<ImageView>(R.id.img_content_shop),
                    R.mipmap.icon_evaluation_add_small
                )
            }
            if (replaceAndDeletePictures == 1) {
                this.findViewById<ImageView>(R.id.img_close_shop)
                    .setImageResource(R.mipmap.icon_new_small_publish_shut)
            }
            // The whole cell reports img_content_shop, and the close button below overrides this
            // with its own listener.
            this.setOnClickListener {
                onItemClickListener?.onClick(
                    index,
                    R.id.img_content_shop
                )
            }
            val closeView = this.findViewById<ImageView>(R.id.img_close_shop)
            // The close button is gone for the add slot, when deletion is turned off, or at
            // outsideDelPosition; -1 leaves every filled slot deletable.
            closeView.visibility =
                if (bean.isEmpty() || !isImageDelVisible || outsideDelPosition == index) {
                    View.GONE
                } else {
                    View.VISIBLE
                }
            this.findViewById<ImageView>(R.id.img_close_shop).setOnClickListener {
                // Close taps carry R.id.img_close_shop, which lets the listener separate deletion
                // from a normal cell tap.
                onItemClickListener?.onClick(
                    index,
                    R.id.img_close_shop
                )
            }
        }
    }

    // 设置删除键是否显示及不显示删除键的位置
    fun deleteImageVisible(isVisible: Boolean, outsideDelPosition: Int) {
        this.isImageDelVisible = isVisible
        this.outsideDelPosition = outsideDelPosition
        // A full refresh is required because the new settings only take effect when each cell is
        // bound again.
        notifyDataSetChanged()
    }

    // 判断其他非空项中是否存在不包含该元素的项
    val noContainsElement: (String, Int) -> Boolean = { element: String, index: Int ->
        list.indices.any {
            // Skips the item at index and empty items, and returns true as soon as one remaining
            // item does not contain element; for list x.jpg and y.mp4, element jpg and index 0,
            // y.mp4 makes it true.
            index != it && list[it] != "" && !list[it].contains(element)
        }
    }

    // 设置删除键是否显示并刷新
    var deleteImageVisible: (Boolean) -> Unit = { isVisible: Boolean ->
        isImageDelVisible = isVisible
        notifyDataSetChanged()
    }


    // 获取第一帧图
    fun getVideoThumb(path: String?): Bitmap? {
        val media = MediaMetadataRetriever()
        try {
            // The retriever is released in finally whether or not reading the path succeeds; any
            // exception from setDataSource still propagates to the caller.
            media.setDataSource(path)
            return media.frameAtTime
        } finally {
            media.release()
        }
    }

}

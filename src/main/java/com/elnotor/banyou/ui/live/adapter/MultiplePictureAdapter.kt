/*
 * Binds picture thumbnails whose size comes from the screen width and the caller-set fields
 * equalParts, totalSpacing and scale. Those fields must be set before rows are bound. Each image
 * loads with 5f rounded corners, the badge value sets the transparency and a gif or long-picture
 * marker, and a row tap reports its position.
 */
package com.elnotor.banyou.ui.live.adapter

import android.view.View
import android.widget.ImageView

import com.elnotor.banyou.R
import com.elnotor.banyou.ui.dynamic.entity.ImgsDetail
import com.elnotor.banyou.utils.DensityUtils
import com.elnotor.banyou.utils.GlideUtil
import com.garderio.baseandroid.base.BaseAdapter

class MultiplePictureAdapter : BaseAdapter<ImgsDetail, BaseAdapter.MyViewHolder>() {

    /**
     * 修订思路:
     * 1. 取到最大的屏幕宽度
     * 2. 计算屏幕的宽度减去设置的外边距
     * 3. 根据图片的列数的占比计算图片的宽度
     * 4. 根据图片的长宽比确定高度
     */

    var equalParts = 1                      // 每个宽度等份是  1/2  1/3
    /**
     * The value is in dp; it is turned into pixels with dip2px before being subtracted from the
     * screen width.
     */
    var totalSpacing = 0f                   // 总的margin  左margin + 间距+右 margin
    /**
     * Because this is an integer, the height is always a whole multiple of the width; 1 gives a
     * square.
     */
    var scale  =1                           //   图片的长宽比

    override fun onBaseBindViewHolder(position: Int, bean: ImgsDetail, viewHolder: MyViewHolder) {
        viewHolder.itemView.run {
            val mImgCover = findViewById<ImageView>(R.id.img_content)
            mImgCover.run {
                val imgLayoutParams = layoutParams
                // On a 1080px screen where 30dp is 90px, with equalParts 3, the width is (1080 -
                // 90) / 3 = 330px. An equalParts of 0 throws ArithmeticException.
                imgLayoutParams.width = (DensityUtils.getWidthInPx(context) - DensityUtils.dip2px(context, totalSpacing)).toInt() / equalParts
                imgLayoutParams.height = imgLayoutParams.width * scale
                layoutParams = imgLayoutParams
            }
            GlideUtil.getInstance().loadLiveRectangleHWCustomCorner(context, bean.smallpicture, findViewById(R.id.img_content), 5f, R.mipmap.image_placeholder_long_2)

            //删除图片
            findViewById<ImageView>(R.id.img_close).visibility = View.GONE
            // With badge "-1" the image is fully transparent, yet it still takes up its space and
            // the row still takes taps.
            findViewById<ImageView>(R.id.img_content).alpha = if (bean.badge == "-1") 0f else 1f
            setOnClickListener {
                onItemClickListener?.onClick(position, com.bx.shopMall.R.id.img_content)
            }

            //背景图片默认不显示
            findViewById<ImageView>(R.id.img_default).visibility = View.GONE

            // Every branch sets the marker's visibility, so a recycled row never keeps the
            // previous item's marker.
            when(bean.badge){
                "gif"->{
                    findViewById<ImageView>(R.id.image_type).run{
                        visibility = View.VISIBLE
                        setImageResource(R.mipmap.image_gif_picture)
                    }

                }
                "long"->{
                    findViewById<ImageView>(R.id.image_type).run{
                        visibility = View.VISIBLE
                        setImageResource(R.mipmap.image_long_picture)
                    }


                }
                else ->{
                    findViewById<ImageView>(R.id.image_type).visibility = View.GONE
                }
            }

        }
    }

    override fun initContentView(viewType: Int): Int {
        return R.layout.item_add_taobao_goods
    }
  }

/*
 * Lists shop-window categories with a name and goods count, switching between a browse mode and an
 * edit mode by isEdit. In browse mode a row tap reports the position with R.id.constraint; in edit
 * mode an edit icon opens a bubble menu whose two entries report the position with R.id.tv_edit or
 * R.id.tv_delete. All reports go through the base adapter's onItemClickListener.
 */
package com.elnotor.banyou.ui.live.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.elnotor.banyou.R
import com.elnotor.banyou.ui.live.entity.ShopWindowSortBean
import com.elnotor.banyou.view.new_view.XBubbleDialog
import com.garderio.baseandroid.base.BaseAdapter
import com.xujiaji.happybubble.BubbleLayout
import com.xujiaji.happybubble.Util

class SortManagementAdapter : BaseAdapter<ShopWindowSortBean,BaseAdapter.MyViewHolder>() {
    /**
     * Visibility reads this at bind, but the click handlers read it at tap time, so after changing
     * it rows must be rebound for icons to match.
     */
    var isEdit=false////是否编辑
    override fun onBaseBindViewHolder(position: Int, bean: ShopWindowSortBean, viewHolder: BaseAdapter.MyViewHolder) {
        val itemView = viewHolder.itemView
        // Rows with cate_id 0 never show the edit icon, so they cannot open the menu.
        itemView.findViewById<ImageView>(R.id.img_edit).visibility = if (isEdit && bean.cate_id!=0) View.VISIBLE else View.GONE
        itemView.findViewById<TextView>(R.id.tv_sort_goods_number).visibility = if (!isEdit) View.VISIBLE else View.GONE

        itemView.findViewById<ImageView>(R.id.img_edit).setOnClickListener {
                if (isEdit){
                    show(itemView.context,itemView.findViewById(R.id.img_edit),position)
                }
        }

        itemView.setOnClickListener {
            if (!isEdit){
                onItemClickListener?.onClick(position,R.id.constraint)

            }
        }
        itemView.findViewById<TextView>(R.id.tv_sort_name).text = if (bean.cate_name.isNullOrEmpty()) "" else bean.cate_name
        // A null goods_num shows as 0件商品.
        itemView.findViewById<TextView>(R.id.tv_sort_goods_number).text = if (bean.goods_num==null)  "0件商品" else "${bean.goods_num}件商品"

    }
    /**
     * Anchors the bubble to the tapped icon, below and to its right, shifted by setOffsetY(-20);
     * each entry reports before dismissing.
     */
    private fun show(c: Context,v:View,position: Int){
        val bubbleLayout = BubbleLayout(c)
        bubbleLayout.setBubbleColor(c.resources.getColor(R.color.black28))
        bubbleLayout.setShadowColor(0)
        bubbleLayout.setLookLength(Util.dpToPx(c,10f))
        bubbleLayout.setLookWidth(Util.dpToPx(c,10f))
        bubbleLayout.setBubbleRadius(Util.dpToPx(c,5f))
        val xBubbleDialog = XBubbleDialog(c)
        val view = LayoutInflater.from(c).inflate(R.layout.view_tip, null)
        xBubbleDialog.addContentView(view)
            .setClickedView(v).setOffsetY(-20).setPosition(XBubbleDialog.Position.BOTTOM,XBubbleDialog.Position.RIGHT)
            .setBubbleLayout(bubbleLayout).show()
        view.findViewById<TextView>(R.id.tv_edit).setOnClickListener {
            onItemClickListener?.onClick(position,R.id.tv_edit)
            xBubbleDialog.dismiss()
        }
        view.findViewById<TextView>(R.id.tv_delete).setOnClickListener {
            onItemClickListener?.onClick(position,R.id.tv_delete)
            xBubbleDialog.dismiss()
        }
    }

    override fun initContentView(position: Int): Int {
        return R.layout.item_management_sort
    }
}

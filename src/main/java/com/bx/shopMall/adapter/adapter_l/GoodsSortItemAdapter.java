/*
 * Binds goods categories to rows showing the category name, its goods count and a selected or
 * unselected icon.
 */
package com.bx.shopMall.adapter.adapter_l;

import android.widget.ImageView;

import com.bx.shopMall.R;
import com.bx.shopMall.entity.GoodsSortBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

/***
 * 分类列表
 */

public class GoodsSortItemAdapter extends BaseQuickAdapter<GoodsSortBean, BaseViewHolder> {
    public GoodsSortItemAdapter() {
        super(R.layout.item_live_delivery_sort);
    }

    @Override
    protected void convert(BaseViewHolder helper, GoodsSortBean item) {
        ImageView img_select = helper.itemView.findViewById(R.id.img_select);

        helper.setText(R.id.tv_sort_name,item.getCate_name());
        // The goods count is followed by a fixed unit label, e.g. 3 shows as "3件商品".
        helper.setText(R.id.tv_sort_goods_number,item.getGoods_num()+"件商品");

        // Selection is read from the item on every bind, so callers change isSelect and then
        // notify to update the icon.
        if (item.isSelect()) {
            img_select.setImageResource(R.mipmap.icon_confirm_order_select);
        } else {
            img_select.setImageResource(R.mipmap.icon_confirm_not_select);
        }

        // Clicks on the icon go to the adapter's item child click listener.
        helper.addOnClickListener(R.id.img_select);
    }
}

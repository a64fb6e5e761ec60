/*
 * Binds one browsed-goods row inside a group: the name capped at 30 characters, the discount
 * price, the sold count and a rounded thumbnail. A selection image is shown or hidden by the
 * item's visibility flag and drawn checked or unchecked by its select flag. Taps on that image go
 * to the child-click listener, which BrowseItemLAdapter sets to toggle selection.
 */
package com.bx.shopMall.adapter.adapter_l;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.bx.shopMall.R;
import com.bx.shopMall.bean.BrowseListLBean;
import com.bx.shopMall.util.GlideUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class BrowseItemItemLAdapter extends BaseQuickAdapter<BrowseListLBean.ListBean, BaseViewHolder> {

    public BrowseItemItemLAdapter(){
        super(R.layout.item_browse_item_list_l);
    }

    @Override
    protected void convert(BaseViewHolder helper, BrowseListLBean.ListBean item) {
        Context context = helper.itemView.getContext();
        ImageView imgGoodsPic =helper.itemView.findViewById(R.id.img_goods_avatar);
        ImageView imgSelect = helper.itemView.findViewById(R.id.img_select);


        String goodsName = item.getGoods_name();
        // A 35-character name becomes its first 30 characters plus "...".
        if(goodsName.length()>30){
            helper.setText(R.id.tv_goods_name, goodsName.substring(0,30)+"...");
        }else{
            helper.setText(R.id.tv_goods_name, goodsName);
        }

        helper.setText(R.id.tv_price, item.getDiscount_price());
        helper.setText(R.id.tv_stock, "已售" + item.getSale_num());
        GlideUtil.getInstance().loadWebpCustomCorner(context, item.getSku_image(),imgGoodsPic,5);
        // Visibility and checked state are set independently, so a hidden checkbox still gets the
        // image that matches isSelect.
        if (item.isVisibility()){
            imgSelect.setVisibility(View.VISIBLE);

        }else{
            imgSelect.setVisibility(View.GONE);

        }


        if (item.isSelect()){
            imgSelect.setImageResource(R.mipmap.icon_confirm_order_select);
        }else{

            imgSelect.setImageResource(R.mipmap.icon_confirm_not_select);

        }

        helper.addOnClickListener(R.id.img_select);
    }
}

/*
 * Binds each favorited shop row with its name, a round logo loaded through GlideUtil, and a rating
 * bar filled from the delivery credit. A select marker's visibility and image come from two item
 * flags. Taps on img_select go to the adapter's item-child click listener.
 */
package com.bx.shopMall.adapter.adapter_l;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.RatingBar;

import com.bx.shopMall.R;
import com.bx.shopMall.bean.ShopItemLBean;
import com.bx.shopMall.util.GlideUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

/**
 * 店铺列表 favorites
 */

public class ShopItemLAdapter extends BaseQuickAdapter<ShopItemLBean.ListBean, BaseViewHolder> {
    public ShopItemLAdapter() {
        super(R.layout.shop_favorites_item_l);
    }

    @Override
    protected void convert(BaseViewHolder helper, ShopItemLBean.ListBean item) {
        Context mContext=helper.itemView.getContext();
        ImageView mImg_avatar=helper.itemView.findViewById(R.id.img_shop_avatar);
        ImageView mImg_select=helper.itemView.findViewById(R.id.img_select);
        RatingBar ratingBar=helper.itemView.findViewById(R.id.rb_num);
        helper.setText(R.id.tv_goods_name,item.getSite_name());
        GlideUtil.getInstance().loadRound(mContext,item.getLogo(),mImg_avatar);
        // The credit is a string parsed to float. A non-numeric value throws
        // NumberFormatException, and a null one throws NullPointerException.
        ratingBar.setRating(Float.valueOf(item.getShop_deliverycredit()));
        // Both branches set the marker on each bind, so a recycled row never keeps another shop's
        // state.
        if (item.isVisibility()){
            mImg_select.setVisibility(View.VISIBLE);
        }else {
            mImg_select.setVisibility(View.GONE);
        }
        if (item.isSelect()){
            mImg_select.setImageResource(R.mipmap.icon_confirm_order_select);
        }else {
            mImg_select.setImageResource(R.mipmap.icon_confirm_not_select);
        }
        helper.addOnClickListener(R.id.img_select);
    }
}

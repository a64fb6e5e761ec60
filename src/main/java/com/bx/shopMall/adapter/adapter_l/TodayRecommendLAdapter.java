/*
 * Binds each recommended goods row with its name cut to six characters, the price, the anchor's
 * earnings and a rounded image. An add-to-window button's look follows is_inlivewindow. Only
 * tv_add_window is registered as a child click target, so the adapter's listener decides what a
 * tap does.
 */
package com.bx.shopMall.adapter.adapter_l;

import android.content.Context;
import android.graphics.Color;
import android.widget.ImageView;
import android.widget.TextView;

import com.bx.shopMall.R;
import com.bx.shopMall.entity.RecommendGoodsBean;
import com.bx.shopMall.util.GlideUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

/**
 * 今日推荐商品
 */

public class TodayRecommendLAdapter extends BaseQuickAdapter<RecommendGoodsBean.ListBean, BaseViewHolder> {
    public TodayRecommendLAdapter() {
        super(R.layout.today_recommend_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, RecommendGoodsBean.ListBean item) {
        Context mContext=helper.itemView.getContext();
        ImageView mImg_goods=helper.itemView.findViewById(R.id.img_goods);
        TextView mTv_addWindow=helper.itemView.findViewById(R.id.tv_add_window);
        // On first bind, the button's layout text is cached in a tag keyed by its own id, before
        // any "已添加" is set. That lets the default label come back when a recycled row shows an
        // item not yet added.
        CharSequence mAddWindowText=(CharSequence) mTv_addWindow.getTag(R.id.tv_add_window);
        if (mAddWindowText==null){
            mAddWindowText=mTv_addWindow.getText();
            mTv_addWindow.setTag(R.id.tv_add_window,mAddWindowText);
        }
        // Names over 6 characters become the first 6 plus "...", so an 8-character name shows as 9
        // characters. A null name sets nothing, leaving whatever the view showed before.
        if (item.getGoods_name()!=null) {
            if (item.getGoods_name().length()>6){
                helper.setText(R.id.tv_goods_name, item.getGoods_name().substring(0,6) + "...");
            }else {
                helper.setText(R.id.tv_goods_name, item.getGoods_name());
            }
        }
        helper.setText(R.id.tv_pricing,"￥"+item.getPrice());
        helper.setText(R.id.tv_make_money,"赚 ￥"+item.getAnchor_make_money());
        GlideUtil.getInstance().loadWebpCustomCorner(mContext,item.getSku_image(),mImg_goods,5);
        // is_inlivewindow 1 shows the grey added state, and any other value shows the red button
        // with the cached label.
        if(item.getIs_inlivewindow()==1){//1:已添加到直播橱窗
            mTv_addWindow.setBackgroundResource(R.drawable.background_white_stroke_r22);
            mTv_addWindow.setTextColor(Color.parseColor("#8C8C8C"));
            mTv_addWindow.setText("已添加");
        }else {
            mTv_addWindow.setBackgroundResource(R.drawable.background_ff2d52_r22);
            mTv_addWindow.setTextColor(Color.parseColor("#EDF2F4"));
            mTv_addWindow.setText(mAddWindowText);
        }
        helper.addOnClickListener(R.id.tv_add_window);
    }
}

/*
 * Binds each search-result goods row with a shortened title, an icon chosen by shop type, the sale
 * price, sales count, commission and a rounded image. Two toggles follow item flags: img_start
 * reflects add_bag and tv_add_window reflects add_window. Both views are child click targets for
 * the adapter's listener. The add-window label's layout text is kept in a view tag so it can be
 * restored.
 */
package com.bx.shopMall.adapter.adapter_l;

import android.content.Context;
import android.graphics.Color;
import android.widget.ImageView;
import android.widget.TextView;

import com.bx.shopMall.R;
import com.bx.shopMall.entity.SuperSearchBean;
import com.bx.shopMall.util.GlideUtil;
import com.bx.shopMall.util.TextSpannableUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

/**
 * 商品列表adapter
 */

public class SuperSearchGoodsLAdapter extends BaseQuickAdapter<SuperSearchBean, BaseViewHolder> {

    public SuperSearchGoodsLAdapter() {
        super(R.layout.all_goods_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, SuperSearchBean item) {
        Context mContext=helper.itemView.getContext();
        TextView mTv_content=helper.itemView.findViewById(R.id.tv_goods_content);
        ImageView mImg_goods=helper.itemView.findViewById(R.id.img_goods);
        TextView mTv_addWindow=helper.itemView.findViewById(R.id.tv_add_window);
        // Titles longer than 12 characters are cut to the first 12 plus "...", so a 20-character
        // title shows 15 characters. A null title throws at length().
        String title=item.getTitle();
        if (!"".equals(title)&&title.length()>12){
            title=title.substring(0,12)+"...";
        }
        // addImage writes the title together with an icon into mTv_content. shop_type C, J, P and
        // B each pick their own icon, and any other value picks the last one. A null shop_type
        // throws at equals.
        TextSpannableUtil textSpannableUtil = new TextSpannableUtil();
        //按商品来源类型在标题前显示平台图标
        if (item.getShop_type().equals("C")){
            textSpannableUtil.addImage(title,
                    mTv_content, R.mipmap.image_tbn);
        }else if (item.getShop_type().equals("J")){
            textSpannableUtil.addImage(title,
                    mTv_content, R.mipmap.image_jd);
        }
        else if (item.getShop_type().equals("P")){
            textSpannableUtil.addImage(title,
                    mTv_content, R.mipmap.image_pdd);
        }   else if (item.getShop_type().equals("B")){
            textSpannableUtil.addImage(title,
                    mTv_content, R.mipmap.image_tm);
        } else {
            textSpannableUtil.addImage(title,
                    mTv_content, R.mipmap.image_tb);
        }
        helper.setText(R.id.tv_sale_price,"出售￥"+item.getPrice());
        helper.setText(R.id.tv_sold_num,"已售"+item.getVolume());
        helper.setText(R.id.tv_price,item.getCommission()+"");
        GlideUtil.getInstance().loadWebpCustomCorner(mContext,item.getImg(),mImg_goods,5);
        // add_bag 0 shows the plain icon, and any other value the carried one.
        if(item.getAdd_bag()==0){//0:未添加购物袋
            helper.setImageResource(R.id.img_start,R.mipmap.icon_shop_favorites);
        }else {
            //1:已添加购物袋
            helper.setImageResource(R.id.img_start,R.mipmap.icon_shop_favorites_carry);
        }
        // On its first bind, a view saves the layout's text under its own id, before any "已添加" is
        // written. Later binds of a recycled row can then restore it. Capturing the text after the
        // toggle would store "已添加" instead.
        if(mTv_addWindow.getTag(R.id.tv_add_window)==null){
            mTv_addWindow.setTag(R.id.tv_add_window,mTv_addWindow.getText().toString());
        }
        // add_window 1 greys the button and shows "已添加". Any other value restores the red style
        // and the saved text.
        if(item.getAdd_window()==1){//1:已添加 直播橱窗
            mTv_addWindow.setBackgroundResource(R.drawable.background_white_stroke_r22);
            mTv_addWindow.setTextColor(Color.parseColor("#8C8C8C"));
            mTv_addWindow.setText("已添加");
        }else {
            mTv_addWindow.setBackgroundResource(R.drawable.background_ff2d52_r22);
            mTv_addWindow.setTextColor(Color.parseColor("#EDF2F4"));
            //0:未添加
            mTv_addWindow.setText((CharSequence) mTv_addWindow.getTag(R.id.tv_add_window));
        }

        helper.addOnClickListener(R.id.img_start);
        helper.addOnClickListener(R.id.tv_add_window);
    }
}

/*
 * Binds recommended goods to the shared goods item layout. Each row gets a truncated title with an
 * icon chosen by shop type, sale price, sold count, commission, a rounded image, a favourite icon
 * and an add-to-window button. The button's look depends on whether the goods is already added.
 * Because views are recycled, the button's layout text is saved in a view tag before it is
 * replaced and is restored when a row that isn't added reuses the view. Clicks on the favourite
 * icon and the button go to the adapter's item child click listener.
 */
package com.bx.shopMall.adapter.adapter_l;

import android.content.Context;
import android.graphics.Color;
import android.widget.ImageView;
import android.widget.TextView;

import com.bx.shopMall.R;
import com.bx.shopMall.entity.EcommerceTypeItemBean;
import com.bx.shopMall.util.GlideUtil;
import com.bx.shopMall.util.TextSpannableUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class EcommerecRecommendItemLAdapter extends BaseQuickAdapter<EcommerceTypeItemBean.ListBean,BaseViewHolder> {
    public EcommerecRecommendItemLAdapter() {
        super(R.layout.all_goods_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, EcommerceTypeItemBean.ListBean item) {
        Context context=helper.itemView.getContext();
        TextView goodsContent=helper.itemView.findViewById(R.id.tv_goods_content);
        ImageView goodsImg=helper.itemView.findViewById(R.id.img_goods);
        TextView addWindow=helper.itemView.findViewById(R.id.tv_add_window);
        String goodsName = item.getTitle();
        // Titles longer than 12 characters are cut to their first 12 plus "...", e.g. a
        // 15-character title shows 12 characters and the dots.
        if (!"".equals(goodsName) && goodsName.length()>12) {
            goodsName =goodsName.substring(0, 12) + "...";
        }

        TextSpannableUtil textSpannableUtil = new TextSpannableUtil();
        // Each shop_type code picks an icon that TextSpannableUtil places with the title; any
        // other code uses the last, default icon.
        if (item.getShop_type().equals("C")) {
            textSpannableUtil.addImage(goodsName, goodsContent, R.mipmap.image_tbn);
        } else if (item.getShop_type().equals("J")) {
            textSpannableUtil.addImage(goodsName, goodsContent, R.mipmap.image_jd);
        } else if (item.getShop_type().equals("P")) {
            textSpannableUtil.addImage(goodsName, goodsContent, R.mipmap.image_pdd);
        } else if (item.getShop_type().equals("B")) {
            textSpannableUtil.addImage(goodsName, goodsContent, R.mipmap.image_tm);
        } else {
            textSpannableUtil.addImage(goodsName, goodsContent, R.mipmap.image_xdn);
        }
        helper.setText(R.id.tv_sale_price,"出售￥"+item.getPrice());
        helper.setText(R.id.tv_sold_num,"已售"+item.getVolume());
        helper.setText(R.id.tv_price,item.getCommission());
        // The last argument, 5, is passed to GlideUtil as the corner value for the image.
        GlideUtil.getInstance().loadWebpCustomCorner(context, item.getImg(), goodsImg, 5);
        // An is_collect of 0 picks the plain favourite icon; any other value picks the other icon.
        if (item.getIs_collect()==0){
            helper.setImageResource(R.id.img_start,R.mipmap.icon_shop_favorites);

        }else {
            helper.setImageResource(R.id.img_start,R.mipmap.icon_shop_favorites_carry);

        }
        if (item.getIs_add()==1){
            addWindow.setBackgroundResource(R.drawable.background_white_stroke_r22);
            addWindow.setTextColor(Color.parseColor("#8C8C8C"));
            // Saves the layout's original button text only the first time, so later binds don't
            // overwrite it with the added label.
            if (addWindow.getTag(R.id.tv_add_window)==null) {
                addWindow.setTag(R.id.tv_add_window, addWindow.getText());
            }
            addWindow.setText("已添加");
        }else {
            addWindow.setBackgroundResource(R.drawable.background_ff2d52_r22);
            addWindow.setTextColor(Color.parseColor("#EDF2F4"));
            // Restores the saved text if this view was earlier bound to an added item; a view
            // never marked added keeps its layout text.
            Object defaultText = addWindow.getTag(R.id.tv_add_window);
            if (defaultText!=null) {
                addWindow.setText((CharSequence) defaultText);
            }

        }
        helper.addOnClickListener(R.id.img_start);
        helper.addOnClickListener(R.id.tv_add_window);

    }
}

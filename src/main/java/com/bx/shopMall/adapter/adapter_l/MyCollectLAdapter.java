/*
 * Binds the user's collected goods to the same goods item layout as the recommendation list. Each
 * row gets a title cut to 12 characters with an icon chosen by shop type, sold count, earnings,
 * sale price, a rounded image and an add-to-window button. The button's style and text follow
 * is_inlivewindow. Both button states set their own text, so no saved text is needed for recycled
 * views. Clicks on the favourite icon and the button go to the adapter's item child click
 * listener.
 */
package com.bx.shopMall.adapter.adapter_l;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.bx.shopMall.R;
import com.bx.shopMall.bean.MyCollectGoodsBean;
import com.bx.shopMall.util.GlideUtil;
import com.bx.shopMall.util.TextSpannableUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class MyCollectLAdapter extends BaseQuickAdapter<MyCollectGoodsBean.ListBean,BaseViewHolder> {
    public MyCollectLAdapter() {
        super(R.layout.all_goods_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, MyCollectGoodsBean.ListBean item) {
        Context context=helper.itemView.getContext();
        TextView myGoodsContent=helper.itemView.findViewById(R.id.tv_goods_content);
        ImageView myGoodsImg=helper.itemView.findViewById(R.id.img_goods);
        TextView myAddWindow=helper.itemView.findViewById(R.id.tv_add_window);
        String myGoodsMame = item.getSku_name();
        // TextUtils.isEmpty also covers null, so only non-empty names longer than 12 characters
        // are cut to 12 plus "...".
        if (!TextUtils.isEmpty(myGoodsMame) && myGoodsMame.length()>12) {
            myGoodsMame =myGoodsMame.substring(0, 12) + "...";
        }
        TextSpannableUtil textSpannableUtil = new TextSpannableUtil();
        // Each shop_type code picks an icon that TextSpannableUtil places with the name; any other
        // code uses the last, default icon.
        if (item.getShop_type().equals("C")) {
            textSpannableUtil.addImage(myGoodsMame, myGoodsContent, R.mipmap.image_tbn);
        } else if (item.getShop_type().equals("J")) {
            textSpannableUtil.addImage(myGoodsMame, myGoodsContent, R.mipmap.image_jd);
        } else if (item.getShop_type().equals("P")) {
            textSpannableUtil.addImage(myGoodsMame, myGoodsContent, R.mipmap.image_pdd);
        } else if (item.getShop_type().equals("B")) {
            textSpannableUtil.addImage(myGoodsMame, myGoodsContent, R.mipmap.image_tm);
        } else {
            textSpannableUtil.addImage(myGoodsMame, myGoodsContent, R.mipmap.image_xdn);
        }


        // Sold count, earnings and discounted price fill the same views that the recommendation
        // adapter fills from its own fields.
        helper.setText(R.id.tv_sold_num,"已售"+item.getSale_num());
        helper.setText(R.id.tv_price,item.getAnchor_make_money());
        helper.setText(R.id.tv_sale_price,"出售￥"+item.getDiscount_price());
        GlideUtil.getInstance().loadWebpCustomCorner(context,item.getSku_image(),myGoodsImg,5);
        // An is_inlivewindow of 1 shows the added style and label; any other value shows the add
        // style and label.
        if (item.getIs_inlivewindow()==1){
            myAddWindow.setBackgroundResource(R.drawable.background_white_stroke_r22);
            myAddWindow.setTextColor(Color.parseColor("#8C8C8C"));
            myAddWindow.setText("已添加");
        }else {
            myAddWindow.setBackgroundResource(R.drawable.background_ff2d52_r22);
            myAddWindow.setTextColor(Color.parseColor("#EDF2F4"));
            myAddWindow.setText("加橱窗");

        }
        // The favourite icon's image isn't set here, so it keeps the layout's image, but its
        // clicks are still forwarded.
        helper.addOnClickListener(R.id.img_start);
        helper.addOnClickListener(R.id.tv_add_window);
    }
}

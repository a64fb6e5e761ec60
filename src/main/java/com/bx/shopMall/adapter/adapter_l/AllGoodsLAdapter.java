/*
 * Binds one goods row per item: a truncated title with a leading image, the sale price, the sold
 * count, the earnings text and a rounded thumbnail. It then styles the favourite icon and the
 * add-to-window button from two flags on the item. The button's original layout text is cached on
 * the view at first bind so that recycled rows can restore it. Taps on the favourite icon and the
 * button are registered as child clicks, which the adapter's child-click listener handles.
 */
package com.bx.shopMall.adapter.adapter_l;

import android.content.Context;
import android.graphics.Color;
import android.widget.ImageView;
import android.widget.TextView;

import com.bx.shopMall.R;
import com.bx.shopMall.bean.LiveCollectGoodsBean;
import com.bx.shopMall.util.GlideUtil;
import com.bx.shopMall.util.TextSpannableUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class AllGoodsLAdapter  extends BaseQuickAdapter<LiveCollectGoodsBean.ListBean, BaseViewHolder> {


    public AllGoodsLAdapter(){
        super(R.layout.all_goods_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, LiveCollectGoodsBean.ListBean item) {
        Context context  = helper.itemView.getContext();

        TextView tv_title = helper.itemView.findViewById(R.id.tv_goods_content);
        ImageView goodsImg = helper.itemView.findViewById(R.id.img_goods);

        TextView tvwindow = helper.itemView.findViewById(R.id.tv_add_window);
        // The view's original text is stored once, keyed by its own id. Without this, a recycled
        // row last bound as already added would keep the added label when it is rebound to an item
        // that is not in the window.
        if (tvwindow.getTag(R.id.tv_add_window) == null){
            tvwindow.setTag(R.id.tv_add_window, tvwindow.getText());
        }
        String goods_name  = item.getGoods_name();
        if (!"".equals(goods_name)){
            // Names longer than 12 characters keep their first 12 characters plus an ellipsis, so
            // a 15-character name shows as 12 characters followed by "...".
            if (goods_name.length()>12){
                goods_name = goods_name.substring(0,12) + "...";
            }

        }


        TextSpannableUtil util  = new TextSpannableUtil();
        util.addImage(goods_name,tv_title, R.mipmap.image_xdn);

        helper.setText(R.id.tv_sale_price,"出售￥"+ item.getPrice());
        helper.setText(R.id.tv_sold_num,"已售" + item.getSale_num());
        helper.setText(R.id.tv_price,item.getAnchor_make_money());
        GlideUtil.getInstance().loadWebpCustomCorner(context,item.getSku_image(),goodsImg,5);

        // A Has_collect value of 0 shows the plain favourite icon, and any other value shows the
        // alternate icon.
        if (item.getHas_collect()==0){
            helper.setImageResource(R.id.img_start, R.mipmap.icon_shop_favorites);
        }else{
            helper.setImageResource(R.id.img_start, R.mipmap.icon_shop_favorites_carry);
        }


        // Only the value 1 counts as already in the window. Every other value gets the filled
        // style and the cached original text back, which undoes the state a recycled row may
        // carry.
        if (item.getIs_inlivewindow()==1){
            tvwindow.setBackgroundResource(R.drawable.background_white_stroke_r22);
            tvwindow.setTextColor(Color.parseColor("#8C8C8C"));
            tvwindow.setText("已添加");
        }else{
            tvwindow.setBackgroundResource(R.drawable.background_ff2d52_r22);
            tvwindow.setTextColor(Color.parseColor("#EDF2F4"));
            tvwindow.setText((CharSequence) tvwindow.getTag(R.id.tv_add_window));

        }


        helper.addOnClickListener(R.id.img_start);
        helper.addOnClickListener(R.id.tv_add_window);
    }
}

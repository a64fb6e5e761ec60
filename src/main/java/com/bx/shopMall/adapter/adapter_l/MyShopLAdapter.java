/*
 * Binds each collected goods entry to an all_goods_item row. The row shows a name cut to twelve
 * characters with an icon added by TextSpannableUtil, the price, the sold count, the estimated
 * commission and a rounded-corner image. It also shows a favorite icon chosen by has_collect and
 * an add-to-window button styled by is_inlivewindow. Taps on the favorite icon and the add button
 * are registered as child clicks, so the hosting screen handles them through the adapter's
 * child-click listener.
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

//全部商品adapter
public class MyShopLAdapter extends BaseQuickAdapter<LiveCollectGoodsBean.ListBean, BaseViewHolder> {
    public MyShopLAdapter() {
        super(R.layout.all_goods_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, LiveCollectGoodsBean.ListBean item) {
        Context mContext = helper.itemView.getContext();
        TextView content = helper.itemView.findViewById(R.id.tv_goods_content);
        ImageView img_goods = helper.itemView.findViewById(R.id.img_goods);
        TextView tv_add_window = helper.itemView.findViewById(R.id.tv_add_window);

        //商品描述
        String goods_desc = item.getGoods_name();
        // A name longer than twelve characters becomes its first twelve characters plus "...", so
        // a 20-character name shows 12 characters and an ellipsis; the empty-string check only
        // skips the length test when the name is "".
        if (!"".equals(goods_desc)) {
            if (goods_desc.length() > 12) {
                goods_desc = goods_desc.substring(0, 12) + "...";
            }
        }
        TextSpannableUtil textSpannableUtil = new TextSpannableUtil();
        textSpannableUtil.addImage(goods_desc, content, R.mipmap.image_xdn);
        //商品售价
        helper.setText(R.id.tv_sale_price, "出售￥" + item.getPrice());
        //已出售数量
        helper.setText(R.id.tv_sold_num, "已售" + item.getSale_num());
        //预估佣金
        helper.setText(R.id.tv_price, item.getAnchor_make_money());
        //商品图
        GlideUtil.getInstance().loadWebpCustomCorner(mContext, item.getSku_image(), img_goods, 5);
        // A has_collect of 0 shows the empty favorite icon; any other value shows the filled one.
        if (item.getHas_collect() == 0) {
            helper.setImageResource(R.id.img_start, R.mipmap.icon_shop_favorites);
        } else {
            helper.setImageResource(R.id.img_start, R.mipmap.icon_shop_favorites_carry);
        }

        //添加按钮
        if (tv_add_window.getTag(R.id.tv_add_window) == null) {
            tv_add_window.setTag(R.id.tv_add_window, tv_add_window.getText());
        }
        if (item.getIs_inlivewindow() == 1) {
            tv_add_window.setBackgroundResource(R.drawable.background_white_stroke_r22);
            tv_add_window.setTextColor(Color.parseColor("#8C8C8C"));
            tv_add_window.setText("已添加");
        } else {
            tv_add_window.setBackgroundResource(R.drawable.background_ff2d52_r22);
            tv_add_window.setTextColor(Color.parseColor("#EDF2F4"));
            tv_add_window.setText((CharSequence) tv_add_window.getTag(R.id.tv_add_window));
        }
        // Registering these ids lets the adapter's OnItemChildClickListener receive the taps
        // together with this row's position.
        helper.addOnClickListener(R.id.img_start);
        helper.addOnClickListener(R.id.tv_add_window);
    }
}

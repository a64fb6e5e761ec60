/*
 * Binds recently viewed goods rows: a name cut to 25 characters, price, rounded image, at most one
 * coupon tag, and a selection icon shown only while selection is enabled for the item. Clicks on
 * the selection icon go to the adapter's item child click listener.
 */
package com.bx.shopMall.adapter.adapter_l;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bx.shopMall.R;
import com.bx.shopMall.bean.GoodsItemLBean;
import com.bx.shopMall.util.GlideUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.text.DecimalFormat;
import java.text.NumberFormat;

/***
 * description:最近浏览更换样式
 */
public class GoodsItemLAdapter extends BaseQuickAdapter<GoodsItemLBean.ListBean,BaseViewHolder> {
    public GoodsItemLAdapter() {
        super(R.layout.goods_favorites_item_l);
    }

    @Override
    protected void convert(BaseViewHolder helper, GoodsItemLBean.ListBean item) {
        Context context=helper.itemView.getContext();
        ImageView goodsAvatar=helper.itemView.findViewById(R.id.img_goods_avatar);
        ImageView img_select=helper.itemView.findViewById(R.id.img_select);
        TextView text_tv_one=helper.itemView.findViewById(R.id.tv_coupon_one);
        TextView text_tv_two=helper.itemView.findViewById(R.id.tv_coupon_two);
        TextView text_tv_three=helper.itemView.findViewById(R.id.tv_coupon_three);
        // Names longer than 25 characters show their first 25 plus "...".
        if (item.getSku_name().length()>25){
            helper.setText(R.id.tv_goods_name,item.getSku_name().substring(0,25)+"...");
        }else {
            helper.setText(R.id.tv_goods_name,item.getSku_name());
        }
        helper.setText(R.id.tv_num,item.getSku_price());
        GlideUtil.getInstance().loadWebpCustomCorner(context,item.getSku_image(),goodsAvatar,5);
        // All three coupon tags are hidden first, so a recycled row doesn't keep tags from its
        // previous item.
        text_tv_one.setVisibility(View.GONE);
        text_tv_two.setVisibility(View.GONE);
        text_tv_three.setVisibility(View.GONE);
        // "#.##" drops trailing zeros and keeps at most two decimals, e.g. 100.0 shows as 100 and
        // 9.50 as 9.5.
        NumberFormat decimalFormat = new DecimalFormat("#.##");
        // Only the first coupon is shown, as a minimum-spend and discount pair; the coupon list
        // has to be non-null here.
        if(item.getCoupon_list().size()>0){
            text_tv_one.setVisibility(View.VISIBLE);
            text_tv_one.setText("满"+decimalFormat.format(Double.valueOf(item.getCoupon_list().get(0).getAt_least()))+"减"+decimalFormat.format(Double.valueOf(item.getCoupon_list().get(0).getMoney())));

        }

        // isVisibility only shows or hides the icon, while isSelect picks its image even when it
        // is hidden.
        if (item.isVisibility()){
            img_select.setVisibility(View.VISIBLE);

        }else {
            img_select.setVisibility(View.GONE);

        }
        if (item.isSelect()){
            img_select.setImageResource(R.mipmap.icon_confirm_order_select);
        }else {
            img_select.setImageResource(R.mipmap.icon_confirm_not_select);
        }
        helper.addOnClickListener(R.id.img_select);
    }
}

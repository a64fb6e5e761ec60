/*
 * Binds one compact goods tile in the horizontal explaining-goods strip: the name cut to at most
 * four characters and the goods image loaded with corner value 5.
 */
package com.bx.shopMall.adapter.adapter_l;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.bx.shopMall.R;
import com.bx.shopMall.bean.ExplainingGoodsListBean;
import com.bx.shopMall.util.GlideUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class ChoiceItemAdapter extends BaseQuickAdapter<ExplainingGoodsListBean, BaseViewHolder> {

    public ChoiceItemAdapter() {
        super(R.layout.item_shop_live_goods_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, ExplainingGoodsListBean item) {
        Context context  = helper.itemView.getContext();
        TextView tvName = helper.itemView.findViewById(R.id.tv_name);
        ImageView imgGoods = helper.itemView.findViewById(R.id.img_live_goods);
        ImageView imgNoData = helper.itemView.findViewById(R.id.img_no_data);

        // Unlike the other rows, this cut adds no ellipsis, so "ABCDEF" shows as "ABCD".
        if (item.getGoods_name().length()>4){
            tvName.setText(item.getGoods_name().substring(0,4));
        }else{
            tvName.setText(item.getGoods_name());
        }
      GlideUtil.getInstance().loadWebpCustomCorner(context, item.getGoods_img(),imgGoods,5);
    }
}

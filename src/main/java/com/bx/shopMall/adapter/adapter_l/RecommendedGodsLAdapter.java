/*
 * Renders recommended goods as grid cards that show name, shop, discount price, sold count and a
 * rounded webp image. The image is sized so that two cards fit side by side.
 */
package com.bx.shopMall.adapter.adapter_l;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bx.shopMall.R;
import com.bx.shopMall.entity.RecommendGoodsBean;
import com.bx.shopMall.util.DensityUtils;
import com.bx.shopMall.util.GlideUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class RecommendedGodsLAdapter extends BaseQuickAdapter<RecommendGoodsBean.ListBean, BaseViewHolder> {

    public RecommendedGodsLAdapter() {
        super(R.layout.view_recommend_goods_item_shopmall);
    }

    @Override
    protected void convert(BaseViewHolder helper, RecommendGoodsBean.ListBean item) {
        Context context = helper.itemView.getContext();
        ImageView img_shopping = (ImageView) helper.itemView.findViewById(R.id.img_shopping);

        ViewGroup.LayoutParams layoutParams = img_shopping.getLayoutParams();
        // The card width is half of the screen width minus 31 dp. On a 1080 px screen where 31 dp
        // is 93 px, this gives (1080 - 93) / 2 = 493 px. The height keeps a 33:35 ratio, so 493 *
        // 33 / 35 = 464 px after integer truncation.
        layoutParams.width = (int) (DensityUtils.INSTANCE.getWidthInPx(context) - DensityUtils.INSTANCE.dip2px(context, 31)) / 2;
        layoutParams.height = layoutParams.width * 33 / 35;
        img_shopping.setLayoutParams(layoutParams);
        helper.setText(R.id.tv_commodity_name, item.getGoods_name());
        helper.setText(R.id.tv_shop_name, item.getSite_name());
        helper.setText(R.id.tv_discounted_prices, item.getDiscount_price() + "");
        // The sale count is shown after a fixed sold-count label.
        helper.setText(R.id.tv_prices, "已售" + item.getSale_num());
        GlideUtil.getInstance().loadWebpCustomCorner(context, item.getSku_image(), img_shopping, 5);

    }
}

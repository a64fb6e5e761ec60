package com.elnotor.banyou.ui.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.elnotor.banyou.R;
import com.elnotor.banyou.entity.response.ShoppingGuideBean;
import com.elnotor.banyou.utils.GlideUtil;

/** A shopping live in the old two-column grid (ShoppingGuideFragment): cover, audience and its first goods. */
public class ShoppingGuideAdapter extends BaseQuickAdapter<ShoppingGuideBean, BaseViewHolder> {

    public ShoppingGuideAdapter() {
        super(R.layout.item_shopping_guide_list);
    }

    @Override
    protected void convert(BaseViewHolder helper, ShoppingGuideBean item) {
        GlideUtil.getInstance().loadWebpCustomCorner(mContext, item.getCover_url(), (ImageView) helper.getView(R.id.iv_cover), 12f);
        helper.setText(R.id.tv_audience, item.getAudience() + "观看");
        if (!item.getLive_goods().isEmpty()) {
            ShoppingGuideBean.LiveGoods goods = item.getLive_goods().get(0);
            helper.setText(R.id.tv_shop_name, goods.getTitle())
                    .setText(R.id.tv_shop_info, goods.getShop_name())
                    .setText(R.id.tv_price, "¥" + goods.getPrice());
        } else {
            helper.setText(R.id.tv_shop_name, "")
                    .setText(R.id.tv_shop_info, "")
                    .setText(R.id.tv_price, "");
        }
    }
}

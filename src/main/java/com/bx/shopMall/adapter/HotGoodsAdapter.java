package com.bx.shopMall.adapter;

import android.widget.ImageView;

import com.bx.shopMall.R;
import com.bx.shopMall.bean.HomeRecommendBean;
import com.bx.shopMall.util.GlideUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * 首页热销商品（横向）
 */
public class HotGoodsAdapter extends BaseQuickAdapter<HomeRecommendBean.ListBean, BaseViewHolder> {

    public HotGoodsAdapter(int layoutResId, List<HomeRecommendBean.ListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, HomeRecommendBean.ListBean item) {
        helper.setText(R.id.goodsNameTv, item.getSku_name());
        helper.setText(R.id.goodsPriceTv, "￥" + item.getDiscount_price());
        GlideUtil.getInstance().loadWebpDefaultCorner(mContext, item.getSku_image(), (ImageView) helper.getView(R.id.imgGoods));
    }
}

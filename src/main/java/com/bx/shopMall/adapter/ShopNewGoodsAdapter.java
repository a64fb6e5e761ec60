/*
 * Renders a shop's new-arrivals feed as one flat list that mixes date headers with goods rows.
 * Each entity's item type selects both the layout registered in the constructor and the branch
 * taken in convert. Goods rows open the goods detail screen through an implicit intent action that
 * carries the sku id.
 */
package com.bx.shopMall.adapter;

import android.content.Intent;
import android.view.View;

import com.bumptech.glide.Glide;
import com.bx.shopMall.R;
import com.bx.shopMall.bean.ShopNewGoodsBean;
import com.bx.shopMall.bean.ShopNewGoodsMultiItemEntity;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.List;

public class ShopNewGoodsAdapter extends BaseMultiItemQuickAdapter<ShopNewGoodsMultiItemEntity, BaseViewHolder> {

    public ShopNewGoodsAdapter(List<ShopNewGoodsMultiItemEntity> data) {
        super(data);
        // Each item type must be registered here, since the type constants map entities to
        // layouts; an entity of any other type has no layout.
        addItemType(ShopNewGoodsMultiItemEntity.TYPE_DAY, R.layout.shop_day_item_view);
        addItemType(ShopNewGoodsMultiItemEntity.TYPE_GOODS, R.layout.home_classify_goods_list_item_view);
    }

    @Override
    protected void convert(BaseViewHolder helper, ShopNewGoodsMultiItemEntity entity) {
        switch (entity.getItemType()) {
            case ShopNewGoodsMultiItemEntity.TYPE_DAY:// 上新日期
                ShopNewGoodsBean.DayListBean dayListBean = entity.getDayListBean();
                // A missing day bean skips binding for the header row.
                if (dayListBean != null) {
                    helper.setText(R.id.daysTv, dayListBean.getUpdate_time() + "本店上新");
                }
                break;
            case ShopNewGoodsMultiItemEntity.TYPE_GOODS:// 商品
                ShopNewGoodsBean.DayListBean.GoodListBean goodListBean = entity.getGoodListBean();
                if (goodListBean != null) {
                    RoundedImageView goodImg = (RoundedImageView) helper.getView(R.id.goodImg);
                    // Loaded with Glide defaults, without the placeholder and centre crop that the
                    // other goods adapters use.
                    Glide.with(mContext).load(goodListBean.getSku_image()).into(goodImg);
                    helper.setText(R.id.goodsNameTv, goodListBean.getGoods_name());
                    helper.setText(R.id.homePriceTv, goodListBean.getPrice());
                    helper.setText(R.id.saleNumTv, "已售" + goodListBean.getSale_num());
                    View recommendLl = helper.getView(R.id.recommendLl);
                    recommendLl.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // The detail screen is reached by an action string rather than a
                            // class, so some activity must declare this action for the start to
                            // resolve.
                            Intent detail = new Intent("com.bingxin.live.ui.activity.MainGoodsDetailActivity_lyg");
                            detail.putExtra("sku_id", goodListBean.getSku_id());
                            mContext.startActivity(detail);
                        }
                    });
                }
                break;

            // Any other item type binds nothing.
            default:
                break;
        }
    }
}

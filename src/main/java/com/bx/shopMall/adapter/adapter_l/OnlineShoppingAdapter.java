/*
 * Binds recommended icon entries to item_online_shopping rows, loading each entry's icon URL into
 * a round image through GlideUtil and showing its title beside it; no click listeners are
 * registered here.
 */
package com.bx.shopMall.adapter.adapter_l;

import android.content.Context;
import android.widget.ImageView;

import com.bx.shopMall.R;
import com.bx.shopMall.entity.RecommendGoodsBean;
import com.bx.shopMall.util.GlideUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class OnlineShoppingAdapter  extends BaseQuickAdapter<RecommendGoodsBean.IcosBean, BaseViewHolder> {

    public OnlineShoppingAdapter() {
        super(R.layout.item_online_shopping);
    }

    @Override
    protected void convert(BaseViewHolder helper, RecommendGoodsBean.IcosBean item) {
        Context mContext = helper.itemView.getContext();
        ImageView img_head = helper.itemView.findViewById(R.id.img_head);
        // The ImageView itself is passed because GlideUtil loads into the view rather than through
        // a holder setter.
        GlideUtil.getInstance().loadRound(mContext,item.getIco(), img_head);
        helper.setText(R.id.tv_name,item.getTitle());
    }
}

/*
 * Binds buyer-show cards: the goods image and SKU name, the member's avatar and name, and a like
 * icon whose state comes from is_praised. A tap on the like area reports the card's adapter
 * position to OnBuyerShowPraisedListener. The adapter does not change is_praised itself, so a new
 * icon appears only after the item data changes and the row is bound again.
 */
package com.bx.shopMall.adapter;

import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bx.shopMall.R;
import com.bx.shopMall.bean.BuyerShowBean;
import com.bx.shopMall.interfaces.OnBuyerShowPraisedListener;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.List;

public class ShopBuyerShowAdapter extends BaseQuickAdapter<BuyerShowBean.ListBean, BaseViewHolder> {

    /**
     * Receives like taps. The click handler calls it directly, so set it before the list is shown.
     */
    private OnBuyerShowPraisedListener onBuyerShowPraisedListener;

    public void setOnBuyerShowPraisedListener(OnBuyerShowPraisedListener onBuyerShowPraisedListener) {
        this.onBuyerShowPraisedListener = onBuyerShowPraisedListener;
    }

    public ShopBuyerShowAdapter(int layoutResId, @Nullable List data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, BuyerShowBean.ListBean item) {

        RoundedImageView imgGoods = helper.getView(R.id.imgGoods);
        Glide.with(mContext)
                .load(item.getSku_image())
                .apply(new RequestOptions()
                        .centerCrop()
                        .dontAnimate()
                        .placeholder(R.mipmap.icon_placeholder_shop)
                        .error(R.mipmap.icon_placeholder_shop))
                .into(imgGoods);

        helper.setText(R.id.tvGoods, item.getSku_name());

        RoundedImageView imgAvatar = helper.getView(R.id.imgAvatar);
        // The avatar uses its own placeholder, separate from the goods image, both while loading
        // and on failure.
        Glide.with(mContext)
                .load(item.getMember_headimg())
                .apply(new RequestOptions()
                        .centerCrop()
                        .dontAnimate()
                        .placeholder(R.mipmap.icon_placeholder_shop_class)
                        .error(R.mipmap.icon_placeholder_shop_class))
                .into(imgAvatar);

        helper.setText(R.id.tvName, item.getMember_name());

        ImageView ivFabulous = helper.getView(R.id.ivFabulous);
        ConstraintLayout fabulousCl = helper.getView(R.id.fabulousCl);
        fabulousCl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The position is read at tap time, so it still matches the data after rows above
                // it are inserted or removed.
                onBuyerShowPraisedListener.onSelected(helper.getAdapterPosition());
            }
        });

        // A value of 1 shows the active icon; any other value, including 0, shows the inactive
        // one.
        if (item.getIs_praised() == 1) {
            ivFabulous.setImageResource(R.mipmap.icon_show_awesome_act);
        } else {
            ivFabulous.setImageResource(R.mipmap.icon_show_awesome);
        }
    }
}

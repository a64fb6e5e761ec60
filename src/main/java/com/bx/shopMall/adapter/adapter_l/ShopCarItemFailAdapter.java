/*
 * Binds cart items that can no longer be bought into read-only rows. It uses the same title,
 * introduction and spec display rules as the editable cart rows. Quantity is plain text, and the
 * rows have no select icon, quantity watcher or click targets.
 */
package com.bx.shopMall.adapter.adapter_l;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bx.shopMall.R;
import com.bx.shopMall.bean.ShoppCarBean;
import com.bx.shopMall.model.GoodsSkuModel;
import com.bx.shopMall.util.GlideUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.List;

public class ShopCarItemFailAdapter extends BaseQuickAdapter<ShoppCarBean, BaseViewHolder> {

    public ShopCarItemFailAdapter() {
        super(R.layout.shopping_car_item_item_fail_view);
    }

    @Override
    protected void convert(BaseViewHolder helper, final ShoppCarBean item) {
        Context context = helper.itemView.getContext();
        ImageView img_avatar = (ImageView) helper.itemView.findViewById(R.id.img_avatar);
        TextView tv_goods_title = (TextView) helper.itemView.findViewById(R.id.tv_goods_title);
        TextView tv_goods_num = (TextView) helper.itemView.findViewById(R.id.tv_goods_num);
        TextView tv_goods_size = (TextView) helper.itemView.findViewById(R.id.tv_goods_size);
        TextView tv_spike = (TextView) helper.itemView.findViewById(R.id.tv_spike);
        TextView tv_lin = (TextView) helper.itemView.findViewById(R.id.tv_lin);

        String sku_name = item.getSku_name();
        if (sku_name != null) {
            // Titles over 22 characters are cut to 22 plus "...". A null name leaves whatever text
            // the recycled view already had.
            if (sku_name.length() > 22) {
                tv_goods_title.setText(sku_name.substring(0, 22) + "...");
            } else {
                tv_goods_title.setText(sku_name);
            }
        }

        // The quantity is shown as fixed text such as "x3" and cannot be edited.
        tv_goods_num.setText("x" + item.getNum());
        helper.setText(R.id.tv_num, item.getDiscount_price());
        // A non-empty introduction over 16 characters shows its first 10 plus "...". When both
        // introduction and spec format are empty, the view is INVISIBLE so it keeps its space.
        if (!item.getIntroduction().equals("")) {
            tv_spike.setVisibility(View.VISIBLE);
            String introduction = item.getIntroduction();
            if (introduction.length() > 16) {
                tv_spike.setText(introduction.substring(0, 10) + "...");
            } else {
                tv_spike.setText(introduction);
            }
        } else {
            tv_spike.setVisibility(View.GONE);
            if (item.getSku_spec_format().equals("")) {
                tv_spike.setVisibility(View.INVISIBLE);
            }
        }

        if (!item.getSku_spec_format().equals("")) {

            // Spec values parsed from the JSON array are joined by "/" with the trailing slash
            // removed. An empty array hides the size text.
            List<GoodsSkuModel.GoodsSkuValueModel> goodsSkuValueModelList = new Gson().fromJson(item.getSku_spec_format(), new TypeToken<List<GoodsSkuModel.GoodsSkuValueModel>>() {
            }.getType());
            if (goodsSkuValueModelList.size() > 0) {
                tv_goods_size.setVisibility(View.VISIBLE);
                String str = "";
                for (GoodsSkuModel.GoodsSkuValueModel goodsSkuValueModel : goodsSkuValueModelList
                ) {
                    str += goodsSkuValueModel.getSpec_value_name() + "/";
                }
                tv_goods_size.setText(str.substring(0, str.length() - 1));
            } else {
                tv_goods_size.setVisibility(View.GONE);
            }
        } else {
            tv_goods_size.setVisibility(View.GONE);
        }

        // The divider is reset first for recycled rows and hidden only on the last row. This list
        // has no top spacer to toggle.
        tv_lin.setVisibility(View.VISIBLE);
        if (helper.getAdapterPosition() == getItemCount() - 1) {
            tv_lin.setVisibility(View.INVISIBLE);
        }


        // The image loads through the shared helper's default-corner webp call, the same one used
        // by the editable cart rows.
        GlideUtil.getInstance().loadWebpDefaultCorner(context, item.getSku_image(), img_avatar);
    }
}

/*
 * Renders each SKU spec value as a tag in a FlowLayout. A tag whose model reports isSelected gets
 * white text on the selected shape; any other tag gets dark text on the unselected shape.
 * onSelected and unSelected only call TagAdapter's own versions, so a new look depends on the
 * model flag and a redraw.
 */
package com.bx.shopMall.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.bx.shopMall.R;
import com.bx.shopMall.model.GoodsSkuModel;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;

import java.util.List;

public class GoodsSKUAdapter extends TagAdapter<GoodsSkuModel.GoodsSkuValueModel> {

    private Context mContext;

    public GoodsSKUAdapter(Context context, List<GoodsSkuModel.GoodsSkuValueModel> datas) {
        super(datas);
        mContext = context;
    }

    @Override
    public View getView(FlowLayout parent, int position, GoodsSkuModel.GoodsSkuValueModel model) {
        // Inflating with the parent but without attaching gives the tag the FlowLayout's layout
        // params while leaving the add to the caller.
        TextView view = (TextView) LayoutInflater.from(mContext).inflate(R.layout.item_sku, parent, false);
        view.setText(model.getSpec_value_name());
        if (model.isSelected()) {
            view.setBackgroundResource(R.drawable.shape_sku_select);
            view.setTextColor(ContextCompat.getColor(mContext, R.color.white));
        } else {
            view.setBackgroundResource(R.drawable.shape_sku_unselect);
            view.setTextColor(ContextCompat.getColor(mContext, R.color.black28));
        }
        return view;
    }

    @SuppressLint("ResourceAsColor")
    @Override
    public void onSelected(int position, View view) {
        super.onSelected(position, view);
    }

    @SuppressLint("ResourceAsColor")
    @Override
    public void unSelected(int position, View view) {
        super.unSelected(position, view);
    }
}

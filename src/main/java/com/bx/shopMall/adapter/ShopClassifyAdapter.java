/*
 * Lists shop categories; each row has a title and a GridView of child categories filled by
 * ShopClassifyGridViewAdapter. When a row binds, the site id held here is copied into that row's
 * grid adapter. Taps on the row header go to the item-child click listener.
 */
package com.bx.shopMall.adapter;

import android.support.annotation.Nullable;
import android.widget.GridView;

import com.bx.shopMall.R;
import com.bx.shopMall.bean.ShopClassifyBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class ShopClassifyAdapter extends BaseQuickAdapter<ShopClassifyBean, BaseViewHolder> {
    /**
     * Stays 0 until setSiteId is called. It is copied into grid adapters at bind time, so rows
     * already bound keep the old value until they bind again.
     */
    int siteId = 0;

    public ShopClassifyAdapter(int layoutResId, @Nullable List<ShopClassifyBean> data) {
        super(layoutResId, data);
    }


    @Override
    protected void convert(BaseViewHolder helper, ShopClassifyBean item) {
        helper.setText(R.id.titleTv, item.getCategory_name());
        // 用子分类列表填充GridView
        ShopClassifyGridViewAdapter shopClassifyGridViewAdapter = new ShopClassifyGridViewAdapter(mContext, item.getChild_list(), R.layout.shop_classify_gird_view);
        GridView gridView = helper.getView(R.id.gridView);
        // A new grid adapter is created on every bind, so the site id has to be set on it before
        // it is attached to the grid.
        shopClassifyGridViewAdapter.setSiteId(siteId);
        gridView.setAdapter(shopClassifyGridViewAdapter);


        helper.addOnClickListener(R.id.topRl);

    }

    public void setSiteId(int siteId) {
        this.siteId = siteId;
    }
}

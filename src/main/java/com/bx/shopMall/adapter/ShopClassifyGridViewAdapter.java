/*
 * Fills a category's grid with its child categories and opens GoodsListActivity when one is
 * tapped. The intent carries the child's name as title, its id as a string under category_id, and
 * the current site id as an int under site_id.
 */
package com.bx.shopMall.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.TextView;

import com.bx.shopMall.R;
import com.bx.shopMall.activity.GoodsListActivity;
import com.bx.shopMall.bean.ShopClassifyBean;

import java.util.List;

public class ShopClassifyGridViewAdapter extends CommonAdapter<ShopClassifyBean.ChildListBean> {
    /**
     * Read when a cell is tapped, not when it is bound, so the goods list receives the latest
     * value set here.
     */
    int siteId = 0;

    public ShopClassifyGridViewAdapter(Context context, List<ShopClassifyBean.ChildListBean> data, int layoutId) {
        super(context, data, layoutId);
    }

    @Override
    public void convert(ViewHolder holder, int position, ShopClassifyBean.ChildListBean item) {
        TextView classifyTv = (TextView) holder.getView(R.id.classifyTv);
        classifyTv.setText(item.getCategory_name());

        ConstraintLayout contentCl = (ConstraintLayout) holder.getView(R.id.contentCl);
        contentCl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(context, GoodsListActivity.class);
                intent.putExtra("title", item.getCategory_name());
                // Appending "" turns the id into a String extra, so the receiving screen must read
                // category_id as a string.
                intent.putExtra("category_id", item.getCategory_id() + "");
                intent.putExtra("site_id", siteId);
                context.startActivity(intent);
            }
        });
    }

    public void setSiteId(int siteId) {
        this.siteId = siteId;
    }
}

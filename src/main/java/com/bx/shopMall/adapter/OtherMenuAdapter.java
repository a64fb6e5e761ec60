/*
 * Shows one page of category shortcuts as icon-and-name cells and opens the goods list screen for
 * the tapped category. OtherAdapter creates one instance per pager page and fills it through
 * setNewData. Each tap starts GoodsListActivity with the category name as the title, its level and
 * id as strings, and isSort set to true.
 */
package com.bx.shopMall.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bx.shopMall.R;
import com.bx.shopMall.activity.GoodsListActivity;
import com.bx.shopMall.bean.HomeCategoryBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Function: 分类菜单
 */

public class OtherMenuAdapter extends RecyclerView.Adapter<OtherMenuAdapter.RecyclerHolder> {
    private Context mContext;
    /**
     * Holds its own copy of the page's categories; setNewData replaces the contents, not the list
     * object.
     */
    private List<HomeCategoryBean.ChildListBean> classifyItemBeans = new ArrayList<>();

    public OtherMenuAdapter(Context context) {
        super();
        mContext = context;
    }

    /**
     * A null argument is ignored and the old contents stay; otherwise the list is replaced and the
     * whole grid is redrawn.
     */
    public void setNewData(ArrayList<HomeCategoryBean.ChildListBean> settingBeans) {
        if (settingBeans != null) {
            classifyItemBeans.clear();
            classifyItemBeans.addAll(settingBeans);
            notifyDataSetChanged();
        }
    }

    @NonNull
    @Override
    public RecyclerHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(mContext).inflate(R.layout.classify_item_view, parent, false);
        return new RecyclerHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerHolder holder, int position) {
        HomeCategoryBean.ChildListBean classifyItemBean = classifyItemBeans.get(position);
        // A null entry is skipped, so its cell gets no image, text or click handler from this
        // call.
        if (classifyItemBean != null) {
            Glide.with(mContext)
                    .load(classifyItemBean.getImage())
                    .apply(new RequestOptions()
                            .centerCrop()
                            .dontAnimate()
                            .placeholder(R.mipmap.icon_placeholder_shop_class)
                            .error(R.mipmap.icon_placeholder_shop_class))
                    .into(holder.classifyIconIv);
            holder.classifyNameTv.setText(classifyItemBean.getCategory_name());
            holder.contentCl.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(mContext, GoodsListActivity.class);
                    intent.putExtra("title", classifyItemBean.getCategory_name());
                    // Level and id are turned into strings with "" +, so the receiver reads them
                    // as string extras.
                    intent.putExtra("category_level", "" + classifyItemBean.getLevel());
                    intent.putExtra("category_id", "" + classifyItemBean.getCategory_id());
                    intent.putExtra("isSort", true);
                    mContext.startActivity(intent);
                }
            });
        }

    }

    @Override
    public int getItemCount() {
        return classifyItemBeans == null ? 0 : classifyItemBeans.size();
    }

    /**
     * Looks up the three views once per inflated cell, so binding does not repeat findViewById.
     */
    class RecyclerHolder extends RecyclerView.ViewHolder {
        TextView classifyNameTv;
        ImageView classifyIconIv;
        ConstraintLayout contentCl;

        private RecyclerHolder(View itemView) {
            super(itemView);
            classifyNameTv = itemView.findViewById(R.id.classifyNameTv);
            classifyIconIv = itemView.findViewById(R.id.classifyIconIv);
            contentCl = itemView.findViewById(R.id.contentCl);
        }
    }
}

package com.bx.shopMall.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bx.shopMall.R;
import com.bx.shopMall.bean.HomeClassifyNavBean;
import com.bx.shopMall.util.GlideUtil;
import com.bx.shopMall.util.ShopJumpToActivityUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 首页分类导航的一页：图标加名称，点击按导航链接跳转
 */
public class MainMenuAdapter extends RecyclerView.Adapter<MainMenuAdapter.Holder> {
    private Context mContext;
    private List<HomeClassifyNavBean.ListBean> mData = new ArrayList<>();
    private ShopJumpToActivityUtil jumpUtil = new ShopJumpToActivityUtil();

    public MainMenuAdapter(Context context) {
        mContext = context;
    }

    public void setNewData(List<HomeClassifyNavBean.ListBean> data) {
        mData.clear();
        if (data != null) mData.addAll(data);
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(mContext).inflate(R.layout.classify_item_view, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        HomeClassifyNavBean.ListBean bean = mData.get(position);
        holder.name.setText(bean.getNav_title());
        GlideUtil.getInstance().loadWebpDefaultCorner(mContext, bean.getNav_icon(), holder.icon);
        String url = !TextUtils.isEmpty(bean.getApp_url()) ? bean.getApp_url()
                : !TextUtils.isEmpty(bean.getNav_url()) ? bean.getNav_url() : bean.getWap_url();
        holder.itemView.setOnClickListener(v -> jumpUtil.getJumpUrl(mContext, url, bean.getNav_title()));
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    static class Holder extends RecyclerView.ViewHolder {
        ImageView icon;
        TextView name;

        Holder(View itemView) {
            super(itemView);
            icon = itemView.findViewById(R.id.classifyIconIv);
            name = itemView.findViewById(R.id.classifyNameTv);
        }
    }
}

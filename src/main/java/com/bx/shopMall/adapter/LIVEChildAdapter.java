package com.bx.shopMall.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bx.shopMall.R;
import com.bx.shopMall.bean.ShoppingCartBean;
import com.bx.shopMall.util.GlideUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 直播推荐商品瀑布流，点击进入商品详情
 */
public class LIVEChildAdapter extends RecyclerView.Adapter<LIVEChildAdapter.ViewHolder> {
    private Context mContext;
    private List<ShoppingCartBean> mData = new ArrayList<>();

    public LIVEChildAdapter(Context context) {
        mContext = context;
    }

    public void setNewData(List<ShoppingCartBean> data) {
        mData.clear();
        if (data != null) mData.addAll(data);
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.adapter_live_child, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        ShoppingCartBean bean = mData.get(position);
        holder.tvName.setText(bean.getSku_name());
        holder.tvPrice.setText("￥" + bean.getDiscount_price());
        GlideUtil.getInstance().loadWebpDefaultCorner(mContext, bean.getSku_image(), holder.imgGoods);
        holder.itemView.setOnClickListener(v -> {
            Intent intent = new Intent("com.bingxin.live.ui.activity.MainGoodsDetailActivity_lyg");
            intent.putExtra("sku_id", bean.getSku_id());
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            mContext.startActivity(intent);
        });
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView imgGoods;
        TextView tvName;
        TextView tvPrice;

        ViewHolder(View itemView) {
            super(itemView);
            imgGoods = itemView.findViewById(R.id.img_goods);
            tvName = itemView.findViewById(R.id.tv_name);
            tvPrice = itemView.findViewById(R.id.tv_price);
        }
    }
}

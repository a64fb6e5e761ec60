package com.elnotor.banyou.ui.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.amap.api.services.core.PoiItem;
import com.elnotor.banyou.R;

import java.util.List;

/** The strip of nearby places on the publish page; the tapped one is marked selected. */
public class PoiSearchAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final Context mContext;
    private final List<PoiItem> mList;
    private int mSelectIndex = -1;
    private OnChildViewClick mOnChildViewClick;

    public PoiSearchAdapter(Context context, List<PoiItem> list) {
        mContext = context;
        mList = list;
    }

    public void setOnChildViewClick(OnChildViewClick listener) {
        mOnChildViewClick = listener;
    }

    public void setSelectIndex(int index) {
        mSelectIndex = index;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View item = LayoutInflater.from(mContext).inflate(R.layout.item_grass_text, parent, false);
        item.getLayoutParams().width = ViewGroup.LayoutParams.WRAP_CONTENT;
        return new RecyclerView.ViewHolder(item) {
        };
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ((TextView) holder.itemView.findViewById(R.id.tv_name)).setText(mList.get(position).getTitle());
        holder.itemView.setSelected(position == mSelectIndex);
        holder.itemView.setOnClickListener(v -> {
            if (mOnChildViewClick != null) mOnChildViewClick.itemOnclick(holder.getAdapterPosition(), v);
        });
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    public interface OnChildViewClick {
        void itemOnclick(int pos, View v);
    }
}

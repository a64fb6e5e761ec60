package com.elnotor.banyou.thr.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.elnotor.banyou.R;
import com.elnotor.banyou.thr.entity.GraphicFile;
import com.elnotor.banyou.utils.GlideUtil;

import java.util.List;

/**
 * The strip of files picked so far, in the order they will be posted (the list is the picker's
 * own selection list, reordered by dragging).
 */
public class ImageListPickAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final Context mContext;
    private final List<GraphicFile> mList;

    public ImageListPickAdapter(Context context, List<GraphicFile> list, boolean isNeedCamera, boolean isNeedImagePager, int maxNumber) {
        mContext = context;
        mList = list;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new RecyclerView.ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_grass_image, parent, false)) {
        };
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        GlideUtil.getInstance().loadUrlNoDefaultImg(mContext, mList.get(position).getPath(), (ImageView) holder.itemView.findViewById(R.id.iv_image));
        holder.itemView.findViewById(R.id.iv_select).setVisibility(View.GONE);
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }
}

package com.elnotor.banyou.thr.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.elnotor.banyou.R;
import com.elnotor.banyou.utils.GlideUtil;
import com.star.baselibrary.util.intface.ObserverManager;

import java.util.List;

/**
 * The pictures of a grass post being published, with a remove mark on each; the "add_more" entry
 * is the add cell, which asks (observer code 1030) for as many more pictures as still fit in six.
 */
public class PublishImagePickAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private static final int MAX = 6;
    private final Context mContext;
    private final List<String> mList;
    private OnRemoveListener mRemoveListener;
    private OnItemClickListener mItemClickListener;

    public PublishImagePickAdapter(Context context, List<String> list, boolean isNeedCamera, boolean isNeedImagePager, int addIndex) {
        mContext = context;
        mList = list;
    }

    public void setListener(OnRemoveListener listener) {
        mRemoveListener = listener;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mItemClickListener = listener;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new RecyclerView.ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_grass_image, parent, false)) {
        };
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ImageView image = holder.itemView.findViewById(R.id.iv_image);
        ImageView remove = holder.itemView.findViewById(R.id.iv_select);
        boolean add = "add_more".equals(mList.get(position));
        if (add) {
            image.setImageResource(R.mipmap.image_add);
        } else {
            GlideUtil.getInstance().loadUrlNoDefaultImg(mContext, mList.get(position), image);
        }
        remove.setImageResource(android.R.drawable.ic_delete);
        remove.setVisibility(add ? ImageView.GONE : ImageView.VISIBLE);
        remove.setOnClickListener(v -> {
            if (mRemoveListener != null) mRemoveListener.onRemovePic(holder.getAdapterPosition());
        });
        holder.itemView.setOnClickListener(v -> {
            if (add) {
                ObserverManager.getInstance().notifyObserver(1030, String.valueOf(MAX - (mList.size() - 1)), null);
            }
            if (mItemClickListener != null) mItemClickListener.onItemClick(holder.getAdapterPosition());
        });
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    public interface OnRemoveListener {
        void onRemovePic(int position);
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }
}

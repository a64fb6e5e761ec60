package com.elnotor.banyou.thr.adapter;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.elnotor.banyou.R;
import com.elnotor.banyou.thr.entity.GraphicFile;
import com.elnotor.banyou.utils.GlideUtil;
import com.elnotor.banyou.view.new_view.MyToast;
import com.vincent.filepicker.adapter.OnSelectStateListener;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Grid of the device's pictures and videos for a grass post. A tap checks or unchecks a file, up
 * to the maximum; with the camera cell (first cell) a photo is taken into mPath/mUri (result 257).
 */
public class Image2PickAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final Context mContext;
    private boolean isNeedCamera;
    private int mMaxNumber;
    private int mCurrentNumber;
    private final List<GraphicFile> mList = new ArrayList<>();
    private OnSelectStateListener<GraphicFile> mListener;
    public String mPath;
    public Uri mUri;

    public Image2PickAdapter(Context context, boolean isNeedCamera, boolean isNeedImagePager, int maxNumber) {
        mContext = context;
        this.isNeedCamera = isNeedCamera;
        mMaxNumber = maxNumber;
    }

    public void refresh(List<GraphicFile> list) {
        mList.clear();
        mList.addAll(list);
        notifyDataSetChanged();
    }

    public List<GraphicFile> getDataSet() {
        return mList;
    }

    public void setCurrentNumber(int number) {
        mCurrentNumber = number;
    }

    public void setOptions(boolean isNeedCamera, int maxNumber) {
        this.isNeedCamera = isNeedCamera;
        mMaxNumber = maxNumber;
        notifyDataSetChanged();
    }

    public boolean isUpToMax() {
        return mCurrentNumber >= mMaxNumber;
    }

    public void setOnSelectStateListener(OnSelectStateListener<GraphicFile> listener) {
        mListener = listener;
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
        ImageView select = holder.itemView.findViewById(R.id.iv_select);
        if (isNeedCamera && position == 0) {
            image.setImageResource(android.R.drawable.ic_menu_camera);
            select.setVisibility(View.GONE);
            holder.itemView.setOnClickListener(v -> takePhoto());
            return;
        }
        GraphicFile file = mList.get(isNeedCamera ? position - 1 : position);
        GlideUtil.getInstance().loadUrlNoDefaultImg(mContext, file.getPath(), image);
        select.setVisibility(View.VISIBLE);
        select.setImageResource(file.isSelected() ? R.mipmap.icon_cart_shop_select : R.mipmap.icon_confirm_not_select);
        holder.itemView.setOnClickListener(v -> {
            if (!file.isSelected() && isUpToMax()) {
                MyToast.INSTANCE.show(mContext, mContext.getString(R.string.grass_pick_max, mMaxNumber));
                return;
            }
            file.setSelected(!file.isSelected());
            mCurrentNumber += file.isSelected() ? 1 : -1;
            notifyItemChanged(holder.getAdapterPosition());
            if (mListener != null) mListener.OnSelectStateChanged(file.isSelected(), file);
        });
    }

    private void takePhoto() {
        File file = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), "IMG_" + System.currentTimeMillis() + ".jpg");
        mPath = file.getAbsolutePath();
        ContentValues values = new ContentValues();
        values.put(MediaStore.Images.Media.DATA, mPath);
        mUri = mContext.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        ((Activity) mContext).startActivityForResult(new Intent(MediaStore.ACTION_IMAGE_CAPTURE).putExtra(MediaStore.EXTRA_OUTPUT, mUri), 257);
    }

    @Override
    public int getItemCount() {
        return isNeedCamera ? mList.size() + 1 : mList.size();
    }
}

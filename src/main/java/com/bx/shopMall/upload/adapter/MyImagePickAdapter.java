package com.bx.shopMall.upload.adapter;

import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.vincent.filepicker.adapter.OnSelectStateListener;
import com.vincent.filepicker.filter.entity.ImageFile;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * Square grid of the device's images, optionally led by a camera cell. A tap ticks or unticks an
 * image while fewer than max are ticked (the fragment keeps the running count). The camera cell
 * shoots into mImagePath / mImageUri and the result goes to the fragment as request 257.
 */
public class MyImagePickAdapter extends RecyclerView.Adapter<MyImagePickAdapter.Holder> {
    public static final int REQUEST_CODE_TAKE_IMAGE = 257;
    private final Context context;
    private final Fragment fragment;
    private final boolean needCamera;
    private final int max;
    private int currentNumber;
    private final List<ImageFile> dataSet = new ArrayList<>();
    private OnSelectStateListener<ImageFile> listener;
    public String mImagePath;
    public Uri mImageUri;

    public MyImagePickAdapter(Context context, Fragment fragment, boolean needCamera, boolean isNeedImagePager, int max) {
        this.context = context;
        this.fragment = fragment;
        this.needCamera = needCamera;
        this.max = max;
    }

    static class Holder extends RecyclerView.ViewHolder {
        final ImageView image;
        final TextView tick;

        Holder(FrameLayout cell, ImageView image, TextView tick) {
            super(cell);
            this.image = image;
            this.tick = tick;
        }
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        FrameLayout cell = new FrameLayout(context);
        int side = parent.getMeasuredWidth() > 0 ? parent.getMeasuredWidth() / 3 : ViewGroup.LayoutParams.WRAP_CONTENT;
        cell.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, side));
        ImageView image = new ImageView(context);
        image.setScaleType(ImageView.ScaleType.CENTER_CROP);
        cell.addView(image, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        TextView tick = new TextView(context);
        tick.setTextColor(Color.WHITE);
        tick.setGravity(Gravity.CENTER);
        cell.addView(tick, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.END));
        return new Holder(cell, image, tick);
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        if (needCamera && position == 0) {
            holder.image.setImageResource(android.R.drawable.ic_menu_camera);
            holder.tick.setText("");
            holder.itemView.setOnClickListener(v -> takePicture());
            return;
        }
        ImageFile file = dataSet.get(needCamera ? position - 1 : position);
        Glide.with(context).load(file.getPath()).apply(RequestOptions.centerCropTransform()).into(holder.image);
        holder.tick.setText(file.isSelected() ? "✔" : "○");
        holder.itemView.setOnClickListener(v -> {
            if (!file.isSelected() && isUpToMax()) {
                Toast.makeText(context, "最多选择" + max + "张", Toast.LENGTH_SHORT).show();
                return;
            }
            file.setSelected(!file.isSelected());
            notifyItemChanged(holder.getAdapterPosition());
            if (listener != null) listener.OnSelectStateChanged(file.isSelected(), file);
        });
    }

    private void takePicture() {
        if (isUpToMax()) {
            Toast.makeText(context, "最多选择" + max + "张", Toast.LENGTH_SHORT).show();
            return;
        }
        String name = "IMG_" + new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault()).format(new Date()) + ".jpg";
        File file = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), name);
        mImagePath = file.getAbsolutePath();
        ContentValues values = new ContentValues();
        values.put(MediaStore.Images.Media.DATA, mImagePath);
        values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
        mImageUri = context.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE).putExtra(MediaStore.EXTRA_OUTPUT, mImageUri);
        if (intent.resolveActivity(context.getPackageManager()) != null) {
            fragment.startActivityForResult(intent, REQUEST_CODE_TAKE_IMAGE);
        } else {
            if (mImageUri != null) context.getContentResolver().delete(mImageUri, null, null);
            Toast.makeText(context, "没有可用的相机", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public int getItemCount() {
        return dataSet.size() + (needCamera ? 1 : 0);
    }

    public boolean isUpToMax() {
        return currentNumber >= max;
    }

    public void setCurrentNumber(int currentNumber) {
        this.currentNumber = currentNumber;
    }

    public List<ImageFile> getDataSet() {
        return dataSet;
    }

    public void refresh(List<ImageFile> list) {
        dataSet.clear();
        dataSet.addAll(list);
        notifyDataSetChanged();
    }

    public void setOnSelectStateListener(OnSelectStateListener<ImageFile> listener) {
        this.listener = listener;
    }
}

package com.elnotor.banyou.ui.adapter.holder;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.elnotor.banyou.utils.DimensUtil;
import com.elnotor.banyou.utils.GlideUtil;

import java.util.List;

/**
 * Pictures of the prizes of a ten-draw lottery, one cell each.
 */
public class TenLGridViewAdapter extends BaseAdapter {
    private final Context context;
    private final List<String> images;

    public TenLGridViewAdapter(Context context, List<String> images) {
        this.context = context;
        this.images = images;
    }

    @Override
    public int getCount() {
        return images.size();
    }

    @Override
    public String getItem(int position) {
        return images.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ImageView imageView = (ImageView) convertView;
        if (imageView == null) {
            imageView = new ImageView(context);
            int size = DimensUtil.dp2px(context, 56);
            imageView.setLayoutParams(new AbsListView.LayoutParams(size, size));
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        }
        GlideUtil.getInstance().loadUrlNoDefaultImg(context, getItem(position), imageView);
        return imageView;
    }
}

/*
 * Grid adapter for review media URLs. Each cell shows a thumbnail, with a play icon when the URL
 * passes the video check. Tapping a cell fires the optional DataCallback, then opens
 * ImageBrowserActivity at that cell over the full list copied at construction.
 */
package com.bx.shopMall.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bx.shopMall.R;
import com.bx.shopMall.activity.browser.ImageBrowserActivity;
import com.bx.shopMall.util.GlideUtils;
import com.makeramen.roundedimageview.RoundedImageView;
import com.star.baselibrary.util.RegexUtils;

import java.util.ArrayList;
import java.util.List;

public class GoodsEvaluateAdapter extends CommonAdapter<String> {

    /**
     * Starts as an ArrayList filled with the constructor's list, which the cast in the click
     * handler relies on.
     */
    List<String> data = new ArrayList<>();

    public GoodsEvaluateAdapter(Context context, List<String> mDatas, int itemLayoutId) {
        super(context, mDatas, itemLayoutId);
        data.addAll(mDatas);
    }

    private DataCallback dataCallback;

    public void setDataCallback(DataCallback dataCallback) {
        this.dataCallback = dataCallback;
    }

    @Override
    public void convert(ViewHolder holder, int position, String imgUrl) {
        RoundedImageView img = (RoundedImageView) holder.getView(R.id.img);
        ImageView imgPlay = (ImageView) holder.getView(R.id.imgPlay);

        if (RegexUtils.checkVideUrl(imgUrl)) {//如果是视频
            imgPlay.setVisibility(View.VISIBLE);
            // frame(1000000) asks Glide for the frame at 1,000,000 microseconds, one second in, as
            // the video thumbnail; the application context ties the load to the app rather than a
            // screen.
            RequestOptions requestOptions = new RequestOptions()
                    .frame(1000000)
                    .centerCrop()
                    .error(R.mipmap.default_square)
                    .placeholder(R.mipmap.default_square);
            Glide.with(context.getApplicationContext()).setDefaultRequestOptions(requestOptions).load(imgUrl).into(img);
        } else {//图片
            GlideUtils.loadImage(context, imgUrl, img, R.mipmap.default_square);
            imgPlay.setVisibility(View.GONE);
        }

        img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The callback is optional; the browser opens whether or not one is set.
                if (dataCallback != null) {
                    dataCallback.onClickListener();
                }
                context.startActivity(new Intent(context, ImageBrowserActivity.class)
                        .putExtra("currentPosition", position)
                        .putStringArrayListExtra("imageList", (ArrayList<String>) data));
            }
        });
    }

    public interface DataCallback {
        void onClickListener();
    }
}

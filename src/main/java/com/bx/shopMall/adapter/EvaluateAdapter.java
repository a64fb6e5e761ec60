/*
 * Binds each goods review: the reviewer's avatar and name, star score, text, SKU name, date, like
 * icon and count, an optional VIP badge, and a media grid. The grid lists video URLs first, then
 * images, and hands them to a GoodsEvaluateAdapter. Tapping a grid cell opens a review detail
 * screen by intent action, passing the evaluate_id. Taps on the like area are throttled and
 * reported by adapter position to the OnBuyerShowPraisedListener the owner sets.
 */
package com.bx.shopMall.adapter;

import android.content.Intent;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;

import com.bx.shopMall.R;
import com.bx.shopMall.interfaces.OnBuyerShowPraisedListener;
import com.bx.shopMall.model.GoodsEvaluateModel;
import com.bx.shopMall.util.GlideUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jakewharton.rxbinding.view.RxView;
import com.star.baselibrary.util.TimeUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

//商品评价页面列表
public class EvaluateAdapter extends BaseQuickAdapter<GoodsEvaluateModel.GoodsEvaluateListModel, BaseViewHolder> {

    private OnBuyerShowPraisedListener onBuyerShowPraisedListener;

    /**
     * Must be called before any like tap reaches convert's click subscription, which calls the
     * listener without a null check.
     */
    public void setOnBuyerShowPraisedListener(OnBuyerShowPraisedListener onBuyerShowPraisedListener) {
        this.onBuyerShowPraisedListener = onBuyerShowPraisedListener;
    }

    public EvaluateAdapter(int layoutResId, @Nullable List<GoodsEvaluateModel.GoodsEvaluateListModel> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, GoodsEvaluateModel.GoodsEvaluateListModel item) {
        ImageView imgAvatar = helper.getView(R.id.imgAvatar);
        GlideUtils.loadImage(mContext, item.getMember_headimg(), imgAvatar);
        helper.setText(R.id.tvName, item.getMember_name());
        RatingBar ratingBar = helper.getView(R.id.rbStar);
        ratingBar.setRating(item.getScores());
        helper.setText(R.id.tvContent, item.getContent());
        helper.setText(R.id.tvSkuName, item.getSku_name());
        // create_time is in seconds, and multiplying by 1000L does the math in long: 1,600,000,000
        // s becomes 1,600,000,000,000 ms, past the int range. The result is shown as yyyy-MM-dd.
        helper.setText(R.id.tvDate, TimeUtils.millis2String(item.getCreate_time() * 1000L, "yyyy-MM-dd"));
        //是否点了赞
        int isPraised = item.getIs_praised();
        // Only is_praised == 1 shows the filled like icon; any other value shows the default one.
        if (isPraised == 1) {
            helper.setImageResource(R.id.imgGiveLike, R.mipmap.icon_dynamic_like);
        } else {
            helper.setImageResource(R.id.imgGiveLike, R.mipmap.icon_dynamic_like_default);
        }
        helper.setText(R.id.tvPraiseCount, item.getPraise_count() + "");
        String vipUrl = item.getLevel_pic();
        if (TextUtils.isEmpty(vipUrl)) {
            // setGone with false hides the badge; with true it shows it and loads the level
            // picture.
            helper.setGone(R.id.imgVip, false);
        } else {
            helper.setGone(R.id.imgVip, true);
            ImageView imgVip = helper.getView(R.id.imgVip);
            GlideUtils.loadImage(mContext, vipUrl, imgVip);
        }

        GridView gvPic = helper.getView(R.id.gvPic);
        // The grid is hidden only when both images and video are empty.
        if (TextUtils.isEmpty(item.getImages()) && TextUtils.isEmpty(item.getVideo())) {
            gvPic.setVisibility(View.GONE);
        } else {
            gvPic.setVisibility(View.VISIBLE);
            List<String> dataList = null;
            String images = item.getImages();
            if (!TextUtils.isEmpty(images)) {
                String[] array = images.split(",");
                // Arrays.asList gives a fixed-size list, so it is copied into an ArrayList below
                // before videos are inserted.
                dataList = Arrays.asList(array);
            }
            if (dataList == null) {
                dataList = new ArrayList<>();
            } else {
                dataList = new ArrayList<>(dataList);
            }

            if (!TextUtils.isEmpty(item.getVideo())) {
                String[] video = item.getVideo().split(",");
                // Inserting at index i puts the videos ahead of the images, in their own order:
                // images "a,b" and video "v1,v2" give [v1, v2, a, b].
                for (int i = 0, length = video.length; i < length; i++) {
                    dataList.add(i, video[i]);
                }
            }

            GoodsEvaluateAdapter adapter = new GoodsEvaluateAdapter(mContext, dataList, R.layout.item_evaluate_pic);
            gvPic.setAdapter(adapter);
            gvPic.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    Intent intent = new Intent("com.bingxin.live.ui.activity.MainEvaluateDetailActivity_lyg");
                    intent.putExtra("evaluate_id", item.getEvaluate_id());
                    mContext.startActivity(intent);
                }
            });
        }

        LinearLayout llGiveLike = helper.getView(R.id.llGiveLike);
        // throttleFirst lets the first click through and drops further clicks for the next two
        // seconds.
        RxView.clicks(llGiveLike)
                .throttleFirst(2, TimeUnit.SECONDS)
                .subscribe(aVoid -> {
                    onBuyerShowPraisedListener.onSelected(helper.getAdapterPosition());
                });

    }
}

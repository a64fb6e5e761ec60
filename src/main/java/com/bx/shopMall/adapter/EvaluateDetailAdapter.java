/*
 * Binds one review detail row. It shows the goods logo and SKU name, the reviewer, stars, date,
 * text, like state, an optional VIP badge, a media grid, the first store reply, and an appended
 * review with an optional store reply. Media are ordered videos first, then images, but a tapped
 * cell opens ImageBrowserActivity at that position over the whole list. Report, like, share and
 * cart taps are not handled here; they go through the adapter's child-click mechanism to the
 * owner.
 */
package com.bx.shopMall.adapter;

import android.content.Intent;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RatingBar;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bx.shopMall.R;
import com.bx.shopMall.activity.browser.ImageBrowserActivity;
import com.bx.shopMall.model.EvaluateDetailModel;
import com.bx.shopMall.util.GlideUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.star.baselibrary.api.Constants;
import com.star.baselibrary.util.TimeUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

//商品评价详情列表
public class EvaluateDetailAdapter extends BaseQuickAdapter<EvaluateDetailModel, BaseViewHolder> {


    public EvaluateDetailAdapter(int layoutResId, @Nullable List<EvaluateDetailModel> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, EvaluateDetailModel item) {
        ImageView imgLogo = helper.getView(R.id.imgPic);
        Glide.with(mContext).load(item.getLogo()).apply(new RequestOptions().centerCrop().dontAnimate()
                .placeholder(R.mipmap.icon_placeholder_shop).error(R.mipmap.icon_placeholder_shop)).into(imgLogo);
        helper.setText(R.id.tvGoodsName, item.getSku_name());

        ImageView imgAvatar = helper.getView(R.id.imgAvatar);
        GlideUtils.loadImage(mContext, item.getMember_headimg(), imgAvatar);
        helper.setText(R.id.tvName, item.getMember_name());
        RatingBar ratingBar = helper.getView(R.id.rbStar);
        ratingBar.setRating(item.getScores());
        // Times are seconds converted to milliseconds in long and formatted with TimeUtils'
        // default pattern, unlike the date-only pattern in the list adapter.
        helper.setText(R.id.tvDate, TimeUtils.millis2String(item.getCreate_time() * 1000L));
        helper.setText(R.id.tvContent, item.getContent());
        helper.setText(R.id.tvSkuName, item.getSku_name());

        int isPraised = item.getIs_praised();
        if (isPraised == 1) {
            helper.setImageResource(R.id.imgGiveLike, R.mipmap.icon_dynamic_like);
        } else {
            helper.setImageResource(R.id.imgGiveLike, R.mipmap.icon_dynamic_like_default);
        }
        helper.setText(R.id.tvPraiseCount, item.getPraise_count() + "");

        String vipUrl = item.getLevel_pic();
        if (TextUtils.isEmpty(vipUrl)) {
            helper.setGone(R.id.imgVip, false);
        } else {
            helper.setGone(R.id.imgVip, true);
            ImageView imgVip = helper.getView(R.id.imgVip);
            GlideUtils.loadImage(mContext, vipUrl, imgVip);
        }
        GridView gvPic = helper.getView(R.id.gvPic);
        // The grid is hidden only when images and video are both empty. The split image list is
        // copied into an ArrayList because a fixed-size list cannot take the video insertions.
        if (TextUtils.isEmpty(item.getImages()) && TextUtils.isEmpty(item.getVideo())) {
            gvPic.setVisibility(View.GONE);
        } else {
            gvPic.setVisibility(View.VISIBLE);
            List<String> dataList = null;
            String images = item.getImages();
            if (!TextUtils.isEmpty(images)) {
                String[] array = images.split(",");
                dataList = Arrays.asList(array);
            }
            if (dataList == null) {
                dataList = new ArrayList<>();
            } else {
                dataList = new ArrayList<>(dataList);
            }

            if (!TextUtils.isEmpty(item.getVideo())) {
                String[] video = item.getVideo().split(",");
                for (int i = 0, length = video.length; i < length; i++) {
                    // Inserting each video at index i keeps videos first in their own order, so
                    // grid positions match the list handed to the browser.
                    dataList.add(i, video[i]);
                }
            }
            GoodsEvaluateAdapter adapter = new GoodsEvaluateAdapter(mContext, dataList, R.layout.item_evaluate_detail_pic);
            gvPic.setAdapter(adapter);
            // This effectively final alias lets the anonymous listener capture the list built
            // above.
            List finalDataList = dataList;
            gvPic.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    Intent intent = new Intent(mContext, ImageBrowserActivity.class);
                    intent.putExtra("currentPosition", position);
                    intent.putExtra("type", 2);
                    // A fresh ArrayList gives the extra the concrete type putStringArrayListExtra
                    // needs; type 2 is passed to the browser as is.
                    intent.putStringArrayListExtra("imageList", new ArrayList<>(finalDataList));
                    mContext.startActivity(intent);
                }
            });
        }

        // The first store reply shows only when explain_first is non-empty.
        if (TextUtils.isEmpty(item.getExplain_first())) {
            helper.setGone(R.id.tvFirstReply, false);
        } else {
            helper.setGone(R.id.tvFirstReply, true);
            helper.setText(R.id.tvFirstReply, item.getExplain_first());
        }

        // Constants.getUserId() must not be null, since equals is called on it. When it matches
        // release_member_id, the report icon is hidden.
        if (Constants.getUserId().equals(item.getRelease_member_id())) {
            helper.getView(R.id.ivReport).setVisibility(View.GONE);
        } else {
            helper.getView(R.id.ivReport).setVisibility(View.VISIBLE);
        }

        // addOnClickListener routes taps on these four views to the adapter's
        // OnItemChildClickListener with the row position, so the owner decides what each does.
        helper.addOnClickListener(R.id.ivReport);
        helper.addOnClickListener(R.id.llGiveLike);
        helper.addOnClickListener(R.id.ivShare);
        helper.addOnClickListener(R.id.img_shop_car);
        // The store reply block sits inside the append block, so again_explain shows only when
        // again_content is non-empty.
        if (TextUtils.isEmpty(item.getAgain_content())) {
            helper.setGone(R.id.clAppendEvaluate, false);
        } else {
            helper.setGone(R.id.clAppendEvaluate, true);
            helper.setText(R.id.tvAppendEvaluateName, item.getMember_name());
            ImageView imgAppendEvaluateAvatar = helper.getView(R.id.imgAppendEvaluateAvatar);
            GlideUtils.loadImage(mContext, item.getMember_headimg(), imgAppendEvaluateAvatar);
            helper.setText(R.id.tvAppendEvaluateDate, TimeUtils.millis2String(item.getAgain_time() * 1000L));
            helper.setText(R.id.tvAppendEvaluateContent, item.getAgain_content());

            if (TextUtils.isEmpty(item.getAgain_explain())) {
                helper.setGone(R.id.clStoreReply, false);
            } else {
                helper.setGone(R.id.clStoreReply, true);
                ImageView imgReplyAvatar = helper.getView(R.id.imgReplyAvatar);
                // The reply avatar uses the goods logo, the same image shown at the top of the
                // row.
                GlideUtils.loadImage(mContext, item.getLogo(), imgReplyAvatar);
                helper.setText(R.id.tvReplyDate, TimeUtils.millis2String(item.getAgain_replay_time() * 1000L));
                helper.setText(R.id.tvReplyContent, item.getAgain_explain());
            }
        }
    }
}

/*
 * Binds a goods detail page, built from a mixed list of rows, to views. Each
 * GoodsMultiItemEntity's item type picks one of the layouts registered in the constructor, and
 * convert fills that layout from the entity's sku, goods, shop, evaluation or recommendation data.
 * The info row builds a banner pager and, for flash-sale goods, a countdown whose timer and end
 * time live in adapter fields, so rebinding the same sku resumes from the stored end time;
 * cancelCountDownTimer and onViewRecycled stop that timer. The info row also records goodsId,
 * siteId and bannerViewAdapter. Evaluation rows later use these to open EvaluateActivity and to
 * reset the banner's video player. The store row loads the score drawables into fields before
 * getLevel reads them.
 */
package com.bx.shopMall.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.CountDownTimer;
import android.os.SystemClock;
import android.support.annotation.NonNull;
import android.support.constraint.ConstraintLayout;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RatingBar;
import android.widget.TextView;

import com.bx.shopMall.R;
import com.bx.shopMall.activity.EvaluateActivity;
import com.bx.shopMall.activity.ShopActivity;
import com.bx.shopMall.activity.browser.ImageBrowserActivity;
import com.bx.shopMall.bean.HomeRecommendBean;
import com.bx.shopMall.model.BannerModel;
import com.bx.shopMall.model.GoodsManjianModel;
import com.bx.shopMall.model.GoodsMultiItemEntity;
import com.bx.shopMall.util.DensityUtils;
import com.bx.shopMall.util.GlideUtils;
import com.bx.shopMall.util.StringUtils;
import com.bx.shopMall.util.TimestampUtils;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.makeramen.roundedimageview.RoundedImageView;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.star.baselibrary.util.TimeUtils;
import com.xiaozhiguang.views.TagTextView;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

/**
 * 商品adapter
 */
public class GoodsDetailAdapter extends BaseMultiItemQuickAdapter<GoodsMultiItemEntity, BaseViewHolder> {

    /**
     * 1 商品信息
     * 2 活动信息
     * 3 规格 地址 服务
     * 4 评价头部
     * 5 评价内容
     * 6 评价底部
     * 7 店铺信息
     * 8 商品详情
     * 9 推荐头部
     * <p>
     * 16 推荐内容
     */
    private final int TYPE_INFO = 1;
    private final int TYPE_ACTIVITY = 2;
    private final int TYPE_SPECIFICATIONS = 3;
    private final int TYPE_EVALUATION_HEAD = 4;
    private final int TYPE_EVALUATION = 5;
    private final int TYPE_EVALUATION_FOOT = 6;
    private final int TYPE_STORE_INFO = 7;
    private final int TYPE_GOODS_DETAIL = 8;
    private final int TYPE_RECOMMEND_HEAD = 9;
    /**
     * Recommend content uses 16 rather than the next number after 9. An entity whose item type
     * matches none of these constants falls to the default branch of convert and has nothing
     * bound.
     */
    private final int TYPE_RECOMMEND_CONTENT = 16;
    /**
     * One timer is shared by the whole adapter. Starting a new countdown cancels the previous one,
     * and cancelCountDownTimer or onViewRecycled stop it.
     */
    CountDownTimer countDownTimer;
    /**
     * Holds the sku detail object that countDownEndMillis belongs to. It is compared by reference,
     * so a new sku detail object restarts the countdown from its own left_seconds even if its
     * values are equal.
     */
    private Object countDownSku;
    /**
     * The end time is kept on the SystemClock.elapsedRealtime clock, which counts since boot,
     * including sleep, and does not move when the user changes the wall clock.
     */
    private long countDownEndMillis;
    /**
     * These stay null until a store row binds. That binding loads all three before getLevel reads
     * them.
     */
    Drawable lowDrawable;
    Drawable middleDrawable;
    Drawable highDrawable;


    /**
     * Kept as a field so that clicks in evaluation rows can reset the banner's video player. It is
     * replaced each time an info row with images binds, and stays null if no banner was ever
     * built.
     */
    BannerViewAdapter bannerViewAdapter = null;
    /**
     * Both ids are copied from the info row on each of its binds and read by the evaluation card
     * click. They are not set by any other row type.
     */
    private int goodsId;//商品id
    private int siteId;//站点id


    /**
     * Registers one layout per row type with the base multi-item adapter. The data list is handed
     * to the base adapter as the rows to display.
     */
    public GoodsDetailAdapter(List<GoodsMultiItemEntity> data) {
        super(data);
        addItemType(TYPE_INFO, R.layout.item_goods_info);
        addItemType(TYPE_ACTIVITY, R.layout.item_goods_activity);
        addItemType(TYPE_SPECIFICATIONS, R.layout.item_goods_specifications);
        addItemType(TYPE_EVALUATION_HEAD, R.layout.item_goods_evaluation_head);
        addItemType(TYPE_EVALUATION, R.layout.item_goods_evaluation);
        addItemType(TYPE_EVALUATION_FOOT, R.layout.item_goods_evaluation_foot);
        addItemType(TYPE_STORE_INFO, R.layout.item_store_info);
        addItemType(TYPE_GOODS_DETAIL, R.layout.item_goods_detail);
        addItemType(TYPE_RECOMMEND_HEAD, R.layout.item_goods_recommend_head);
        addItemType(TYPE_RECOMMEND_CONTENT, R.layout.item_goods_recommend);
    }

    @Override
    protected void convert(BaseViewHolder helper, GoodsMultiItemEntity item) {

        // Each case reads only the parts of the entity its row needs. For example, the info,
        // specifications and evaluation head rows call getGoods_sku_detail() with no null check,
        // so their entities must carry sku detail.
        switch (item.getItemType()) {

            case TYPE_INFO:
                ViewPager viewPager = helper.getView(R.id.viewpager);
                TextView tvIndicator = helper.getView(R.id.tvIndicator);
                TextView tvSubNumTwo = helper.getView(R.id.tvSubNumTwo);
                TextView tvSubNum = helper.getView(R.id.tvSubNum);
                LinearLayout llTimerBg = helper.getView(R.id.llTimerBg);
                LinearLayout llStartBg = helper.getView(R.id.llStartBg);

                // These are overwritten on every bind of the info row, so they follow the most
                // recently bound sku detail.
                goodsId = item.getGoods_sku_detail().getGoods_id();
                siteId = item.getGoods_sku_detail().getSite_id();
                // The banner is set up only when sku_images is non-empty. A
                // video with no images therefore gets no banner. Images are comma-separated URLs.
                if (!TextUtils.isEmpty(item.getGoods_sku_detail().getSku_images())) {
                    // banner的处理逻辑：有视频时视频放在第一位，后面是全部图片
                    String[] strs = item.getGoods_sku_detail().getSku_images().split(",");
                    // The video, if any, goes first with type 1, followed by images with type 0.
                    // For example, a video plus images "a,b" gives three pages with the video at
                    // position 0.
                    List<BannerModel> banners = new ArrayList<>();
                    if (!TextUtils.isEmpty(item.getGoods_sku_detail().getVideo_url())) {
                        BannerModel videoModel = new BannerModel();
                        videoModel.setType(1);
                        videoModel.setUrl(item.getGoods_sku_detail().getVideo_url());
                        banners.add(videoModel);
                    }
                    // Each comma-separated piece becomes one image page, in order. String.split
                    // drops trailing empty pieces, so "a,b," gives two pages.
                    for (int i = 0; i < strs.length; i++) {
                        BannerModel bannerModel = new BannerModel();
                        bannerModel.setType(0);
                        bannerModel.setUrl(strs[i]);
                        banners.add(bannerModel);
                    }

                    // The page count includes the video page, so a video plus two images starts at
                    // "1/3".
                    tvIndicator.setText("1" + "/" + banners.size());//第一个图片
                    // A new banner adapter is created on every bind of this row, and the field
                    // then points at the newest one.
                    bannerViewAdapter = new BannerViewAdapter(mContext, banners);
                    bannerViewAdapter.setBannerViewAdapterListener(new BannerViewAdapter.BannerViewAdapterListener() {
                        @Override
                        public void onClick(int position) {

                            // The browser list is rebuilt from the same split images, with the
                            // video inserted at index 0, so its indexes match the banner
                            // positions. The clicked position can therefore be passed straight
                            // through as currentPosition.
                            ArrayList<String> stringArrayListExtra = new ArrayList<>(Arrays.asList(strs));
                            String video_url = item.getGoods_sku_detail().getVideo_url();
                            if (!TextUtils.isEmpty(video_url)) {
                                stringArrayListExtra.add(0, video_url);
                                //重新初始化播放器
                                //退出界面停止播放
                                bannerViewAdapter.setPlayerInitData();
                                // The banner player is reset and every video is released before
                                // the browser activity opens, so the banner video is not left
                                // playing behind it.
                                GSYVideoManager.releaseAllVideos();
                            }
                            // Passes the clicked index, an activityType of 1 and the combined URL
                            // list as extras to the image browser.
                            mContext.startActivity(new Intent(mContext, ImageBrowserActivity.class).putExtra("currentPosition", position).putExtra("activityType", 1).putStringArrayListExtra("imageList", stringArrayListExtra));
                        }
                    });
                    // A limit equal to the page count keeps every page, including the video page,
                    // alive while swiping, so the player view is not torn down and rebuilt.
                    viewPager.setOffscreenPageLimit(banners.size());
                    viewPager.setAdapter(bannerViewAdapter);

                    // Rebinding reuses the same ViewPager. Clearing first stops each rebind from
                    // stacking another listener that would update the indicator and pause the
                    // video again.
                    viewPager.clearOnPageChangeListeners();
                    viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                        @Override
                        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                        }

                        @Override
                        public void onPageSelected(int position) {
                            // The indicator is 1-based: with three pages, position 2 shows "3/3".
                            tvIndicator.setText((position + 1) + "/" + banners.size());
                            String videoUrl = item.getGoods_sku_detail().getVideo_url();
                            if (!TextUtils.isEmpty(videoUrl)) {
                                // When a video exists it is always page 0, so any other page
                                // pauses playback. Returning to page 0 does not resume it here.
                                if (position != 0) {
                                    bannerViewAdapter.setPauseData();
                                    GSYVideoManager.onPause();
                                }
                            }
                        }

                        @Override
                        public void onPageScrollStateChanged(int state) {
                        }
                    });
                }

                FrameLayout flPrice = helper.getView(R.id.flPrice);
                // Removes any click listener left on the price frame by an earlier bind of this
                // view.
                flPrice.setOnClickListener(null);
                // A flash sale shows clPrice1 and tvSubNumTwo and hides clPrice. The else branch
                // does the reverse, so each bind leaves exactly one price layout visible.
                if (item.getGoods_sku_detail().getIs_skill() == 1) {//是否开启秒杀（0：否 1：是）
                    helper.setGone(R.id.clPrice, false);
                    helper.setGone(R.id.tvSubNumTwo, true);
                    helper.setGone(R.id.clPrice1, true);
                    ProgressBar progressBar = helper.getView(R.id.progressBar);
                    TextView tvAll = helper.getView(R.id.tvAll);
                    TextView tvResidue = helper.getView(R.id.tvResidue);
                    // Inside this branch is_skill is 1, so the seckill price is what this text
                    // shows.
                    helper.setText(R.id.tvPrice1, item.getGoods_sku_detail().getIs_skill() == 1 ? item.getGoods_sku_detail().getSeckill_price() : item.getGoods_sku_detail().getDiscount_price());
                    // The regular price is shown through the goods_product_money format string.
                    helper.setText(R.id.tvVipPrice1, mContext.getString(R.string.goods_product_money, item.getGoods_sku_detail().getPrice()));
                    //开始秒杀
                    //未开始秒杀
                    long leftSeconds = item.getGoods_sku_detail().getLeft_seconds();
                    // Rebinding the same sku object keeps its end time, so scrolling the row away
                    // and back does not restart the countdown. For example, with left_seconds 90
                    // first bound at elapsed time 1,000,000 ms, the end is 1,090,000. A rebind at
                    // 1,030,000 then starts from 60,000 ms.
                    if (item.getGoods_sku_detail() != countDownSku) {
                        countDownSku = item.getGoods_sku_detail();
                        countDownEndMillis = SystemClock.elapsedRealtime() + leftSeconds * 1000;
                    }
                    // Clamped at zero, so a countdown whose end time has already passed starts at
                    // 0 ms instead of a negative length.
                    long leftMillis = Math.max(countDownEndMillis - SystemClock.elapsedRealtime(), 0);
                    // The branch is chosen by the left_seconds value in the data, not by the
                    // locally remaining leftMillis.
                    if (leftSeconds > 0) {
                        //*****************************************秒杀业务上面显示正在秒杀逻辑 开始**********************************************************
                        //显示正在秒杀
                        // 最大值
                        progressBar.setMax(item.getGoods_sku_detail().getStock());
                        //当前值
                        progressBar.setProgress(item.getGoods_sku_detail().getSale_num());
                        //进度文字：
                        tvAll.setText(mContext.getString(R.string.goods_snap_up_num, item.getGoods_sku_detail().getSale_num() + item.getGoods_sku_detail().getUnit()));
                        tvAll.setTextColor(ContextCompat.getColor(mContext, R.color.black28));
                        // Remaining stock is stock minus sale_num followed by the unit text. For
                        // example, stock 100 and sale_num 30 fill the bar to 30 of 100 and show 70
                        // as remaining.
                        tvResidue.setText(mContext.getString(R.string.goods_surplus_num, (item.getGoods_sku_detail().getStock() - item.getGoods_sku_detail().getSale_num()) + item.getGoods_sku_detail().getUnit()));
                        tvResidue.setVisibility(View.VISIBLE);
                        llTimerBg.setVisibility(View.VISIBLE);
                        llStartBg.setVisibility(View.GONE);
                        //秒杀剩余时间设置
                        TextView tvTimer = helper.getView(R.id.tvTimer);
                        // The previous timer is cancelled before a new one is built, so only one
                        // countdown writes to a timer text at a time.
                        if (countDownTimer != null) {
                            countDownTimer.cancel();
                            countDownTimer = null;
                        }
                        // leftMillis is the time still remaining until the stored end time,
                        // computed in long arithmetic; 90 seconds left gives 90000 ms, ticking once
                        // per 1000 ms.
                        countDownTimer = new CountDownTimer(leftMillis, 1000) {
                            @Override
                            public void onTick(long millisUntilFinished) {
                                // The format is picked anew on every tick from the remaining
                                // millis, so the displayed pattern can change as the countdown
                                // crosses a boundary that judgmentTime checks.
                                String timeFormat = TimeUtils.judgmentTime(millisUntilFinished, true);//得到天时分秒时间格式
                                String time = TimestampUtils.INSTANCE.timestampToFixedFormat(millisUntilFinished, timeFormat);
                                tvTimer.setText(time);

                            }

                            @Override
                            public void onFinish() {
                            }
                        };
                        countDownTimer.start();
                        //*****************************************秒杀业务上面显示正在秒杀逻辑 结束**********************************************************
                    } else {
                        // The not-started state shows the stock limit, hides the remaining text,
                        // empties the bar (max 100, progress 0) and swaps the timer strip for the
                        // start-time strip.
                        tvAll.setTextColor(ContextCompat.getColor(mContext, R.color.color_F8F8F8));
                        tvAll.setText(mContext.getString(R.string.goods_limit_num, (item.getGoods_sku_detail().getStock() + item.getGoods_sku_detail().getUnit())));
                        tvResidue.setVisibility(View.GONE);
                        progressBar.setMax(100);
                        progressBar.setProgress(0);
                        llTimerBg.setVisibility(View.GONE);
                        llStartBg.setVisibility(View.VISIBLE);

                        //秒杀开始时间设置 秒
                        SimpleDateFormat format = new SimpleDateFormat(mContext.getString(R.string.goods_product_mill_skill_date));
                        // The start time is in seconds. Multiplying by 1000L makes it long
                        // arithmetic, so large second values cannot overflow int before becoming
                        // milliseconds.
                        String date = format.format(new Date(item.getGoods_sku_detail().getSeckill_start_time_show() * 1000L));
                        helper.setText(R.id.tvStartTime, mContext.getString(R.string.goods_open_buy, "" + date));
                    }

                } else {
                    // Outside a flash sale the timer views are not touched, and any countdown
                    // started by an earlier bind keeps running until cancelled.
                    helper.setGone(R.id.clPrice, true);
                    helper.setGone(R.id.clPrice1, false);
                    helper.setGone(R.id.tvSubNumTwo, false);
                }

                // The price text is set in both branches, whichever price layout is visible.
                helper.setText(R.id.tvPrice, item.getGoods_sku_detail().getPrice());
                String zkPrice = item.getGoods_sku_detail().getZk_price();
                // Only the exact text "0" or an empty value hides the VIP label and price. Any
                // other text, for example "25", shows both with the money format.
                if ("0".equals(zkPrice) || TextUtils.isEmpty(zkPrice)) {
                    helper.setGone(R.id.tvVip, false);
                    helper.setGone(R.id.tvVipPrice, false);
                } else {
                    helper.setGone(R.id.tvVip, true);
                    helper.setGone(R.id.tvVipPrice, true);
                    helper.setText(R.id.tvVipPrice, mContext.getString(R.string.goods_product_money, zkPrice));
                }

                // The shipping label switches on is_free_shipping. Only 1 counts as free; any
                // other value uses the not-free string.
                if (item.getGoods_info().getIs_free_shipping() == 1) {//是否免运费(0：否 1：是)
                    helper.setText(R.id.tvFreeShipping, R.string.goods_mianyou);
                } else {
                    helper.setText(R.id.tvFreeShipping, R.string.goods_no_mianyou);
                }
                helper.setText(R.id.tvSaleNum, mContext.getString(R.string.goods_month_sell_num, item.getGoods_info().getSale_num() + ""));

                // A rate of exactly 0.0 shows the plain label. Any other rate is a fraction scaled
                // to a percent rounded to one decimal, so 0.5 shows "50.0%" and 0.57 "57.0%".
                if (item.getGoods_sku_detail().getGood_evaluate_rate() == 0.0) {
                    helper.setText(R.id.tvPraise, R.string.goods_comment_good);
                } else {
                    helper.setText(R.id.tvPraise, mContext.getString(R.string.goods_comment_goods_per, Math.round(item.getGoods_sku_detail().getGood_evaluate_rate() * 1000) / 10.0 + "%"));
                }

                TagTextView tvDesc = helper.getView(R.id.tvDesc);
                //小店:自营(1)、普通(0)
                //推荐:1、、0
                //新品:1、、0
                int resourceId = 0;
                if (item.getShop_info().getIs_own() == 1) {//1 自营
                    resourceId = R.mipmap.image_xd;
                } else if (item.getGoods_info().getIs_recommand() == 1) {//推荐 1
                    resourceId = R.mipmap.image_tj;
                } else if (item.getGoods_info().getIs_new() == 1) {//新品
                    resourceId = R.mipmap.image_xp;
                }
                //收藏量
                if (item.getIsCollect().equals("1")) {
                    // 化为一个Drawable
                    Drawable drawable = mContext.getResources().getDrawable(R.mipmap.icon_price_attention_red);
                    // setCompoundDrawables draws a drawable at the bounds it already has. Without
                    // setBounds the icon would have zero size and not appear.
                    drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                    int collectNum = item.getGoods_sku_detail().getCollect_num();
                    tvSubNum.setText("" + collectNum);
                    tvSubNum.setCompoundDrawables(null, drawable, null, null);//只放上边

                    tvSubNumTwo.setText("" + collectNum);
                    tvSubNumTwo.setCompoundDrawables(null, drawable, null, null);//只放上边

                } else {
                    Drawable drawable = mContext.getResources().getDrawable(R.mipmap.icon_price_attention);
                    drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                    int collectNum = item.getGoods_sku_detail().getCollect_num();
                    tvSubNum.setText("" + collectNum);
                    tvSubNum.setTextColor(mContext.getResources().getColor(R.color.color_8C8C8C));
                    tvSubNum.setCompoundDrawables(null, drawable, null, null);//只放上边

                    tvSubNumTwo.setText("" + collectNum);
                    tvSubNumTwo.setTextColor(mContext.getResources().getColor(R.color.color_8C8C8C));
                    tvSubNumTwo.setCompoundDrawables(null, drawable, null, null);//只放上边
                }
                // With no tag the plain goods name is shown. Otherwise the tag image is placed
                // before the name, separated by two spaces.
                if (resourceId == 0) {
                    tvDesc.setText(item.getGoods_info().getGoods_name());
                } else {
                    tvDesc.setTagImageStart(mContext, resourceId, "  " + item.getGoods_info().getGoods_name(), 31, 16);
                }


                //会员优惠
                if (item.getVipInfoBean() != null) {
                    helper.setText(R.id.tvBuyMember, mContext.getString(R.string.goods_buy_product_money, item.getVipInfoBean().getLevel_name()));
                    helper.setText(R.id.tvExpectSave, R.string.goods_yuji_kesheng);
                    helper.setText(R.id.tv_vip_money, mContext.getString(R.string.goods_year_money, item.getVipInfoBean().getRemark()));
                    helper.setText(R.id.tv_now_buy, R.string.goods_just_update_grade);
                } else {
                    helper.setGone(R.id.cl_vip_info, false);
                }

                // These ids are routed to the adapter's item-child click listener, which the owner
                // of this adapter handles.
                helper.addOnClickListener(R.id.tvSubNum);
                helper.addOnClickListener(R.id.tvSubNumTwo);
                helper.addOnClickListener(R.id.tv_now_buy);

                break;
            case TYPE_ACTIVITY:
                //满减、满折扣、满赠、优惠券

                //1.先判断是否都加载
                if (item.getManjianInfo() != null && item.getManjianInfo().getManjian_info() != null && item.getManjianInfo().getManjian_info().size() != 0) {
                    helper.setGone(R.id.llReduction, true);

                    TagFlowLayout tagFlowLayout = (TagFlowLayout) helper.getView(R.id.tfManjian);
                    // Tag views are built from the reduction list held by the item. Each tag's
                    // text is looked up by position in that same list.
                    tagFlowLayout.setAdapter(new TagAdapter<GoodsManjianModel.GoodsManjianInfo>(item.getManjianInfo().getManjian_info()) {
                        @Override
                        public View getView(FlowLayout parent, int position, GoodsManjianModel.GoodsManjianInfo goodsManjianInfo) {
                            // 设置tag
                            View view1 = LayoutInflater.from(mContext).inflate(R.layout.item_manjian, parent, false);
                            TextView manjianText = (TextView) view1.findViewById(R.id.tvManjian);
                            manjianText.setText(item.getManjianInfo().getManjian_info().get(position).getManjian_name());
                            return view1;
                        }
                    });

                } else {
                    helper.setGone(R.id.llReduction, false);
                }

                // Commission shows only when the money text parses to a number above zero. Values
                // such as "0.00" or "0.0" parse to 0 and hide the section.
                if (item.getManjianInfo() != null && item.getManjianInfo().getCommission_info() != null) {
                    if (item.getManjianInfo().getCommission_info().getCommission_money() != null) {
                        if (Float.valueOf(item.getManjianInfo().getCommission_info().getCommission_money()) > 0) {
                            helper.setGone(R.id.llCommission, true);
                            helper.setText(R.id.tvYongJin, mContext.getString(R.string.goods_mall_yongjin, item.getManjianInfo().getCommission_info().getCommission_money()));
                        } else {
                            //0不显示（返回的0.00 0.0):
                            helper.setGone(R.id.llCommission, false);
                        }
                    } else {
                        //0不显示（返回的0.00 0.0):
                        helper.setGone(R.id.llCommission, false);
                    }
                } else {
                    //0不显示（返回的0.00 0.0):
                    helper.setGone(R.id.llCommission, false);
                }

                //返回数组，否则展示空
                if (item.getManjianInfo() != null && item.getManjianInfo().getCoupon_info() != null && item.getManjianInfo().getCoupon_info().size() != 0) {
                    helper.setGone(R.id.llCoupon, true);
                    TagFlowLayout tagFlowLayout = (TagFlowLayout) helper.getView(R.id.tfCoupon);
                    List<GoodsManjianModel.GoodsCouponInfo> data = new ArrayList<>();
                    // At most the first two coupons are shown. Five coupons show entries 0 and 1,
                    // and a single coupon shows only itself.
                    if (item.getManjianInfo().getCoupon_info().size() > 1) {
                        data.add(item.getManjianInfo().getCoupon_info().get(0));
                        data.add(item.getManjianInfo().getCoupon_info().get(1));
                    } else {
                        data.addAll(item.getManjianInfo().getCoupon_info());
                    }

                    tagFlowLayout.setAdapter(new TagAdapter<GoodsManjianModel.GoodsCouponInfo>(data) {
                        @Override
                        public View getView(FlowLayout parent, int position, GoodsManjianModel.GoodsCouponInfo goodsCouponInfo) {
                            // 设置tag
                            View view = LayoutInflater.from(mContext).inflate(R.layout.item_coupon, parent, false);
                            TextView couponText = view.findViewById(R.id.tvCoupon);
                            // "#.#" keeps at most one decimal and drops a trailing zero, so
                            // "100.00" becomes "100" and "9.5" stays "9.5".
                            NumberFormat f = new DecimalFormat("#.#");
                            couponText.setText(mContext.getString(R.string.goods_man_jian_discount, f.format(Float.parseFloat(goodsCouponInfo.getAt_least())), f.format(Float.parseFloat(goodsCouponInfo.getMoney()))));
                            return view;
                        }
                    });
                } else {
                    helper.setGone(R.id.llCoupon, false);
                }

                //2.判断总布局显示大小
                View clMjAllInfo = helper.getView(R.id.cl_mj_all_info);
                View llReduction = helper.getView(R.id.llReduction);
                View llCommission = helper.getView(R.id.llCommission);
                View llCoupon = helper.getView(R.id.llCoupon);
                int[] viewSize = DensityUtils.INSTANCE.getViewSize(clMjAllInfo);
                ViewGroup.LayoutParams layoutParams = clMjAllInfo.getLayoutParams();
                // If all three sections are gone, the block collapses to 0.01 dp converted to
                // pixels and becomes fully transparent. Otherwise it wraps its content. Both cases
                // are set on every bind, because a recycled view may still hold the other height.
                if (llReduction.getVisibility() == View.GONE && llCommission.getVisibility() == View.GONE && llCoupon.getVisibility() == View.GONE) {
                    layoutParams.height = DensityUtils.INSTANCE.dip2px(mContext, 0.01f);
                    clMjAllInfo.setAlpha(0f);
                } else {
                    layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                    clMjAllInfo.setAlpha(1f);
                }
                clMjAllInfo.setLayoutParams(layoutParams);
                break;
            case TYPE_SPECIFICATIONS:
                //地址

                TextView tvAddress = helper.getView(R.id.tvAddress);
                // If either the province or the city is empty, the fallback string is shown
                // instead of a partial address.
                if (TextUtils.isEmpty(item.getGoods_sku_detail().getProvince_name()) || TextUtils.isEmpty(item.getGoods_sku_detail().getCity_name())) {
                    tvAddress.setText(R.string.goods_understand);
                } else {
                    tvAddress.setText(item.getGoods_sku_detail().getProvince_name() + item.getGoods_sku_detail().getCity_name());
                }

                if (item.getGoods_info().getIs_free_shipping() == 1) {//是否免运费(0：否 1：是)
                    helper.setText(R.id.tvYunFei, R.string.goods_free_freight);
                } else {
                    helper.setText(R.id.tvYunFei, R.string.goods_freight);
                }

                // Clicks on the service row and on the specification text go to the item-child
                // click listener.
                helper.addOnClickListener(R.id.clService);
                helper.addOnClickListener(R.id.tvSpecifications);

                // A null selected sku shows the prompt to choose a specification. Otherwise the
                // selected specification text is shown as given.
                if (item.getGoods_sku_detail().getSelectSku() == null) {//选中规格
                    helper.setText(R.id.tvSpecifications, R.string.goods_selected_product_specifications);
                } else {
                    helper.setText(R.id.tvSpecifications, item.getGoods_sku_detail().getSelectSku());
                }

                // llOne is hidden for flash-sale goods and shown otherwise.
                if (item.getGoods_sku_detail().getIs_skill() == 1) {//是否开启秒杀（0：否 1：是）
                    helper.setGone(R.id.llOne, false);
                } else {
                    helper.setGone(R.id.llOne, true);
                }

                //服务
                TextView serviceTextView = helper.getView(R.id.tvService1);
                // Each enabled service appends its label plus four spaces. For example, flags
                // zhping and qtian set to 1 give two labels in that order. A null shop_info leaves
                // the text empty.
                String serviceContent = "";

                if (item.getShop_info() != null) {
                    if (item.getShop_info().getShop_zhping() == 1) {
                        serviceContent = serviceContent + mContext.getString(R.string.goods_server_1) + "    ";
                    }
                    if (item.getShop_info().getShop_qtian() == 1) {//是否7天无理由退换货（1是0否）
                        serviceContent = serviceContent + mContext.getString(R.string.goods_server_2) + "    ";
                    }
                    if (item.getShop_info().getShop_erxiaoshi() == 1) {//是否2小时发货（1是0否）
                        serviceContent = serviceContent + mContext.getString(R.string.goods_server_3) + "    ";
                    }
                    if (item.getShop_info().getShop_tuihuo() == 1) {//是否包运费退货（1是0否）
                        serviceContent = serviceContent + mContext.getString(R.string.goods_server_4) + "    ";
                    }
                    if (item.getShop_info().getShop_shiti() == 1) {//是否为实体店（1是0否）
                        serviceContent = serviceContent + mContext.getString(R.string.goods_server_5) + "    ";
                    }
                    if (item.getShop_info().getShop_xiaoxie() == 1) {//是否有销售凭证（1是0否）
                        serviceContent = serviceContent + mContext.getString(R.string.goods_server_6) + "    ";
                    }
                }
                // With no service, both the title and the service row are hidden. The non-empty
                // branch only sets the text and does not make them visible again.
                if (serviceContent.length() == 0) {
                    helper.setGone(R.id.tvService, false);
                    helper.setGone(R.id.clService, false);
                } else {
                    serviceTextView.setText(serviceContent);
                }
                break;
            case TYPE_EVALUATION_HEAD:
                ConstraintLayout viewById = helper.getView(R.id.cl_evaluate_head);
                // With zero evaluations the count is hidden and the plain label is shown.
                // Otherwise the good rate is shown as a percent with one decimal, the same as in
                // the info row.
                if (item.getGoods_sku_detail().getEvaluate() == 0) {//评论数
                    helper.setGone(R.id.tvEvaluate, false);
                    helper.setText(R.id.tvHaoPing, R.string.goods_comment_good);
                } else {
                    helper.setGone(R.id.tvEvaluate, true);
                    helper.setText(R.id.tvHaoPing, mContext.getString(R.string.goods_comment_goods_per, Math.round(item.getGoods_sku_detail().getGood_evaluate_rate() * 1000) / 10.0 + "%"));
                }
                // The count text is set in both cases, even when its view is hidden.
                helper.setText(R.id.tvEvaluate, item.getGoods_sku_detail().getEvaluate() + "");
                // The head opens EvaluateActivity with ids taken from this row's own sku detail,
                // not from the goodsId and siteId fields.
                viewById.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent intent = new Intent(mContext, EvaluateActivity.class);
                        intent.putExtra("goods_id", item.getGoods_sku_detail().getGoods_id());
                        intent.putExtra("site_id", item.getGoods_sku_detail().getSite_id());
                        mContext.startActivity(intent);
                    }
                });
                break;
            case TYPE_EVALUATION:
                ConstraintLayout clAllInfo = helper.getView(R.id.cl_all_info);
                ImageView imgAvatar = helper.getView(R.id.imgAvatar);
                GlideUtils.loadImage(mContext, item.getEvaluateModel().getMember_headimg(), imgAvatar);
                helper.setText(R.id.tvName, item.getEvaluateModel().getMember_name());
                RatingBar ratingBar = helper.getView(R.id.rbStar);
                ratingBar.setRating(item.getEvaluateModel().getScores());
                helper.setText(R.id.tvContent, item.getEvaluateModel().getContent());
                helper.setText(R.id.tvSkuName, item.getEvaluateModel().getSku_name());
                // The date and the like button are hidden on every evaluation row.
                helper.setGone(R.id.tvDate, false);//评论时间
                helper.setGone(R.id.llGiveLike, false);//点赞

                if (TextUtils.isEmpty(item.getEvaluateModel().getLevel_pic())) {
                    helper.setGone(R.id.imgVip, false);
                } else {
                    helper.setGone(R.id.imgVip, true);
                    ImageView imgVip = helper.getView(R.id.imgVip);
                    GlideUtils.loadImage(mContext, item.getEvaluateModel().getLevel_pic(), imgVip);
                }
                GridView gridView = helper.getView(R.id.gvPic);
                // The grid is hidden only when both images and video are empty. Either one alone
                // is enough to show it.
                if (TextUtils.isEmpty(item.getEvaluateModel().getImages()) && TextUtils.isEmpty(item.getEvaluateModel().getVideo())) {
                    gridView.setVisibility(View.GONE);
                } else {
                    gridView.setVisibility(View.VISIBLE);
                    String images = item.getEvaluateModel().getImages();
                    // Arrays.asList is fixed-size, so it is copied into an ArrayList before videos
                    // are inserted. Adding to the fixed-size list would throw
                    // UnsupportedOperationException.
                    List<String> asList = null;
                    if (!TextUtils.isEmpty(images)) {
                        asList = Arrays.asList(images.split(","));
                    }
                    List<String> strings;
                    if (asList == null) {
                        strings = new ArrayList<>();
                    } else {
                        strings = new ArrayList<>(asList);
                    }
                    // Videos are inserted at the front in their own order. For example, images
                    // "a,b" and video "v1,v2" give [v1, v2, a, b].
                    if (!TextUtils.isEmpty(item.getEvaluateModel().getVideo())) {
                        String[] split = item.getEvaluateModel().getVideo().split(",");
                        for (int i = 0; i < split.length; i++) {
                            strings.add(i, split[i]);
                        }
                    }
                    GoodsEvaluateAdapter goodsEvaluateAdapter = new GoodsEvaluateAdapter(mContext, strings, R.layout.item_evaluate_pic);
                    // Before the grid's pictures are opened, the banner player is reset, but only
                    // when the info row built a banner and it has a video.
                    goodsEvaluateAdapter.setDataCallback(new GoodsEvaluateAdapter.DataCallback() {
                        @Override
                        public void onClickListener() {
                            if (bannerViewAdapter != null && bannerViewAdapter.isHaveVideoUrl()) {
                                //重新初始化播放器
                                //退出界面停止播放
                                bannerViewAdapter.setPlayerInitData();
                                GSYVideoManager.releaseAllVideos();
                            }
                        }
                    });
                    gridView.setAdapter(goodsEvaluateAdapter);
                }
                // Items are opened by an implicit intent with this action string, carrying
                // evaluate_id and order_id. The listener is set even when the grid is hidden.
                gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        Intent intent = new Intent("com.bingxin.live.ui.activity.MainEvaluateDetailActivity_lyg");
                        intent.putExtra("evaluate_id", item.getEvaluateModel().getEvaluate_id());
                        intent.putExtra("order_id", item.getEvaluateModel().getOrder_id());
                        mContext.startActivity(intent);
                    }
                });

                // A click anywhere on the card resets the banner video the same way as the grid
                // callback, then opens the full evaluation list.
                clAllInfo.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (bannerViewAdapter != null && bannerViewAdapter.isHaveVideoUrl()) {
                            //重新初始化播放器
                            //退出界面停止播放
                            bannerViewAdapter.setPlayerInitData();
                            GSYVideoManager.releaseAllVideos();
                        }
                        Intent intent = new Intent(mContext, EvaluateActivity.class);
                        // goodsId and siteId are set when an info item has been bound. Until
                        // then they keep their default of 0.
                        intent.putExtra("goods_id", goodsId);
                        intent.putExtra("site_id", siteId);
                        mContext.startActivity(intent);
                    }
                });
                break;
            case TYPE_EVALUATION_FOOT:
                //判断有无评论
                helper.addOnClickListener(R.id.tvAll);
                if (item.isHasEvaluate()) {
                    helper.setGone(R.id.tvEmpty, false);
                    helper.setGone(R.id.tvAll, true);
                } else {
                    helper.setGone(R.id.tvEmpty, true);
                    helper.setGone(R.id.tvAll, false);
                }

                break;
            case TYPE_STORE_INFO:
                RoundedImageView imgStore1 = helper.getView(R.id.imgStore);
                // An empty logo shows the bundled default image instead of loading from a URL.
                if (item.getShop_info().getLogo().equals("")) {
                    imgStore1.setImageResource(R.mipmap.default_shopping);
                } else {
                    GlideUtils.loadImage(mContext, item.getShop_info().getLogo(), imgStore1);
                }
                //店铺
                helper.setText(R.id.tvName, item.getShop_info().getSite_name());
                RatingBar ratingBar1 = helper.getView(R.id.ratingBar);
                ratingBar1.setRating(item.getShop_info().getStar_level());
                // The follower count is turned into a string and placed in the
                // goods_people_follow_num template.
                helper.setText(R.id.tvSubNum, mContext.getString(R.string.goods_people_follow_num, item.getShop_info().getSub_num() + ""));

                // The drawables are reloaded on every store bind, before the getLevel calls below,
                // because getLevel reads these fields.
                lowDrawable = mContext.getResources().getDrawable(R.mipmap.icon_score_low);
                middleDrawable = mContext.getResources().getDrawable(R.mipmap.icon_score_medium);
                highDrawable = mContext.getResources().getDrawable(R.mipmap.icon_score_high);


                TextView tvEvaluateScore = helper.getView(R.id.tvEvaluateScore);
                // Each score string is shown as it is, then parsed as a float to choose its icon
                // and colour. For example, "4.8" gets the high icon in red.
                helper.setText(R.id.tvEvaluateScore, item.getShop_info().getShop_desccredit());
                getLevel(Float.parseFloat(item.getShop_info().getShop_desccredit()), tvEvaluateScore);
                TextView tvServiceScore = helper.getView(R.id.tvServiceScore);
                helper.setText(R.id.tvServiceScore, item.getShop_info().getShop_servicecredit());
                getLevel(Float.parseFloat(item.getShop_info().getShop_servicecredit()), tvServiceScore);
                TextView tvLogisticsScore = helper.getView(R.id.tvLogisticsScore);
                helper.setText(R.id.tvLogisticsScore, item.getShop_info().getShop_deliverycredit());
                getLevel(Float.parseFloat(item.getShop_info().getShop_deliverycredit()), tvLogisticsScore);

                GridView gridViewStore = helper.getView(R.id.gvGoods);
                // A new grid adapter is set only when the recommendation list is non-empty.
                // Otherwise the grid keeps whatever adapter it already had.
                if (item.getStoreRecommend() != null && item.getStoreRecommend().getList() != null && item.getStoreRecommend().getList().size() > 0) {
                    GoodsDetailStoreAdapter goodsDetailStoreAdapter = new GoodsDetailStoreAdapter(mContext, item.getStoreRecommend().getList(), R.layout.item_goods_store);
                    gridViewStore.setAdapter(goodsDetailStoreAdapter);
                }


                // Five views open ShopActivity in the same way. site_id is sent as a String ("" +
                // id), so the receiver has to read it as a string extra.
                helper.getView(R.id.imgStore).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(mContext, ShopActivity.class);
                        intent.putExtra("site_id", "" + item.getShop_info().getSite_id());
                        mContext.startActivity(intent);
                    }
                });
                helper.getView(R.id.llStar).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(mContext, ShopActivity.class);
                        intent.putExtra("site_id", "" + item.getShop_info().getSite_id());
                        mContext.startActivity(intent);
                    }
                });
                // Of the five, only this handler checks item and shop_info for null before opening
                // the shop.
                helper.getView(R.id.view_store).setOnClickListener(v -> {
                    if (item != null && item.getShop_info() != null) {
                        Intent intent = new Intent(mContext, ShopActivity.class);
                        intent.putExtra("site_id", "" + item.getShop_info().getSite_id());
                        mContext.startActivity(intent);
                    }
                });
                helper.getView(R.id.img_right).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(mContext, ShopActivity.class);
                        intent.putExtra("site_id", "" + item.getShop_info().getSite_id());
                        mContext.startActivity(intent);
                    }
                });
                helper.getView(R.id.tvStore).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(mContext, ShopActivity.class);
                        intent.putExtra("site_id", "" + item.getShop_info().getSite_id());
                        mContext.startActivity(intent);
                    }
                });
                helper.getView(R.id.tvGoods).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(mContext, ShopActivity.class);
                        intent.putExtra("site_id", "" + item.getShop_info().getSite_id());
                        mContext.startActivity(intent);
                    }
                });

                break;
            case TYPE_GOODS_DETAIL:


                WebView wvDetail = helper.getView(R.id.wvDetail);
                // Setting a plain WebViewClient makes links open inside this WebView instead of
                // being handed to an external browser.
                wvDetail.getSettings().setJavaScriptEnabled(true);
                wvDetail.setWebViewClient(new WebViewClient());
                // Empty content skips loading, leaving whatever the WebView already shows. The
                // null base URL means relative links in the HTML have no site to resolve against.
                if (!item.getGoods_info().getGoods_content().isEmpty()) {
                    wvDetail.loadDataWithBaseURL(null, StringUtils.getNewContent(item.getGoods_info().getGoods_content()), "text/html", "utf-8", null);
                }
                break;
            case TYPE_RECOMMEND_HEAD:

                // The recommend head row has no per-item data, so its layout is shown as inflated.
                break;
            case TYPE_RECOMMEND_CONTENT:

                ImageView imgGoods = helper.getView(R.id.imgGoods);
                GlideUtils.loadImage(mContext, item.getRecommendBean().getSku_image(), imgGoods);
                helper.setText(R.id.tvGoods, item.getRecommendBean().getSku_name());
                helper.setText(R.id.tvPrice, item.getRecommendBean().getPrice());
                // The discount price is shown through the money format string in the
                // original-price text.
                helper.setText(R.id.tvOriginalPrice, mContext.getString(R.string.goods_product_money, item.getRecommendBean().getDiscount_price()));


                break;
            default:
                break;
        }

    }

    /**
     * An inner, non-static class, so it can reach the outer adapter's mContext through
     * GoodsDetailAdapter.this.
     */
    class GoodsDetailStoreAdapter extends CommonAdapter<HomeRecommendBean.ListBean> {

        public GoodsDetailStoreAdapter(Context context, List<HomeRecommendBean.ListBean> data, int layoutId) {
            super(context, data, layoutId);
        }

        @Override
        public int getCount() {
            // Shows at most four goods: seven items give 4 and two items give 2.
            return super.getCount() > 4 ? 4 : super.getCount();
        }

        @Override
        public void convert(ViewHolder holder, int position, HomeRecommendBean.ListBean o) {
            holder.setText(R.id.tvName, o.getSku_name());
            ImageView imgGoods = holder.getView(R.id.imgGoods);
            GlideUtils.loadImage(GoodsDetailAdapter.this.mContext, o.getSku_image(), imgGoods);

            holder.getView(R.id.cl_goods).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Opens goods detail through an implicit intent with this action string,
                    // passing the tapped sku_id.
                    Intent intent = new Intent("com.bingxin.live.ui.activity.MainGoodsDetailActivity_lyg");
                    intent.putExtra("sku_id", o.getSku_id());
                    GoodsDetailAdapter.this.mContext.startActivity(intent);
                }
            });

        }

    }

    /**
     * Scores in (0, 3) get the low icon in green, [3, 4) the medium icon in grey, and [4, 5] the
     * high icon in red, returning 0, 1 or 2. Any other value, such as 0, 5.1 or NaN, returns -1
     * and leaves the icon and colour as they were. For example, 3.0 gives 1 and 5.0 gives 2.
     */
    private int getLevel(float num, TextView textView) {

        if (num > 0 && num < 3) {
            textView.setCompoundDrawablesWithIntrinsicBounds(null, null, lowDrawable, null);
            textView.setTextColor(ContextCompat.getColor(mContext, R.color.color_19C57D));
            return 0;
        } else if (num >= 3 && num < 4) {
            textView.setCompoundDrawablesWithIntrinsicBounds(null, null, middleDrawable, null);
            textView.setTextColor(ContextCompat.getColor(mContext, R.color.color_8C8C8C));
            return 1;
        } else if (num >= 4 && num <= 5) {
            textView.setCompoundDrawablesWithIntrinsicBounds(null, null, highDrawable, null);
            textView.setTextColor(ContextCompat.getColor(mContext, R.color.color_FF2D52));
            return 2;
        } else {
            return -1;
        }
    }

    /**
     * Public so the adapter's owner can stop the countdown. Nulling the field makes a second call
     * do nothing.
     */
    public void cancelCountDownTimer() {
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
    }

    /**
     * Only holders whose layout has tvTimer (the info row) stop the shared timer. countDownSku and
     * countDownEndMillis are kept, so rebinding the same sku resumes with the correct time left.
     */
    @Override
    public void onViewRecycled(@NonNull BaseViewHolder holder) {
        super.onViewRecycled(holder);
        if (holder.getView(R.id.tvTimer) != null) {
            cancelCountDownTimer();
        }

    }

}

package com.bx.shopMall.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bx.shopMall.bean.HomeBannerBean;
import com.bx.shopMall.util.GlideUtil;
import com.bx.shopMall.util.ShopJumpToActivityUtil;

import java.util.List;

/**
 * 首页广告轮播，点击按广告链接跳转
 */
public class HomeBannerAdapter extends PagerAdapter {
    private Context mContext;
    private List<HomeBannerBean> mBanners;
    private ShopJumpToActivityUtil jumpUtil = new ShopJumpToActivityUtil();

    public HomeBannerAdapter(Context context, List<HomeBannerBean> banners) {
        mContext = context;
        mBanners = banners;
    }

    @Override
    public int getCount() {
        return mBanners == null ? 0 : mBanners.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        HomeBannerBean bean = mBanners.get(position);
        ImageView imageView = new ImageView(mContext);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        GlideUtil.getInstance().loadWebpDefaultCorner(mContext, bean.getAdv_image(), imageView);
        imageView.setOnClickListener(v -> jumpUtil.getJumpUrl(mContext, bean.getAdv_url(), null));
        container.addView(imageView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        return imageView;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }
}

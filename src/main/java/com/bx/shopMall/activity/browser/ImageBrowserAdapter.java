/*
 * Pager adapter that builds one page per URL, showing a video player or a zoomable photo depending
 * on the video check for that URL. instantiateItem inflates and fills a page. setPrimaryItem,
 * which the pager calls as the visible page settles, pauses the shared video manager once any
 * video has started, and starts playback when the new primary page is a video. oldposition keeps
 * repeated calls for the same page from restarting anything.
 */
package com.bx.shopMall.activity.browser;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.bx.shopMall.R;
import com.github.chrisbanes.photoview.PhotoView;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.video.SampleCoverVideo;
import com.star.baselibrary.util.RegexUtils;

import java.util.List;

public class ImageBrowserAdapter extends PagerAdapter {
    private Context mContext;
    private List<String> mList;
    private String videoUrl;
    private SampleCoverVideo lastVideoView;
    private View currentView;
    /**
     * Starts at -1 so the first setPrimaryItem call, with any position of 0 or more, always counts
     * as a change.
     */
    private int oldposition = -1;
    private boolean isVideoPauseFlag = false;

    private int currentIndex;
    private boolean haveVideUrl;

    public void setCurrentIndex(int currentIndex) {
        this.currentIndex = currentIndex;
    }

    public ImageBrowserAdapter(Context context, List list) {
        mContext = context;
        mList = list;
    }

    @Override
    public int getCount() {
        // A null list yields zero pages instead of an exception.
        return mList != null ? mList.size() : 0;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, final int position) {
        // Inflated without a parent; the page is attached by the addView call at the end.
        View rootView = LayoutInflater.from(container.getContext()).inflate(R.layout.item_img_browser, null);
        final PhotoView photoView = rootView.findViewById(R.id.imageView);
        final SampleCoverVideo player = rootView.findViewById(R.id.player);
        String imgUrl = mList.get(position);
        if (RegexUtils.checkVideUrl(imgUrl)) {
            player.setVisibility(View.VISIBLE);
            photoView.setVisibility(View.GONE);
            videoUrl = imgUrl;
            SampleCoverVideo detailPlayer = rootView.findViewById(R.id.player);
            detailPlayer.loadCoverImage(imgUrl, R.mipmap.default_livr_mine); //封面图
            detailPlayer.setUp(imgUrl, true, null, null, "");
            detailPlayer.getTitleTextView().setVisibility(View.GONE);   //隐藏标题遮罩
        } else {
            player.setVisibility(View.GONE);
            photoView.setVisibility(View.VISIBLE);
            // A null URL leaves the photo empty but still wires the click handlers below.
            if (imgUrl != null) {
                Glide
                        .with(mContext)
                        .asBitmap()
                        .load(imgUrl.startsWith("http://") || imgUrl.startsWith("https://") ? imgUrl : "http://shop.example/" + imgUrl)
                        .into(new SimpleTarget<Bitmap>() {


                            @Override
                            public void onLoadCleared(@Nullable Drawable placeholder) {


                            }

                            @Override
                            public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                                photoView.setImageBitmap(resource);
                            }
                        });
            }
            // Tapping a photo closes the browser; the cast needs mContext to be an Activity,
            // otherwise a ClassCastException is thrown.
            photoView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ((Activity) mContext).finish();
                }
            });
            photoView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View view) {
                    // Returning true consumes the long press so it does nothing further.
                    return true;
                }
            });
        }
        container.addView(rootView);
        return rootView;
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        // Pages are matched by identity with the root view that instantiateItem returns.
        return view == object;
    }

    @Override
    public void setPrimaryItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        if (oldposition != position) {
            oldposition = position;
            currentView = (View) object;
            // Pauses through the shared manager whenever a video was started earlier, even if the
            // page being left is a photo.
            if (lastVideoView != null) {
                GSYVideoManager.onPause();
            }
            if (RegexUtils.checkVideUrl(mList.get(position))) {
                SampleCoverVideo player = currentView.findViewById(R.id.player);
                // Releases any earlier state before configuring and starting this player, which
                // then becomes lastVideoView.
                player.release();
                player.setLooping(false);
                player.setSpeed(1);
                player.setNeedShowWifiTip(true);
                player.setNeedLockFull(true);
                player.setDragClose(true);
                player.setIsTouchWigetFull(false);
                player.startPlayLogic();
                lastVideoView = player;
            }

        }
        super.setPrimaryItem(container, position, object);
    }

    public void setHaveVideUrl(boolean haveVideUrl) {
        this.haveVideUrl = haveVideUrl;
    }
}

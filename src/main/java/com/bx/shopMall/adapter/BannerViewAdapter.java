/*
 * Pager adapter for a product banner that mixes images and videos: type 0 entries become
 * centre-cropped images, and every other type becomes a video page that starts playing when
 * created and has its own play/pause button and elapsed-time label. Playback state sits in
 * currentSatate (0 stopped, 1 playing, 2 paused), together with the player and button of the most
 * recently created video page. The button handler, the progress listener and the public setters
 * all share this state. Taps on an image or on a video's overlay view go to the listener with the
 * page position.
 */
package com.bx.shopMall.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bx.shopMall.R;
import com.bx.shopMall.model.BannerModel;
import com.shuyu.gsyvideoplayer.listener.GSYVideoProgressListener;
import com.shuyu.gsyvideoplayer.utils.CommonUtil;
import com.shuyu.gsyvideoplayer.video.SampleCoverVideo;
import com.shuyu.gsyvideoplayer.video.base.GSYVideoViewBridge;

import java.util.List;

public class BannerViewAdapter extends PagerAdapter {
    private List<BannerModel> listBean;
    private Context mContext;
    private SampleCoverVideo gsyVideoPlayer;
    /**
     * When null, banner taps are ignored.
     */
    BannerViewAdapterListener bannerViewAdapterListener = null;
    private ImageView ivPlayVideo;
    /**
     * Turns true once any video page is instantiated and is never set back to false.
     */
    private boolean haveVideoUrl = false;
    // 当前状态的 全局变量
    int currentSatate = 0;

    public BannerViewAdapter(Context mcontext, List<BannerModel> listBean) {
        this.mContext = mcontext;
        this.listBean = listBean;
    }

    public void setBannerViewAdapterListener(BannerViewAdapterListener bannerViewAdapterListener) {
        this.bannerViewAdapterListener = bannerViewAdapterListener;
    }

    public boolean isHaveVideoUrl() {
        return haveVideoUrl;
    }

    /**
     * Only acts when a video has left state 0: states 1 and 2 both become 2, with the play icon
     * shown. It sets the player's displayed state but makes no pause call on the manager.
     */
    public void setPauseData() {

        if (currentSatate == 0) {
        } else {
            currentSatate = 2;
            if (ivPlayVideo != null) {
                ivPlayVideo.setBackgroundResource(R.mipmap.icon_play_video);
            }
            if (gsyVideoPlayer != null) {
                gsyVideoPlayer.setCurrentState(SampleCoverVideo.CURRENT_STATE_PAUSE);
            }
        }


    }


    /**
     * Resets to state 0 and the play icon without touching the player.
     */
    public void setPlayerInitData() {
        currentSatate = 0;
        if (ivPlayVideo != null) {
            ivPlayVideo.setBackgroundResource(R.mipmap.icon_play_video);
        }
    }

    public int getCurrentSatate() {
        return currentSatate;
    }

    @Override
    public int getCount() {
        // listBean must not be null.
        return listBean.size();
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, final int position) {
        if (listBean.get(position).getType() == 0) {// 图片
            ImageView banner = new ImageView(mContext);
            ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT);
            banner.setLayoutParams(layoutParams);
            banner.setScaleType(ImageView.ScaleType.CENTER_CROP);
            String imgUrl = listBean.get(position).getUrl();
            Glide.with(mContext).load(imgUrl.startsWith("http://") || imgUrl.startsWith("https://") ? imgUrl : "http://shop.example/" + imgUrl).into(banner);
            banner.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (bannerViewAdapterListener != null) {
                        bannerViewAdapterListener.onClick(position);
                    }
                }
            });
            container.addView(banner);
            return banner;
        } else {  //视频

            haveVideoUrl = true;
            // Inflated without a parent and attached by the addView call further down.
            View rootView = LayoutInflater.from(container.getContext()).inflate(R.layout.item_goods_detail_video_banner, null);
            ivPlayVideo = rootView.findViewById(R.id.ivPlayVideo);
            final TextView tvPlayTime = rootView.findViewById(R.id.tvPlayTime);
            String time = CommonUtil.stringForTime(0);
            tvPlayTime.setText(time);
            String url = listBean.get(position).getUrl();
            gsyVideoPlayer = rootView.findViewById(R.id.player);
            // Releases the player before applying settings and the video source.
            gsyVideoPlayer.release();
            gsyVideoPlayer.setLooping(false);
            gsyVideoPlayer.setSpeed(1);
            gsyVideoPlayer.setNeedShowWifiTip(true);
            gsyVideoPlayer.setNeedLockFull(true);
            gsyVideoPlayer.setDragClose(true);
            gsyVideoPlayer.setIsTouchWigetFull(false);
            gsyVideoPlayer.loadCoverImage(url, R.mipmap.default_livr_mine); //封面图
            gsyVideoPlayer.setUp(url, true, null, null, "");
            gsyVideoPlayer.setGSYVideoProgressListener(new GSYVideoProgressListener() {
                @Override
                public void onProgress(int progress, int secProgress, int currentPosition, int duration) {
                    String currentSat = CommonUtil.stringForTime(currentPosition);
                    tvPlayTime.setText(currentSat);
                    // A progress value of 99 counts as the end: state goes to 0, the play icon and
                    // a zero time return, and the player is put back to its normal state.
                    if (progress == 99) {// 判断结束播放,还原播放按钮为 可播放,结束进度条
                        currentSatate = 0;
                        ivPlayVideo.setBackgroundResource(R.mipmap.icon_play_video);
                        String time = CommonUtil.stringForTime(0);
                        tvPlayTime.setText(time);
                        gsyVideoPlayer.setCurrentState(SampleCoverVideo.CURRENT_STATE_NORMAL);
                    }


                }
            });
            gsyVideoPlayer.getTitleTextView().setVisibility(View.GONE);   //隐藏标题遮罩
            // The manager is captured once so the button can pause and resume it directly.
            final GSYVideoViewBridge manager = gsyVideoPlayer.getGSYVideoManager();
            // State is reset to 0 here and set to 1 just before autoplay below, after the click
            // handler is in place.
            currentSatate = 0;
            gsyVideoPlayer.getBackButton().setVisibility(View.GONE);
            ivPlayVideo.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Each tap moves through the states: 0 starts playback, 1 pauses and 2
                    // resumes. The icon shows stop while playing and play otherwise.
                    if (currentSatate == 0) {// 表明未播放
                        currentSatate = 1;
                        gsyVideoPlayer.startPlayLogic();
                        ivPlayVideo.setBackgroundResource(R.mipmap.icon_stop_video);
                    } else if (currentSatate == 1) { // 播放中,点击暂停
                        currentSatate = 2;
                        manager.pause();
                        gsyVideoPlayer.setCurrentState(SampleCoverVideo.CURRENT_STATE_PAUSE);
                        ivPlayVideo.setBackgroundResource(R.mipmap.icon_play_video);
                    } else if (currentSatate == 2) { //  暂停状态
                        currentSatate = 1;
                        gsyVideoPlayer.setCurrentState(SampleCoverVideo.CURRENT_STATE_PLAYING);
                        ivPlayVideo.setBackgroundResource(R.mipmap.icon_stop_video);
                        manager.start();

                    }
                }
            });
            // Playback starts as soon as the page is created, which for a ViewPager can include
            // pages next to the visible one.
            currentSatate = 1;
            gsyVideoPlayer.startPlayLogic();
            ivPlayVideo.setBackgroundResource(R.mipmap.icon_stop_video);
            container.addView(rootView);
            // The overlay view forwards its taps to the listener, like an image banner.
            View ivLook = rootView.findViewById(R.id.viewLook);
            ivLook.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (bannerViewAdapterListener != null) {
                        bannerViewAdapterListener.onClick(position);
                    }
                }
            });
            return rootView;

        }

    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object view) {
        container.removeView((View) view);
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        // Pages are matched by identity with the view returned from instantiateItem.
        return view == (View) object;
    }

    public interface BannerViewAdapterListener {
        void onClick(int position);
    }

}

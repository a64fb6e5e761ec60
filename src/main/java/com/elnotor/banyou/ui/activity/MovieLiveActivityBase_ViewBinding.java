package com.elnotor.banyou.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elnotor.banyou.R;
import com.elnotor.banyou.widget.MySurfaceView;
import com.elnotor.banyou.widget.wkvideoplayer.view.SuperVideoPlayer;
import com.elnotor.hipraiseanimation.HiPraiseAnimationView;

import master.flame.danmaku.ui.widget.DanmakuView;

/**
 * Binds MovieLiveActivityBase's views and routes clicks to target.onClick(View) from these views:
 * the head image, danmaku button, chat icon, cached chat text and ivShou. Every lookup is
 * required, so a layout missing any of these ids fails at bind time.
 */
public class MovieLiveActivityBase_ViewBinding implements Unbinder {
  private MovieLiveActivityBase target;

  /**
   * Views that carry click listeners are kept here so unbind() can detach those listeners after
   * the target's fields have been nulled.
   */
  private View ivLiveHeadView;
  private View vtnDanMuView;
  private View ivLiveChatView;
  private View tvCacheChatView;
  private View ivShouView;

  @UiThread
  public MovieLiveActivityBase_ViewBinding(MovieLiveActivityBase target) {
    // With no explicit root, views are found in the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MovieLiveActivityBase_ViewBinding(final MovieLiveActivityBase target, View source) {
    this.target = target;

    View view;
    target.mSuperVideoPlayer = Utils.findRequiredViewAsType(source, R.id.superVideoPlayer, "field 'mSuperVideoPlayer'", SuperVideoPlayer.class);
    target.rlLiveRoot = Utils.findRequiredViewAsType(source, R.id.rl_live_root, "field 'rlLiveRoot'", RelativeLayout.class);
    target.lvLiveRoom = Utils.findRequiredViewAsType(source, R.id.lv_live_room, "field 'lvLiveRoom'", RecyclerView.class);
    // The view is looked up once and then cast, so the field and the click listener refer to the
    // same view object.
    view = Utils.findRequiredView(source, R.id.iv_live_head, "field 'ivLiveHead' and method 'onClick'");
    target.ivLiveHead = Utils.castView(view, R.id.iv_live_head, "field 'ivLiveHead'", ImageView.class);
    ivLiveHeadView = view;
    // The debouncing listener drops taps that arrive before the previous click's dispatch has
    // finished, so a rapid double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every bound click goes to the same onClick, which tells the sources apart by the view
        // passed in.
        target.onClick(p0);
      }
    });
    target.tvUserNick = Utils.findRequiredViewAsType(source, R.id.tv_userNick, "field 'tvUserNick'", TextView.class);
    target.tvAttention = Utils.findRequiredViewAsType(source, R.id.tv_Attention, "field 'tvAttention'", ImageView.class);
    target.hlRoomUserList = Utils.findRequiredViewAsType(source, R.id.hl_room_user_list, "field 'hlRoomUserList'", RecyclerView.class);
    target.tvYingpiaoNum = Utils.findRequiredViewAsType(source, R.id.tv_yingpiao_num, "field 'tvYingpiaoNum'", TextView.class);
    target.tvLiveNum = Utils.findRequiredViewAsType(source, R.id.tv_live_num, "field 'tvLiveNum'", TextView.class);
    target.llShowGiftAnimator = Utils.findRequiredViewAsType(source, R.id.ll_show_gift_animator, "field 'llShowGiftAnimator'", LinearLayout.class);
    target.bubbleView = Utils.findRequiredViewAsType(source, R.id.bubbleView, "field 'bubbleView'", HiPraiseAnimationView.class);
    target.tvLiveJoinRoomAnimation = Utils.findRequiredViewAsType(source, R.id.tv_live_join_room_animation, "field 'tvLiveJoinRoomAnimation'", TextView.class);
    target.danmakuView = Utils.findRequiredViewAsType(source, R.id.danmakuView, "field 'danmakuView'", DanmakuView.class);
    view = Utils.findRequiredView(source, R.id.vtn_danMu, "field 'vtnDanMu' and method 'onClick'");
    target.vtnDanMu = Utils.castView(view, R.id.vtn_danMu, "field 'vtnDanMu'", Button.class);
    vtnDanMuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.etLiveChatInput = Utils.findRequiredViewAsType(source, R.id.et_live_chat_input, "field 'etLiveChatInput'", EditText.class);
    target.btSendChat = Utils.findRequiredViewAsType(source, R.id.bt_send_chat, "field 'btSendChat'", Button.class);
    target.llLiveChatEdit = Utils.findRequiredViewAsType(source, R.id.ll_live_chat_edit, "field 'llLiveChatEdit'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_live_chat, "field 'ivLiveChat' and method 'onClick'");
    target.ivLiveChat = Utils.castView(view, R.id.iv_live_chat, "field 'ivLiveChat'", ImageView.class);
    ivLiveChatView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ivLiveShare = Utils.findRequiredViewAsType(source, R.id.iv_live_share, "field 'ivLiveShare'", ImageView.class);
    target.ivLiveGift = Utils.findRequiredViewAsType(source, R.id.iv_live_gift, "field 'ivLiveGift'", ImageView.class);
    target.ivLiveZoom = Utils.findRequiredViewAsType(source, R.id.iv_live_zoom, "field 'ivLiveZoom'", ImageView.class);
    target.ivLiveClose = Utils.findRequiredViewAsType(source, R.id.iv_live_close, "field 'ivLiveClose'", ImageView.class);
    target.llBottomMenu = Utils.findRequiredViewAsType(source, R.id.ll_bottom_menu, "field 'llBottomMenu'", LinearLayout.class);
    target.viewLiveContent = Utils.findRequiredViewAsType(source, R.id.view_live_content, "field 'viewLiveContent'", RelativeLayout.class);
    target.mSurfaceView = Utils.findRequiredViewAsType(source, R.id.sv_main, "field 'mSurfaceView'", MySurfaceView.class);
    target.ivStar = Utils.findRequiredViewAsType(source, R.id.iv_star, "field 'ivStar'", AppCompatImageView.class);
    target.mFlOne = Utils.findRequiredViewAsType(source, R.id.fl_one, "field 'mFlOne'", FrameLayout.class);
    // mFlTwo is bound as a ConstraintLayout while mFlOne is a FrameLayout. The layout's view types
    // must match these, or binding throws.
    target.mFlTwo = Utils.findRequiredViewAsType(source, R.id.fl_two, "field 'mFlTwo'", ConstraintLayout.class);
    target.mLiveHonorCarAvatar = Utils.findRequiredViewAsType(source, R.id.live_honorcar_avatar, "field 'mLiveHonorCarAvatar'", ImageView.class);
    target.mLiveHonorCar = Utils.findRequiredViewAsType(source, R.id.tv_live_honorcar_join_room_animation, "field 'mLiveHonorCar'", TextView.class);
    target.mTvHonorCarName = Utils.findRequiredViewAsType(source, R.id.tv_honorcar_name, "field 'mTvHonorCarName'", TextView.class);
    target.mLlAnimation = Utils.findRequiredViewAsType(source, R.id.ll_animation, "field 'mLlAnimation'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_cacheChat, "field 'tvCacheChat' and method 'onClick'");
    target.tvCacheChat = Utils.castView(view, R.id.tv_cacheChat, "field 'tvCacheChat'", TextView.class);
    tvCacheChatView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_shou, "field 'ivShou' and method 'onClick'");
    target.ivShou = Utils.castView(view, R.id.iv_shou, "field 'ivShou'", ImageView.class);
    ivShouView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MovieLiveActivityBase target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a second unbind() throw instead of running the cleanup twice.
    this.target = null;

    target.mSuperVideoPlayer = null;
    target.rlLiveRoot = null;
    target.lvLiveRoom = null;
    target.ivLiveHead = null;
    target.tvUserNick = null;
    target.tvAttention = null;
    target.hlRoomUserList = null;
    target.tvYingpiaoNum = null;
    target.tvLiveNum = null;
    target.llShowGiftAnimator = null;
    target.bubbleView = null;
    target.tvLiveJoinRoomAnimation = null;
    target.danmakuView = null;
    target.vtnDanMu = null;
    target.etLiveChatInput = null;
    target.btSendChat = null;
    target.llLiveChatEdit = null;
    target.ivLiveChat = null;
    target.ivLiveShare = null;
    target.ivLiveGift = null;
    target.ivLiveZoom = null;
    target.ivLiveClose = null;
    target.llBottomMenu = null;
    target.viewLiveContent = null;
    target.mSurfaceView = null;
    target.ivStar = null;
    target.mFlOne = null;
    target.mFlTwo = null;
    target.mLiveHonorCarAvatar = null;
    target.mLiveHonorCar = null;
    target.mTvHonorCarName = null;
    target.mLlAnimation = null;
    target.tvCacheChat = null;
    target.ivShou = null;

    // The anonymous listeners capture target, so removing them stops the detached views from
    // keeping the activity reachable after unbinding.
    ivLiveHeadView.setOnClickListener(null);
    ivLiveHeadView = null;
    vtnDanMuView.setOnClickListener(null);
    vtnDanMuView = null;
    ivLiveChatView.setOnClickListener(null);
    ivLiveChatView = null;
    tvCacheChatView.setOnClickListener(null);
    tvCacheChatView = null;
    ivShouView.setOnClickListener(null);
    ivShouView = null;
  }
}

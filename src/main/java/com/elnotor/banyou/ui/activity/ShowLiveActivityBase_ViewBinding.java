/*
 * Connects the live-room layout to ShowLiveActivityBase. The constructor looks up each view by id,
 * casts it and stores it in a field of the target. It also attaches debounced listeners that send
 * clicks on six views to the target's single onClick method. unbind undoes this: it clears every
 * field the constructor set, removes those listeners and drops the target. The constructor must
 * finish before unbind runs, and unbind may run only once, because a second call finds target
 * already null and throws.
 */
package com.elnotor.banyou.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.airbnb.lottie.LottieAnimationView;
import com.elnotor.banyou.R;
import com.elnotor.banyou.widget.MySurfaceView;
import com.elnotor.banyou.widget.circularPro.CircularProgressButton;
import com.elnotor.hipraiseanimation.HiPraiseAnimationView;
import com.opensource.svgaplayer.SVGAImageView;
import com.tencent.rtmp.ui.TXCloudVideoView;

import master.flame.danmaku.controller.IDanmakuView;

/**
 * Holds the bound activity and each view that got a listener, so that unbind can undo exactly what
 * the constructor did.
 */
public class ShowLiveActivityBase_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, which uses its null value to detect a repeated call.
   */
  private ShowLiveActivityBase target;

  /**
   * Each ClickTarget field keeps the exact View that received a listener, so unbind can clear it
   * without looking up the id again.
   */
  private View ivLiveHeadClickTarget;

  private View perNumClickTarget;

  private View ivShouClickTarget;

  private View btnDanMuClickTarget;

  private View tvCacheChatClickTarget;

  private View flSendMsgClickTarget;

  @UiThread
  public ShowLiveActivityBase_ViewBinding(ShowLiveActivityBase target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set or the lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShowLiveActivityBase_ViewBinding(final ShowLiveActivityBase target, View source) {
    this.target = target;

    // Scratch variable reused for every view that needs both a field and a click listener.
    View view;
    // findRequiredViewAsType throws an IllegalStateException when the id is absent from source or
    // the view is not of the given class. The quoted text appears only in that message.
    target.rlLiveRoot = Utils.findRequiredViewAsType(source, R.id.rl_live_root, "field 'rlLiveRoot'", RelativeLayout.class);
    target.videoView = Utils.findRequiredViewAsType(source, R.id.ID_video_view, "field 'videoView'", TXCloudVideoView.class);
    // For clickable views the untyped View is fetched first and then cast, because that same
    // object gets the listener and is kept for unbind.
    view = Utils.findRequiredView(source, R.id.iv_live_head, "field 'ivLiveHead' and method 'onClick'");
    target.ivLiveHead = Utils.castView(view, R.id.iv_live_head, "field 'ivLiveHead'", ImageView.class);
    ivLiveHeadClickTarget = view;
    // DebouncingOnClickListener drops further clicks until the main thread has run the reset it
    // posts after the first, so a rapid double tap reaches onClick once. Every bound view forwards
    // to the same target.onClick, which must tell them apart by the view passed in.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvUserNick = Utils.findRequiredViewAsType(source, R.id.tv_userNick, "field 'tvUserNick'", TextView.class);
    target.tvMarquee = Utils.findRequiredViewAsType(source, R.id.tv_marquee, "field 'tvMarquee'", TextView.class);
    target.tvAttention = Utils.findRequiredViewAsType(source, R.id.tv_attention, "field 'tvAttention'", TextView.class);
    // Same pattern as ivLiveHead: the view is stored in per_num and also kept in perNumClickTarget
    // for unbind.
    view = Utils.findRequiredView(source, R.id.per_num, "field 'per_num' and method 'onClick'");
    target.per_num = Utils.castView(view, R.id.per_num, "field 'per_num'", TextView.class);
    perNumClickTarget = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.llRoomInfo = Utils.findRequiredViewAsType(source, R.id.ll_room_info, "field 'llRoomInfo'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_shou, "field 'ivShou' and method 'onClick'");
    target.ivShou = Utils.castView(view, R.id.iv_shou, "field 'ivShou'", ImageView.class);
    ivShouClickTarget = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Order matters only for failures: the first missing view throws, fields assigned before it
    // stay set, and later ones stay unset.
    target.hlRoomUserList = Utils.findRequiredViewAsType(source, R.id.hl_room_user_list, "field 'hlRoomUserList'", RecyclerView.class);
    target.icClose = Utils.findRequiredViewAsType(source, R.id.ic_close, "field 'icClose'", ImageView.class);
    target.ivPkRank = Utils.findRequiredViewAsType(source, R.id.iv_pkRank, "field 'ivPkRank'", ImageView.class);
    target.llLiveRoomInfo = Utils.findRequiredViewAsType(source, R.id.ll_live_room_info, "field 'llLiveRoomInfo'", LinearLayout.class);
    // The id tv_yingpiao_num decides which view is bound, whatever the field is called, so
    // renaming either side means updating this line.
    target.tvTatolGoldNum = Utils.findRequiredViewAsType(source, R.id.tv_yingpiao_num, "field 'tvTatolGoldNum'", TextView.class);
    target.tvLiveNum = Utils.findRequiredViewAsType(source, R.id.tv_live_num, "field 'tvLiveNum'", TextView.class);
    target.lvLiveRoom = Utils.findRequiredViewAsType(source, R.id.lv_live_room, "field 'lvLiveRoom'", RecyclerView.class);
    target.llShowGiftAnimator = Utils.findRequiredViewAsType(source, R.id.ll_show_gift_animator, "field 'llShowGiftAnimator'", LinearLayout.class);
    target.relLiveContentNewTitle = Utils.findRequiredViewAsType(source, R.id.rel_live_content_new_title, "field 'relLiveContentNewTitle'", RelativeLayout.class);
    target.bubbleView = Utils.findRequiredViewAsType(source, R.id.bubbleView, "field 'bubbleView'", HiPraiseAnimationView.class);
    target.viewLiveContent = Utils.findRequiredViewAsType(source, R.id.view_live_content, "field 'viewLiveContent'", RelativeLayout.class);
    // danmakuView is typed as the IDanmakuView interface, so the view in the layout must implement
    // it or the cast check throws.
    target.danmakuView = Utils.findRequiredViewAsType(source, R.id.danmakuView, "field 'danmakuView'", IDanmakuView.class);
    target.etLiveChatInput = Utils.findRequiredViewAsType(source, R.id.et_live_chat_input, "field 'etLiveChatInput'", EditText.class);
    target.tvLiveJoinRoomAnimation = Utils.findRequiredViewAsType(source, R.id.tv_live_join_room_animation, "field 'tvLiveJoinRoomAnimation'", TextView.class);
    // The id is vtn_danMu while the field is btnDanMu; the id is the name that must exist in the
    // layout.
    view = Utils.findRequiredView(source, R.id.vtn_danMu, "field 'btnDanMu' and method 'onClick'");
    target.btnDanMu = Utils.castView(view, R.id.vtn_danMu, "field 'btnDanMu'", Button.class);
    btnDanMuClickTarget = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.llLiveChatEdit = Utils.findRequiredViewAsType(source, R.id.ll_live_chat_edit, "field 'llLiveChatEdit'", LinearLayout.class);
    target.llFogShelter = Utils.findRequiredViewAsType(source, R.id.ll_fogShelter, "field 'llFogShelter'", LinearLayout.class);
    // llBottomMenu is bound with findRequiredView and no cast, so any View subclass at that id is
    // accepted; ViewDot below works the same way.
    target.llBottomMenu = Utils.findRequiredView(source, R.id.ll_bottom_menu, "field 'llBottomMenu'");
    target.btSendChat = Utils.findRequiredViewAsType(source, R.id.bt_send_chat, "field 'btSendChat'", Button.class);
    // Like every binding here, these ids are required: the layout must contain each of them or
    // construction throws.
    target.mSurfaceView = Utils.findRequiredViewAsType(source, R.id.sv_main, "field 'mSurfaceView'", MySurfaceView.class);
    target.image_level = Utils.findRequiredViewAsType(source, R.id.image_level, "field 'image_level'", ImageView.class);
    target.videoView02 = Utils.findRequiredViewAsType(source, R.id.video_view02, "field 'videoView02'", TXCloudVideoView.class);
    target.llVideoplay = Utils.findRequiredViewAsType(source, R.id.ll_videoplay, "field 'llVideoplay'", RelativeLayout.class);
    target.ivTimeicon = Utils.findRequiredViewAsType(source, R.id.iv_timeicon, "field 'ivTimeicon'", ImageView.class);
    target.tvTimetext = Utils.findRequiredViewAsType(source, R.id.tv_timetext, "field 'tvTimetext'", TextView.class);
    target.llTimepanel = Utils.findRequiredViewAsType(source, R.id.ll_timepanel, "field 'llTimepanel'", LinearLayout.class);
    target.idProgressbar01 = Utils.findRequiredViewAsType(source, R.id.idProgressbar01, "field 'idProgressbar01'", ProgressBar.class);
    target.tvPkProgressLeftside = Utils.findRequiredViewAsType(source, R.id.tvPKprogress_leftside, "field 'tvPkProgressLeftside'", TextView.class);
    target.tvPkProgressRightside = Utils.findRequiredViewAsType(source, R.id.tvPKprogress_rightside, "field 'tvPkProgressRightside'", TextView.class);
    target.ivProgressicon = Utils.findRequiredViewAsType(source, R.id.iv_progressicon, "field 'ivProgressicon'", ImageView.class);
    target.rlPkprogressPanel = Utils.findRequiredViewAsType(source, R.id.rl_pkprogress_panel, "field 'rlPkprogressPanel'", RelativeLayout.class);
    target.ivVideo01Result = Utils.findRequiredViewAsType(source, R.id.iv_video01_result, "field 'ivVideo01Result'", ImageView.class);
    target.ivVideo02Result = Utils.findRequiredViewAsType(source, R.id.iv_video02_result, "field 'ivVideo02Result'", ImageView.class);
    target.cons_left = Utils.findRequiredViewAsType(source, R.id.cons_left, "field 'cons_left'", ConstraintLayout.class);
    target.cons_right = Utils.findRequiredViewAsType(source, R.id.cons_right, "field 'cons_right'", ConstraintLayout.class);
    target.rl_arrow = Utils.findRequiredViewAsType(source, R.id.rl_arrow, "field 'rl_arrow'", RelativeLayout.class);
    target.pkAvatarMy = Utils.findRequiredViewAsType(source, R.id.pk_avatar_my, "field 'pkAvatarMy'", ImageView.class);
    target.pkNameMy = Utils.findRequiredViewAsType(source, R.id.pk_name_my, "field 'pkNameMy'", TextView.class);
    target.pkAvatarOther = Utils.findRequiredViewAsType(source, R.id.pk_avatar_other, "field 'pkAvatarOther'", ImageView.class);
    target.pkNameOther = Utils.findRequiredViewAsType(source, R.id.pk_name_other, "field 'pkNameOther'", TextView.class);
    target.tv_info_left = Utils.findRequiredViewAsType(source, R.id.tv_info_left, "field 'tv_info_left'", TextView.class);
    target.tv_info_right = Utils.findRequiredViewAsType(source, R.id.tv_info_right, "field 'tv_info_right'", TextView.class);
    target.mLottieView = Utils.findRequiredViewAsType(source, R.id.lottieview, "field 'mLottieView'", LottieAnimationView.class);
    target.mCountDownIv = Utils.findRequiredViewAsType(source, R.id.countdown_iv, "field 'mCountDownIv'", ImageView.class);
    target.hlRoomUserTargetList = Utils.findRequiredViewAsType(source, R.id.hl_room_user_target_list, "field 'hlRoomUserTargetList'", RecyclerView.class);
    target.hlRoomUserActiveList = Utils.findRequiredViewAsType(source, R.id.hl_room_user_active_list, "field 'hlRoomUserActiveList'", RecyclerView.class);
    target.mTvTimer = Utils.findRequiredViewAsType(source, R.id.time, "field 'mTvTimer'", TextView.class);
    // tvCacheChat gets the same field-plus-listener treatment as ivLiveHead.
    view = Utils.findRequiredView(source, R.id.tv_cacheChat, "field 'tvCacheChat' and method 'onClick'");
    target.tvCacheChat = Utils.castView(view, R.id.tv_cacheChat, "field 'tvCacheChat'", TextView.class);
    tvCacheChatClickTarget = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The WebView is only stored here; any page loading or settings are left to the activity.
    target.mWevViewNiuDanji = Utils.findRequiredViewAsType(source, R.id.webview_niudanji, "field 'mWevViewNiuDanji'", WebView.class);
    target.ll_view_container = Utils.findRequiredViewAsType(source, R.id.ll_view_container, "field 'll_view_container'", LinearLayout.class);
    target.record_layout = Utils.findRequiredViewAsType(source, R.id.record_layout, "field 'record_layout'", RelativeLayout.class);
    target.record_progress = Utils.findRequiredViewAsType(source, R.id.record_progress, "field 'record_progress'", CircularProgressButton.class);
    target.screen_shot = Utils.findRequiredViewAsType(source, R.id.screen_shot, "field 'screen_shot'", TextView.class);
    target.ivStar = Utils.findRequiredViewAsType(source, R.id.iv_star, "field 'ivStar'", AppCompatImageView.class);
    target.mFlOne = Utils.findRequiredViewAsType(source, R.id.fl_one, "field 'mFlOne'", FrameLayout.class);
    target.mLlAnimation = Utils.findRequiredViewAsType(source, R.id.ll_animation, "field 'mLlAnimation'", LinearLayout.class);
    target.out_record = Utils.findRequiredViewAsType(source, R.id.out_record, "field 'out_record'", TextView.class);
    target.ViewDot = Utils.findRequiredView(source, R.id.view_dot, "field 'ViewDot'");
    target.consDefaultGift = Utils.findRequiredViewAsType(source, R.id.cons_default_gift, "field 'consDefaultGift'", ConstraintLayout.class);
    target.layoutGold = Utils.findRequiredViewAsType(source, R.id.layout_gold, "field 'layoutGold'", RelativeLayout.class);
    target.tvAnchorRank = Utils.findRequiredViewAsType(source, R.id.tv_anchor_rank, "field 'tvAnchorRank'", TextView.class);
    target.ivSun = Utils.findRequiredViewAsType(source, R.id.iv_sun, "field 'ivSun'", ImageView.class);
    target.ivIcon = Utils.findRequiredViewAsType(source, R.id.ivIcon, "field 'ivIcon'", ImageView.class);
    target.flDefaultGift = Utils.findRequiredViewAsType(source, R.id.fl_default_gift, "field 'flDefaultGift'", FrameLayout.class);
    target.animationView = Utils.findRequiredViewAsType(source, R.id.animationView, "field 'animationView'", SVGAImageView.class);
    target.tvUserId = Utils.findRequiredViewAsType(source, R.id.tv_userId, "field 'tvUserId'", TextView.class);
    // fl_send_msg needs only a click listener, so the view is found without a cast and is held
    // only in flSendMsgClickTarget, not on the target.
    view = Utils.findRequiredView(source, R.id.fl_send_msg, "method 'onClick'");
    flSendMsgClickTarget = view;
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
    // The target is copied into a local and the field is cleared before any other work, so a
    // second unbind fails fast instead of repeating the cleanup.
    ShowLiveActivityBase target = this.target;
    // Throwing, rather than returning quietly, treats a double unbind as a caller error.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field set in the constructor is nulled here so the activity drops its view references;
    // a binding added to the constructor must also be cleared in this list.
    target.rlLiveRoot = null;
    target.videoView = null;
    target.ivLiveHead = null;
    target.tvUserNick = null;
    target.tvMarquee = null;
    target.tvAttention = null;
    target.per_num = null;
    target.llRoomInfo = null;
    target.ivShou = null;
    target.hlRoomUserList = null;
    target.icClose = null;
    target.ivPkRank = null;
    target.llLiveRoomInfo = null;
    target.tvTatolGoldNum = null;
    target.tvLiveNum = null;
    target.lvLiveRoom = null;
    target.llShowGiftAnimator = null;
    target.relLiveContentNewTitle = null;
    target.bubbleView = null;
    target.viewLiveContent = null;
    target.danmakuView = null;
    target.etLiveChatInput = null;
    target.tvLiveJoinRoomAnimation = null;
    target.btnDanMu = null;
    target.llLiveChatEdit = null;
    target.llFogShelter = null;
    target.llBottomMenu = null;
    target.btSendChat = null;
    target.mSurfaceView = null;
    target.image_level = null;
    target.videoView02 = null;
    target.llVideoplay = null;
    target.ivTimeicon = null;
    target.tvTimetext = null;
    target.llTimepanel = null;
    target.idProgressbar01 = null;
    target.tvPkProgressLeftside = null;
    target.tvPkProgressRightside = null;
    target.ivProgressicon = null;
    target.rlPkprogressPanel = null;
    target.ivVideo01Result = null;
    target.ivVideo02Result = null;
    target.cons_left = null;
    target.cons_right = null;
    target.rl_arrow = null;
    target.pkAvatarMy = null;
    target.pkNameMy = null;
    target.pkAvatarOther = null;
    target.pkNameOther = null;
    target.tv_info_left = null;
    target.tv_info_right = null;
    target.mLottieView = null;
    target.mCountDownIv = null;
    target.hlRoomUserTargetList = null;
    target.hlRoomUserActiveList = null;
    target.mTvTimer = null;
    target.tvCacheChat = null;
    target.mWevViewNiuDanji = null;
    target.ll_view_container = null;
    target.record_layout = null;
    target.record_progress = null;
    target.screen_shot = null;
    target.ivStar = null;
    target.mFlOne = null;
    target.mLlAnimation = null;
    target.out_record = null;
    target.ViewDot = null;
    target.consDefaultGift = null;
    target.layoutGold = null;
    target.tvAnchorRank = null;
    target.ivSun = null;
    target.ivIcon = null;
    target.flDefaultGift = null;
    target.animationView = null;
    target.tvUserId = null;

    // Listeners are removed from the saved views because each anonymous listener captures target;
    // without this the views would keep the activity reachable. Each saved view is then nulled as
    // well.
    ivLiveHeadClickTarget.setOnClickListener(null);
    ivLiveHeadClickTarget = null;
    perNumClickTarget.setOnClickListener(null);
    perNumClickTarget = null;
    ivShouClickTarget.setOnClickListener(null);
    ivShouClickTarget = null;
    btnDanMuClickTarget.setOnClickListener(null);
    btnDanMuClickTarget = null;
    tvCacheChatClickTarget.setOnClickListener(null);
    tvCacheChatClickTarget = null;
    flSendMsgClickTarget.setOnClickListener(null);
    flSendMsgClickTarget = null;
  }
}

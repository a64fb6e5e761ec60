/*
 * Binds the live-streaming start screen's views and click handlers onto a StartLiveActivity after
 * the inherited ShowLiveActivityBase bindings are set up, and undoes all of it in unbind. The
 * constructor looks up each required view under a root view, casts it into the matching activity
 * field, and for clickable views installs a debouncing listener that forwards to the activity's
 * single onViewClicked. Each clickable view is also kept in a private field of this binding so
 * unbind can detach its listener. unbind must run once, after the constructor: it nulls the
 * activity fields, detaches the listeners, then lets the base binding clear its own fields.
 */
package com.elnotor.banyou.ui.activity;

import android.support.annotation.UiThread;
import android.support.v7.widget.LinearLayoutCompat;
import android.view.View;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elnotor.banyou.R;
import com.elnotor.banyou.view.BeautyControlView;
import com.elnotor.banyou.view.new_view.LiveGoodsCouponWindowView;
import com.elnotor.banyou.view.new_view.LiveGoodsWindowView;
import com.star.baselibrary.widget.EffectControlView;

import de.hdodenhof.circleimageview.CircleImageView;

public class StartLiveActivity_ViewBinding extends ShowLiveActivityBase_ViewBinding {
  /**
   * Non-null from construction until unbind; unbind uses the null state to reject a second call.
   */
  private StartLiveActivity target;

  /**
   * Clickable views are held here, not only in the activity, because some of them (close, send,
   * music) have no activity field, and unbind still needs them to remove their listeners.
   */
  private View ivLiveBeautifyView;

  private View ivLiveMoreView;

  private View ivPkenterView;

  private View ivLiveSendMsgView;

  private View ivShareView;

  private View layoutHiChatLianMaiView;

  private View rlBeautycontrolView;

  private View lConnectUserInfoView;

  private View ivLiveShoppingView;

  private View icCloseView;

  private View btSendChatView;

  private View ivLiveCloseView;

  private View ivMusicView;

  @UiThread
  public StartLiveActivity_ViewBinding(StartLiveActivity target) {
    // With no explicit root, the window's decor view is searched, so any view in the activity's
    // whole hierarchy can be found by id.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public StartLiveActivity_ViewBinding(final StartLiveActivity target, View source) {
    // The base binding resolves the inherited fields first, so the inherited views are already set
    // before the subclass fields are bound.
    super(target, source);

    this.target = target;

    View view;
    // findRequiredView throws an IllegalStateException if the id is missing under source, and this
    // description string goes into that message; castView likewise fails if the view is not an
    // ImageView.
    view = Utils.findRequiredView(source, R.id.iv_live_beautify, "field 'ivLiveMeiYan' and method 'onViewClicked'");
    target.ivLiveMeiYan = Utils.castView(view, R.id.iv_live_beautify, "field 'ivLiveMeiYan'", ImageView.class);
    ivLiveBeautifyView = view;
    // DebouncingOnClickListener drops a repeat click that arrives before the previous one has been
    // handled. Every clickable view here forwards to the same onViewClicked, so that method must
    // tell the buttons apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_live_more, "field 'ivLiveSet' and method 'onViewClicked'");
    target.ivLiveSet = Utils.castView(view, R.id.iv_live_more, "field 'ivLiveSet'", ImageView.class);
    ivLiveMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_pkenter, "field 'ivPkenter' and method 'onViewClicked'");
    target.ivPkenter = Utils.castView(view, R.id.iv_pkenter, "field 'ivPkenter'", ImageView.class);
    ivPkenterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_live_send_msg, "field 'iv_live_send_msg' and method 'onViewClicked'");
    target.iv_live_send_msg = Utils.castView(view, R.id.iv_live_send_msg, "field 'iv_live_send_msg'", ImageView.class);
    ivLiveSendMsgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_share, "field 'mIvShare' and method 'onViewClicked'");
    target.mIvShare = Utils.castView(view, R.id.iv_share, "field 'mIvShare'", ImageView.class);
    ivShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views bound with findRequiredViewAsType only fill an activity field and get no click
    // listener.
    target.imgHiChatIcon = Utils.findRequiredViewAsType(source, R.id.img_hi_chat_icon, "field 'imgHiChatIcon'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.layout_hi_chat_lianmai, "field 'layoutHiChatLianMai' and method 'onViewClicked'");
    target.layoutHiChatLianMai = Utils.castView(view, R.id.layout_hi_chat_lianmai, "field 'layoutHiChatLianMai'", LinearLayout.class);
    layoutHiChatLianMaiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvHiChatLianMaiNumber = Utils.findRequiredViewAsType(source, R.id.tv_hi_chat_lianmai_number, "field 'tvHiChatLianMaiNumber'", TextView.class);
    target.mViewStubLrc = Utils.findRequiredViewAsType(source, R.id.view_stub_lrc, "field 'mViewStubLrc'", ViewStub.class);
    target.mBeautyControl = Utils.findRequiredViewAsType(source, R.id.faceunity_control, "field 'mBeautyControl'", BeautyControlView.class);
    target.mEffectControlView = Utils.findRequiredViewAsType(source, R.id.effectview, "field 'mEffectControlView'", EffectControlView.class);
    view = Utils.findRequiredView(source, R.id.rl_beautycontrol, "field 'rl_beautycontrol' and method 'onViewClicked'");
    // This field is stored as a plain View, so no cast is done and any view type in the layout is
    // accepted.
    target.rl_beautycontrol = view;
    rlBeautycontrolView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mLConnectVideo = Utils.findRequiredViewAsType(source, R.id.l_connect_video, "field 'mLConnectVideo'", LinearLayoutCompat.class);
    view = Utils.findRequiredView(source, R.id.l_connect_user_info, "field 'mLConnectUserInfo' and method 'onViewClicked'");
    target.mLConnectUserInfo = Utils.castView(view, R.id.l_connect_user_info, "field 'mLConnectUserInfo'", LinearLayoutCompat.class);
    lConnectUserInfoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mIvApplyConnectNo = Utils.findRequiredViewAsType(source, R.id.iv_apply_connect_no, "field 'mIvApplyConnectNo'", ImageView.class);
    target.mTvApplyConnectVoice = Utils.findRequiredViewAsType(source, R.id.tv_apply_connect_voice, "field 'mTvApplyConnectVoice'", TextView.class);
    target.lvGoodsWindow = Utils.findRequiredViewAsType(source, R.id.lv_goods_window, "field 'lvGoodsWindow'", LiveGoodsWindowView.class);
    target.lvGoodsCouponWindow = Utils.findRequiredViewAsType(source, R.id.lv_goods_coupon_window, "field 'lvGoodsCouponWindow'", LiveGoodsCouponWindowView.class);
    target.mIvApplyConnect = Utils.findRequiredViewAsType(source, R.id.iv_apply_connect, "field 'mIvApplyConnect'", CircleImageView.class);
    view = Utils.findRequiredView(source, R.id.iv_live_shopping, "field 'iv_live_shopping' and method 'onViewClicked'");
    target.iv_live_shopping = Utils.castView(view, R.id.iv_live_shopping, "field 'iv_live_shopping'", ImageView.class);
    ivLiveShoppingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // This view is bound only for clicks: it fills no activity field and is reachable only through
    // icCloseView.
    view = Utils.findRequiredView(source, R.id.ic_close, "method 'onViewClicked'");
    icCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_send_chat, "method 'onViewClicked'");
    btSendChatView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_live_close, "method 'onViewClicked'");
    ivLiveCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_music, "method 'onViewClicked'");
    ivMusicView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    StartLiveActivity target = this.target;
    // Calling unbind twice throws, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's fields stops the activity from reaching views of a layout that is
    // being torn down.
    target.ivLiveMeiYan = null;
    target.ivLiveSet = null;
    target.ivPkenter = null;
    target.iv_live_send_msg = null;
    target.mIvShare = null;
    target.imgHiChatIcon = null;
    target.layoutHiChatLianMai = null;
    target.tvHiChatLianMaiNumber = null;
    target.mViewStubLrc = null;
    target.mBeautyControl = null;
    target.mEffectControlView = null;
    target.rl_beautycontrol = null;
    target.mLConnectVideo = null;
    target.mLConnectUserInfo = null;
    target.mIvApplyConnectNo = null;
    target.mTvApplyConnectVoice = null;
    target.lvGoodsWindow = null;
    target.lvGoodsCouponWindow = null;
    target.mIvApplyConnect = null;
    target.iv_live_shopping = null;

    // Each listener captured target, so removing the listeners drops the views' references back to
    // the activity.
    ivLiveBeautifyView.setOnClickListener(null);
    ivLiveBeautifyView = null;
    ivLiveMoreView.setOnClickListener(null);
    ivLiveMoreView = null;
    ivPkenterView.setOnClickListener(null);
    ivPkenterView = null;
    ivLiveSendMsgView.setOnClickListener(null);
    ivLiveSendMsgView = null;
    ivShareView.setOnClickListener(null);
    ivShareView = null;
    layoutHiChatLianMaiView.setOnClickListener(null);
    layoutHiChatLianMaiView = null;
    rlBeautycontrolView.setOnClickListener(null);
    rlBeautycontrolView = null;
    lConnectUserInfoView.setOnClickListener(null);
    lConnectUserInfoView = null;
    ivLiveShoppingView.setOnClickListener(null);
    ivLiveShoppingView = null;
    icCloseView.setOnClickListener(null);
    icCloseView = null;
    btSendChatView.setOnClickListener(null);
    btSendChatView = null;
    ivLiveCloseView.setOnClickListener(null);
    ivLiveCloseView = null;
    ivMusicView.setOnClickListener(null);
    ivMusicView = null;

    // The base binding is cleared last, after every field this subclass added has been released.
    super.unbind();
  }
}

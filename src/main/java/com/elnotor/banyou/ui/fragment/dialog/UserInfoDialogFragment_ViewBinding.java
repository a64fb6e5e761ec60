/*
 * Wires the views of a user-info dialog layout into the fields of a UserInfoDialogFragment and
 * routes taps on thirteen of them to the fragment's single onViewClicked method. The constructor
 * looks up each view in the given source by resource id and casts it where the field has a
 * specific widget type. It also attaches a debouncing click listener to each clickable view. Each
 * clickable view is kept in a private field of this binding so that unbind can later detach its
 * listener. The constructor must run before the fragment reads any of these fields. unbind may run
 * only once, and it sets all of them back to null.
 */
package com.elnotor.banyou.ui.fragment.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.LinearLayoutCompat;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elnotor.banyou.R;
import com.elnotor.banyou.view.PullDismissCommonLayout;
import com.elnotor.banyou.view.wave.WaveView;

import de.hdodenhof.circleimageview.CircleImageView;

public class UserInfoDialogFragment_ViewBinding implements Unbinder {
  /**
   * Fragment whose fields are filled; unbind sets it to null, and that null is how a second unbind
   * call is detected.
   */
  private UserInfoDialogFragment target;

  /**
   * Each of these View fields holds one clickable view only so that unbind can remove its
   * listener, because unbind nulls the fragment's own fields before it gets to the listeners.
   */
  private View mUserLevelView;

  private View mLiveLevelView;

  private View mDialogManagerView;

  private View mReportView;

  private View mSendMsgView;

  private View mBlacklistView;

  private View mUserHeadView;

  private View mManageKickView;

  private View mManageShutupView;

  private View mFollowBtnView;

  private View mAboutMeBtnView;

  private View mHomeBtnView;

  private View mAddLabelView;

  /**
   * Every lookup is a required lookup, so a layout that lacks any of these ids fails here with an
   * exception naming the field instead of leaving it null; source must already contain the
   * inflated layout, and the call belongs on the UI thread.
   */
  @UiThread
  public UserInfoDialogFragment_ViewBinding(final UserInfoDialogFragment target, View source) {
    this.target = target;

    // The local view is reused for each clickable id: found once, cast into the fragment field,
    // remembered in the matching private field, then given a listener.
    View view;
    // mViewDismiss and iDentityll are typed as plain View, so no cast is done for them.
    target.mViewDismiss = Utils.findRequiredView(source, R.id.view_dismiss, "field 'mViewDismiss'");
    target.mConsFontLiveLevel = Utils.findRequiredViewAsType(source, R.id.cons_live_level, "field 'mConsFontLiveLevel'", ConstraintLayout.class);
    target.mLConsLevel = Utils.findRequiredViewAsType(source, R.id.l_cons_level, "field 'mLConsLevel'", LinearLayoutCompat.class);
    // The description names both the field and the handler, so a missing id reports both uses in
    // the error.
    view = Utils.findRequiredView(source, R.id.f__user_level, "field 'mFUserLevel' and method 'onViewClicked'");
    // castView fails if the found view is not a FrameLayout, and its message carries this id and
    // field name.
    target.mFUserLevel = Utils.castView(view, R.id.f__user_level, "field 'mFUserLevel'", FrameLayout.class);
    mUserLevelView = view;
    // The debouncing listener suppresses a rapid repeat tap, so one tap cannot run onViewClicked
    // twice; since all thirteen listeners share that handler, it must tell the sources apart by
    // p0's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.f__live_level, "field 'mFLiveLevel' and method 'onViewClicked'");
    target.mFLiveLevel = Utils.castView(view, R.id.f__live_level, "field 'mFLiveLevel'", FrameLayout.class);
    mLiveLevelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mFUserBack = Utils.findRequiredViewAsType(source, R.id.f_user_back, "field 'mFUserBack'", FrameLayout.class);
    target.mFLiveBack = Utils.findRequiredViewAsType(source, R.id.f_live_back, "field 'mFLiveBack'", FrameLayout.class);
    target.mConsFontLevel = Utils.findRequiredViewAsType(source, R.id.cons_font_level, "field 'mConsFontLevel'", ConstraintLayout.class);
    target.mIvUserBackLevel = Utils.findRequiredViewAsType(source, R.id.iv_user_back_level, "field 'mIvUserBackLevel'", ImageView.class);
    target.mIvLiveBackLevel = Utils.findRequiredViewAsType(source, R.id.iv_live_back_level, "field 'mIvLiveBackLevel'", ImageView.class);
    target.mLiveWaveView = Utils.findRequiredViewAsType(source, R.id.live_wave_view, "field 'mLiveWaveView'", WaveView.class);
    target.mUserWaveView = Utils.findRequiredViewAsType(source, R.id.user_wave_view, "field 'mUserWaveView'", WaveView.class);
    // The id mPullDismissCommonLayout differs from the field name mPullDismissLayout, so search by
    // the id when editing the layout.
    target.mPullDismissLayout = Utils.findRequiredViewAsType(source, R.id.mPullDismissCommonLayout, "field 'mPullDismissLayout'", PullDismissCommonLayout.class);
    target.mConsStroke = Utils.findRequiredViewAsType(source, R.id.cons_stroke, "field 'mConsStroke'", ConstraintLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_dialog_manager, "field 'tvDialogManager' and method 'onViewClicked'");
    target.tvDialogManager = Utils.castView(view, R.id.tv_dialog_manager, "field 'tvDialogManager'", TextView.class);
    mDialogManagerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_report, "field 'tvReport' and method 'onViewClicked'");
    target.tvReport = Utils.castView(view, R.id.tv_report, "field 'tvReport'", TextView.class);
    mReportView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_send_msg, "field 'mImgSendMsg' and method 'onViewClicked'");
    target.mImgSendMsg = Utils.castView(view, R.id.img_send_msg, "field 'mImgSendMsg'", ImageView.class);
    mSendMsgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_blacklist, "field 'mTvBlacklist' and method 'onViewClicked'");
    target.mTvBlacklist = Utils.castView(view, R.id.tv_blacklist, "field 'mTvBlacklist'", TextView.class);
    mBlacklistView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_userHead, "field 'ivUserHead' and method 'onViewClicked'");
    // The layout's iv_userHead must be a CircleImageView, or the cast fails when the dialog is
    // created.
    target.ivUserHead = Utils.castView(view, R.id.iv_userHead, "field 'ivUserHead'", CircleImageView.class);
    mUserHeadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mivVipIdentity = Utils.findRequiredViewAsType(source, R.id.iv_vip_identity, "field 'mivVipIdentity'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.iDentityll = Utils.findRequiredView(source, R.id.identity_ll, "field 'iDentityll'");
    target.ivGuard = Utils.findRequiredViewAsType(source, R.id.iv_guard, "field 'ivGuard'", ImageView.class);
    target.ivVip = Utils.findRequiredViewAsType(source, R.id.iv_vip, "field 'ivVip'", ImageView.class);
    target.mIvVipBorderBg = Utils.findRequiredViewAsType(source, R.id.iv_vip_border_bg, "field 'mIvVipBorderBg'", ImageView.class);
    // Field ivVerified is bound to id iv_verify; the names do not match exactly.
    target.ivVerified = Utils.findRequiredViewAsType(source, R.id.iv_verify, "field 'ivVerified'", ImageView.class);
    target.ivSex = Utils.findRequiredViewAsType(source, R.id.iv_sex, "field 'ivSex'", ImageView.class);
    target.tvUserId = Utils.findRequiredViewAsType(source, R.id.tv_user_id, "field 'tvUserId'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_manage_kick, "field 'mTvManageKick' and method 'onViewClicked'");
    target.mTvManageKick = Utils.castView(view, R.id.tv_manage_kick, "field 'mTvManageKick'", TextView.class);
    mManageKickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_manage_shutup, "field 'mTvManageShutup' and method 'onViewClicked'");
    target.mTvManageShutup = Utils.castView(view, R.id.tv_manage_shutup, "field 'mTvManageShutup'", TextView.class);
    mManageShutupView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.userLevelIv = Utils.findRequiredViewAsType(source, R.id.user_level_iv, "field 'userLevelIv'", ImageView.class);
    target.userLevelTv = Utils.findRequiredViewAsType(source, R.id.user_level_tv, "field 'userLevelTv'", TextView.class);
    target.mLiveLevelIv = Utils.findRequiredViewAsType(source, R.id.live_level_iv, "field 'mLiveLevelIv'", ImageView.class);
    target.mLiveLevelTv = Utils.findRequiredViewAsType(source, R.id.live_level_tv, "field 'mLiveLevelTv'", TextView.class);
    target.tvSign = Utils.findRequiredViewAsType(source, R.id.tv_sign, "field 'tvSign'", TextView.class);
    target.tvFansNum = Utils.findRequiredViewAsType(source, R.id.tv_fans_num, "field 'tvFansNum'", TextView.class);
    target.tvFollowNum = Utils.findRequiredViewAsType(source, R.id.tv_follow_num, "field 'tvFollowNum'", TextView.class);
    target.tvSendNum = Utils.findRequiredViewAsType(source, R.id.tv_send_num, "field 'tvSendNum'", TextView.class);
    target.tvIncomeNum = Utils.findRequiredViewAsType(source, R.id.tv_income_num, "field 'tvIncomeNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.img_follow_btn, "field 'imgFollowBtn' and method 'onViewClicked'");
    target.imgFollowBtn = Utils.castView(view, R.id.img_follow_btn, "field 'imgFollowBtn'", ImageView.class);
    mFollowBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.about_me_btn, "field 'mAboutMeBtn' and method 'onViewClicked'");
    target.mAboutMeBtn = Utils.castView(view, R.id.about_me_btn, "field 'mAboutMeBtn'", ImageView.class);
    mAboutMeBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mLayoutBottom = Utils.findRequiredViewAsType(source, R.id.layout_bottom, "field 'mLayoutBottom'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_home_btn, "field 'tvHomeBtn' and method 'onViewClicked'");
    target.tvHomeBtn = Utils.castView(view, R.id.tv_home_btn, "field 'tvHomeBtn'", TextView.class);
    mHomeBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mUserLevelPercent = Utils.findRequiredViewAsType(source, R.id.user_level_percent, "field 'mUserLevelPercent'", TextView.class);
    target.mLiveLevelPercent = Utils.findRequiredViewAsType(source, R.id.live_level_percent, "field 'mLiveLevelPercent'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_add_label, "field 'mTvAddLabel' and method 'onViewClicked'");
    target.mTvAddLabel = Utils.castView(view, R.id.tv_add_label, "field 'mTvAddLabel'", TextView.class);
    mAddLabelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mLAnchorLabel = Utils.findRequiredViewAsType(source, R.id.l_anchor_label, "field 'mLAnchorLabel'", LinearLayoutCompat.class);
    target.mSAnchorLabel = Utils.findRequiredViewAsType(source, R.id.s_anchor_label, "field 'mSAnchorLabel'", HorizontalScrollView.class);
  }

  /**
   * The target is read into a local and nulled before anything else, so a second call fails fast
   * with IllegalStateException instead of clearing twice.
   */
  @Override
  @CallSuper
  public void unbind() {
    UserInfoDialogFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this point any fragment code that touches these fields sees null, so it must not run
    // once the view is unbound.
    target.mViewDismiss = null;
    target.mConsFontLiveLevel = null;
    target.mLConsLevel = null;
    target.mFUserLevel = null;
    target.mFLiveLevel = null;
    target.mFUserBack = null;
    target.mFLiveBack = null;
    target.mConsFontLevel = null;
    target.mIvUserBackLevel = null;
    target.mIvLiveBackLevel = null;
    target.mLiveWaveView = null;
    target.mUserWaveView = null;
    target.mPullDismissLayout = null;
    target.mConsStroke = null;
    target.tvDialogManager = null;
    target.tvReport = null;
    target.mImgSendMsg = null;
    target.mTvBlacklist = null;
    target.ivUserHead = null;
    target.mivVipIdentity = null;
    target.tvName = null;
    target.iDentityll = null;
    target.ivGuard = null;
    target.ivVip = null;
    target.mIvVipBorderBg = null;
    target.ivVerified = null;
    target.ivSex = null;
    target.tvUserId = null;
    target.mTvManageKick = null;
    target.mTvManageShutup = null;
    target.tvAddress = null;
    target.userLevelIv = null;
    target.userLevelTv = null;
    target.mLiveLevelIv = null;
    target.mLiveLevelTv = null;
    target.tvSign = null;
    target.tvFansNum = null;
    target.tvFollowNum = null;
    target.tvSendNum = null;
    target.tvIncomeNum = null;
    target.imgFollowBtn = null;
    target.mAboutMeBtn = null;
    target.mLayoutBottom = null;
    target.tvHomeBtn = null;
    target.mUserLevelPercent = null;
    target.mLiveLevelPercent = null;
    target.mTvAddLabel = null;
    target.mLAnchorLabel = null;
    target.mSAnchorLabel = null;

    // Listeners are removed through the saved views because the fragment fields were nulled above;
    // each saved view is then dropped too, so this binding holds no view afterwards.
    mUserLevelView.setOnClickListener(null);
    mUserLevelView = null;
    mLiveLevelView.setOnClickListener(null);
    mLiveLevelView = null;
    mDialogManagerView.setOnClickListener(null);
    mDialogManagerView = null;
    mReportView.setOnClickListener(null);
    mReportView = null;
    mSendMsgView.setOnClickListener(null);
    mSendMsgView = null;
    mBlacklistView.setOnClickListener(null);
    mBlacklistView = null;
    mUserHeadView.setOnClickListener(null);
    mUserHeadView = null;
    mManageKickView.setOnClickListener(null);
    mManageKickView = null;
    mManageShutupView.setOnClickListener(null);
    mManageShutupView = null;
    mFollowBtnView.setOnClickListener(null);
    mFollowBtnView = null;
    mAboutMeBtnView.setOnClickListener(null);
    mAboutMeBtnView = null;
    mHomeBtnView.setOnClickListener(null);
    mHomeBtnView = null;
    mAddLabelView.setOnClickListener(null);
    mAddLabelView = null;
  }
}

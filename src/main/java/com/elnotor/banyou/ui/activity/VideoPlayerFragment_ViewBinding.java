/*
 * Looks up the fragment's views inside a root view, assigns nineteen of them to the fragment's
 * fields, and sends clicks on twelve views to the fragment's single onViewClicked handler. The
 * superclass binds its own views first, then this class adds its own. A view that only has a
 * listener is kept in a private field of this class. That way unbind can detach the listeners,
 * clear every field it set, and then hand off to the superclass. unbind must be called at most
 * once.
 */
package com.elnotor.banyou.ui.activity;

import android.support.annotation.UiThread;
import android.support.v7.widget.LinearLayoutCompat;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elnotor.banyou.R;
import com.elnotor.banyou.ui.hichat.HiChatRadioLinkView;
import com.elnotor.banyou.ui.hichat.HiChatSeatView;
import com.elnotor.banyou.ui.other.RedPackageView;
import com.elnotor.banyou.widget.LoadUrlImageView;

public class VideoPlayerFragment_ViewBinding extends ShowLiveFragmentBase_ViewBinding {
  /**
   * The fragment whose fields are filled in. It is set to null by unbind, and a null value is how
   * a second unbind call is detected.
   */
  private VideoPlayerFragment target;

  /**
   * Each private View field holds a view that got a click listener, so unbind can remove that
   * listener later. It is only needed where the fragment itself has no field for the view.
   */
  private View ivLiveCloseView;

  private View ivLiveMoreView;

  private View ivLianmaiView;

  private View imgFirstChargeView;

  private View imgShareView;

  private View textLiveChatView;

  private View ivLiveGiftView;

  private View btSendChatView;

  /**
   * Holds the view with id img_menu. The fragment has no field for this view, so only this class
   * keeps a reference to it.
   */
  private View unnamedClickView;

  private View screenShotView;

  private View recordProgressView;

  private View outRecordView;

  @UiThread
  public VideoPlayerFragment_ViewBinding(VideoPlayerFragment target, View source) {
    // The superclass binds the views it declares before this class binds its own, so both sets are
    // in place when the constructor returns.
    super(target, source);

    this.target = target;

    // A scratch variable, reused for every view that needs both a field assignment and a listener.
    View view;
    // If no view with this id exists under source, or it is not of the given class, a ButterKnife
    // exception is thrown. The quoted description is what appears in that error message.
    target.ivBgLoading = Utils.findRequiredViewAsType(source, R.id.iv_bgLoading, "field 'ivBgLoading'", LoadUrlImageView.class);
    target.mLConnectVideo = Utils.findRequiredViewAsType(source, R.id.l_connect_video, "field 'mLConnectVideo'", LinearLayoutCompat.class);
    target.rlPkList = Utils.findRequiredViewAsType(source, R.id.rl_pk_list, "field 'rlPkList'", RelativeLayout.class);
    target.layoutHiChatLianmai = Utils.findRequiredViewAsType(source, R.id.layout_hi_chat_lianmai, "field 'layoutHiChatLianmai'", LinearLayout.class);
    target.ivHiChatVoice = Utils.findRequiredViewAsType(source, R.id.iv_hi_chat_voice, "field 'ivHiChatVoice'", ImageView.class);
    // Views that take a click are found untyped first, so the same reference can be cast into the
    // field, stored for unbind, and given a listener.
    view = Utils.findRequiredView(source, R.id.iv_live_close, "field 'ivLiveClose' and method 'onViewClicked'");
    target.ivLiveClose = Utils.castView(view, R.id.iv_live_close, "field 'ivLiveClose'", ImageView.class);
    ivLiveCloseView = view;
    // ButterKnife's debouncing listener drops a click that comes in while an earlier click is
    // still being handled. Every one of the twelve click views ends in the same
    // onViewClicked(View). The fragment tells them apart by the view it receives.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivHiChatMore = Utils.findRequiredViewAsType(source, R.id.iv_hi_chat_more, "field 'ivHiChatMore'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.iv_live_more, "field 'ivLiveMore' and method 'onViewClicked'");
    target.ivLiveMore = Utils.castView(view, R.id.iv_live_more, "field 'ivLiveMore'", ImageView.class);
    ivLiveMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_lianmai, "field 'iv_lianmai' and method 'onViewClicked'");
    target.iv_lianmai = Utils.castView(view, R.id.iv_lianmai, "field 'iv_lianmai'", ImageView.class);
    ivLianmaiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_first_charge, "field 'imgFirstCharge' and method 'onViewClicked'");
    target.imgFirstCharge = Utils.castView(view, R.id.img_first_charge, "field 'imgFirstCharge'", ImageView.class);
    imgFirstChargeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These two are kept as plain View, with no cast, so any widget type in the layout is
    // accepted.
    target.viewTipImage = Utils.findRequiredView(source, R.id.view_tip_image, "field 'viewTipImage'");
    target.viewAll = Utils.findRequiredView(source, R.id.view_all, "field 'viewAll'");
    target.imgPromptInformation = Utils.findRequiredViewAsType(source, R.id.img_prompt_information, "field 'imgPromptInformation'", ImageView.class);
    target.iv_live_goods = Utils.findRequiredViewAsType(source, R.id.iv_live_goods, "field 'iv_live_goods'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.img_share, "field 'img_share' and method 'onViewClicked'");
    target.img_share = Utils.castView(view, R.id.img_share, "field 'img_share'", ImageView.class);
    imgShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvHiChatPlay = Utils.findRequiredViewAsType(source, R.id.tv_hi_chat_play, "field 'tvHiChatPlay'", TextView.class);
    target.rvRedPackage = Utils.findRequiredViewAsType(source, R.id.rv_red_package, "field 'rvRedPackage'", RedPackageView.class);
    target.hcSeat = Utils.findRequiredViewAsType(source, R.id.hc_seat, "field 'hcSeat'", HiChatSeatView.class);
    target.hcSeatRadioLink = Utils.findRequiredViewAsType(source, R.id.hc_seat_radio_link, "field 'hcSeatRadioLink'", HiChatRadioLinkView.class);
    // From here on, each view is bound only for its click listener. The fragment gets no field for
    // it, so the private field is the only reference kept.
    view = Utils.findRequiredView(source, R.id.text_live_chat, "method 'onViewClicked'");
    textLiveChatView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_live_gift, "method 'onViewClicked'");
    ivLiveGiftView = view;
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
    // The description names only the method. If img_menu is missing, the error message therefore
    // does not mention unnamedClickView.
    view = Utils.findRequiredView(source, R.id.img_menu, "method 'onViewClicked'");
    unnamedClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.screen_shot, "method 'onViewClicked'");
    screenShotView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.record_progress, "method 'onViewClicked'");
    recordProgressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.out_record, "method 'onViewClicked'");
    outRecordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // The target is copied to a local and this.target is cleared first. A second unbind call then
    // fails with "Bindings already cleared." instead of touching the views again.
    VideoPlayerFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears all nineteen fields set in the constructor, so the fragment no longer points at views
    // from the layout that was unbound.
    target.ivBgLoading = null;
    target.mLConnectVideo = null;
    target.rlPkList = null;
    target.layoutHiChatLianmai = null;
    target.ivHiChatVoice = null;
    target.ivLiveClose = null;
    target.ivHiChatMore = null;
    target.ivLiveMore = null;
    target.iv_lianmai = null;
    target.imgFirstCharge = null;
    target.viewTipImage = null;
    target.viewAll = null;
    target.imgPromptInformation = null;
    target.iv_live_goods = null;
    target.img_share = null;
    target.tvHiChatPlay = null;
    target.rvRedPackage = null;
    target.hcSeat = null;
    target.hcSeatRadioLink = null;

    // Each anonymous listener holds onto target. Removing it from the view stops that reference
    // from staying alive while the view does.
    ivLiveCloseView.setOnClickListener(null);
    ivLiveCloseView = null;
    ivLiveMoreView.setOnClickListener(null);
    ivLiveMoreView = null;
    ivLianmaiView.setOnClickListener(null);
    ivLianmaiView = null;
    imgFirstChargeView.setOnClickListener(null);
    imgFirstChargeView = null;
    imgShareView.setOnClickListener(null);
    imgShareView = null;
    textLiveChatView.setOnClickListener(null);
    textLiveChatView = null;
    ivLiveGiftView.setOnClickListener(null);
    ivLiveGiftView = null;
    btSendChatView.setOnClickListener(null);
    btSendChatView = null;
    unnamedClickView.setOnClickListener(null);
    unnamedClickView = null;
    screenShotView.setOnClickListener(null);
    screenShotView = null;
    recordProgressView.setOnClickListener(null);
    recordProgressView = null;
    outRecordView.setOnClickListener(null);
    outRecordView = null;

    // Runs last, so the superclass clears its own bindings only after this class has finished with
    // the fields it added.
    super.unbind();
  }
}

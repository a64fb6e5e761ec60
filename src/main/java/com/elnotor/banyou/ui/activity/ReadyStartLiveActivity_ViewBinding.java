/*
 * Copies the views of ReadyStartLiveActivity's layout into the activity's fields and routes clicks
 * on fourteen views to the activity's single onViewClicked(View) method. The constructor finds
 * each required view under a root view and type-checks it. For clickable views it keeps the raw
 * view in a private field and attaches a debouncing listener. unbind() reverses this: it nulls the
 * activity's fields and detaches every listener it attached. It may be called only once per
 * instance.
 */
package com.elnotor.banyou.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elnotor.banyou.R;
import com.tencent.rtmp.ui.TXCloudVideoView;

public class ReadyStartLiveActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled. It is non-null from construction until unbind, and
   * unbind uses its null value to reject a second call.
   */
  private ReadyStartLiveActivity target;

  /**
   * Each view2131… field holds one view that got a click listener, kept only so unbind can detach
   * it. For ll_choice, ll_live_select_pic, ll_location and iv_turnOutCamera this is the only
   * reference, because the activity has no field for them.
   */
  private View view2131363616;

  private View view2131363987;

  private View view2131363684;

  private View view2131363955;

  private View view2131364362;

  private View view2131364597;

  private View view2131364363;

  private View view2131364456;

  private View view2131362599;

  private View view2131364146;

  private View view2131364004;

  private View view2131364066;

  private View view2131364068;

  private View view2131363743;

  /**
   * Uses the window's decor view as the search root, so any id in the activity's window can be
   * found. The layout must already be inflated, or the first required lookup throws.
   */
  @UiThread
  public ReadyStartLiveActivity_ViewBinding(ReadyStartLiveActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ReadyStartLiveActivity_ViewBinding(final ReadyStartLiveActivity target, View source) {
    this.target = target;

    View view;
    target.tvReadyStartcity = Utils.findRequiredViewAsType(source, R.id.tv_ready_startcity, "field 'tvReadyStartcity'", TextView.class);
    // Click-bound views are looked up once, cast for the field, and kept uncast in a private
    // field. The same instance is thus both exposed to the activity and detached later.
    view = Utils.findRequiredView(source, R.id.iv_live_exit, "field 'ivLiveExit' and method 'onViewClicked'");
    target.ivLiveExit = Utils.castView(view, R.id.iv_live_exit, "field 'ivLiveExit'", ImageView.class);
    view2131363616 = view;
    // Every one of the fourteen listeners calls onViewClicked with the clicked view. The activity
    // must tell them apart by view id. ButterKnife's debouncing listener ignores a click that
    // arrives before its re-enable post has run, so a fast double tap invokes onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvGameChoice = Utils.findRequiredViewAsType(source, R.id.tv_game_choice, "field 'tvGameChoice'", TextView.class);
    target.ivLiveSelectPic = Utils.findRequiredViewAsType(source, R.id.iv_live_select_pic, "field 'ivLiveSelectPic'", ImageView.class);
    target.etStartLiveTitle = Utils.findRequiredViewAsType(source, R.id.et_start_live_title, "field 'etStartLiveTitle'", EditText.class);
    target.rgCreateroomShare = Utils.findRequiredViewAsType(source, R.id.rg_createroom_share, "field 'rgCreateroomShare'", RadioGroup.class);
    target.btnStartLive = Utils.findRequiredViewAsType(source, R.id.btn_start_live, "field 'btnStartLive'", TextView.class);
    target.rlStartLiveBg = Utils.findRequiredViewAsType(source, R.id.rl_start_live_bg, "field 'rlStartLiveBg'", RelativeLayout.class);
    target.rbLiveFree = Utils.findRequiredViewAsType(source, R.id.rb_live_free, "field 'rbLiveFree'", RadioButton.class);
    target.rbLivePassword = Utils.findRequiredViewAsType(source, R.id.rb_live_password, "field 'rbLivePassword'", RadioButton.class);
    target.rbLiveFee = Utils.findRequiredViewAsType(source, R.id.rb_live_fee, "field 'rbLiveFee'", RadioButton.class);
    target.rbLiveTimer = Utils.findRequiredViewAsType(source, R.id.rb_live_timer, "field 'rbLiveTimer'", RadioButton.class);
    target.rbLiveVip = Utils.findRequiredViewAsType(source, R.id.rb_live_vip, "field 'rbLiveVip'", RadioButton.class);
    target.rbLiveGrade = Utils.findRequiredViewAsType(source, R.id.rb_live_grade, "field 'rbLiveGrade'", RadioButton.class);
    // The layout element for video_ready must be a TXCloudVideoView or a subclass, or the cast
    // check throws.
    target.videoView = Utils.findRequiredViewAsType(source, R.id.video_ready, "field 'videoView'", TXCloudVideoView.class);
    target.ivSnapshot = Utils.findRequiredViewAsType(source, R.id.iv_snapshot, "field 'ivSnapshot'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_beauty, "field 'mLlbeauty' and method 'onViewClicked'");
    target.mLlbeauty = Utils.castView(view, R.id.ll_beauty, "field 'mLlbeauty'", LinearLayout.class);
    view2131363987 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_resolution, "field 'ivResolution' and method 'onViewClicked'");
    target.ivResolution = Utils.castView(view, R.id.iv_resolution, "field 'ivResolution'", ImageView.class);
    view2131363684 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.live_video, "field 'live_video' and method 'onViewClicked'");
    target.live_video = Utils.castView(view, R.id.live_video, "field 'live_video'", TextView.class);
    view2131363955 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.multiplayer_live, "field 'multiplayer_live' and method 'onViewClicked'");
    target.multiplayer_live = Utils.castView(view, R.id.multiplayer_live, "field 'multiplayer_live'", TextView.class);
    view2131364362 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rl_mode = Utils.findRequiredViewAsType(source, R.id.rl_mode, "field 'rl_mode'", RelativeLayout.class);
    target.channel_location = Utils.findRequiredViewAsType(source, R.id.channel_location, "field 'channel_location'", RelativeLayout.class);
    // These RadioButtons get plain click listeners rather than a group change listener. A tap on
    // an already checked button therefore still reaches onViewClicked.
    view = Utils.findRequiredView(source, R.id.radio_mode, "field 'radio_mode' and method 'onViewClicked'");
    target.radio_mode = Utils.castView(view, R.id.radio_mode, "field 'radio_mode'", RadioButton.class);
    view2131364597 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.multiplayer_mode, "field 'multiplayer_mode' and method 'onViewClicked'");
    target.multiplayer_mode = Utils.castView(view, R.id.multiplayer_mode, "field 'multiplayer_mode'", RadioButton.class);
    view2131364363 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.other_modes, "field 'other_modes' and method 'onViewClicked'");
    target.other_modes = Utils.castView(view, R.id.other_modes, "field 'other_modes'", RadioButton.class);
    view2131364456 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.display_distance, "field 'display_distance' and method 'onViewClicked'");
    target.display_distance = Utils.castView(view, R.id.display_distance, "field 'display_distance'", RadioButton.class);
    view2131362599 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.et_start_live_title_two = Utils.findRequiredViewAsType(source, R.id.et_start_live_title_two, "field 'et_start_live_title_two'", EditText.class);
    target.ll_background = Utils.findRequiredViewAsType(source, R.id.ll_background, "field 'll_background'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_shopping, "field 'll_shopping' and method 'onViewClicked'");
    target.ll_shopping = Utils.castView(view, R.id.ll_shopping, "field 'll_shopping'", LinearLayout.class);
    view2131364146 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Bound only for its click. The description names just the method, so a missing id reports the
    // method, not a field.
    view = Utils.findRequiredView(source, R.id.ll_choice, "method 'onViewClicked'");
    view2131364004 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_live_select_pic, "method 'onViewClicked'");
    view2131364066 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_location, "method 'onViewClicked'");
    view2131364068 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_turnOutCamera, "method 'onViewClicked'");
    view2131363743 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is copied and the field cleared before anything else, so a second unbind hits the
    // null check and throws.
    ReadyStartLiveActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, code in the activity that touches these fields sees null. Callbacks arriving
    // after unbind must check for that.
    target.tvReadyStartcity = null;
    target.ivLiveExit = null;
    target.tvGameChoice = null;
    target.ivLiveSelectPic = null;
    target.etStartLiveTitle = null;
    target.rgCreateroomShare = null;
    target.btnStartLive = null;
    target.rlStartLiveBg = null;
    target.rbLiveFree = null;
    target.rbLivePassword = null;
    target.rbLiveFee = null;
    target.rbLiveTimer = null;
    target.rbLiveVip = null;
    target.rbLiveGrade = null;
    target.videoView = null;
    target.ivSnapshot = null;
    target.mLlbeauty = null;
    target.ivResolution = null;
    target.live_video = null;
    target.multiplayer_live = null;
    target.rl_mode = null;
    target.channel_location = null;
    target.radio_mode = null;
    target.multiplayer_mode = null;
    target.other_modes = null;
    target.display_distance = null;
    target.et_start_live_title_two = null;
    target.ll_background = null;
    target.ll_shopping = null;

    // Each anonymous listener captures the final target. Clearing it removes the views' reference
    // to the activity, and nulling the field drops the binding's reference to the view.
    view2131363616.setOnClickListener(null);
    view2131363616 = null;
    view2131363987.setOnClickListener(null);
    view2131363987 = null;
    view2131363684.setOnClickListener(null);
    view2131363684 = null;
    view2131363955.setOnClickListener(null);
    view2131363955 = null;
    view2131364362.setOnClickListener(null);
    view2131364362 = null;
    view2131364597.setOnClickListener(null);
    view2131364597 = null;
    view2131364363.setOnClickListener(null);
    view2131364363 = null;
    view2131364456.setOnClickListener(null);
    view2131364456 = null;
    view2131362599.setOnClickListener(null);
    view2131362599 = null;
    view2131364146.setOnClickListener(null);
    view2131364146 = null;
    view2131364004.setOnClickListener(null);
    view2131364004 = null;
    view2131364066.setOnClickListener(null);
    view2131364066 = null;
    view2131364068.setOnClickListener(null);
    view2131364068 = null;
    view2131363743.setOnClickListener(null);
    view2131363743 = null;
  }
}

/*
 * Connects ReadyStartLiveFragment to the views of its inflated layout and later undoes that link.
 * The constructor looks up each required view by id in source, casts it to the declared widget
 * type and stores it in a field of the fragment. Fourteen of those views also get a debouncing
 * click listener that forwards to the fragment's single onViewClicked(View) method, which must
 * therefore tell the clicks apart by the view it receives. The clickable views are kept in this
 * object's own fields so unbind can detach their listeners. The constructor has to run before the
 * fragment reads any bound field, and a second unbind call throws.
 */
package com.elnotor.banyou.ui.fragment;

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
import com.elnotor.banyou.view.BeautyControlView;
import com.tencent.rtmp.ui.TXCloudVideoView;

public class ReadyStartLiveFragment_ViewBinding implements Unbinder {
  /**
   * The fragment being bound. The constructor sets it and unbind clears it, and unbind's null
   * check on this field is what detects a repeated unbind.
   */
  private ReadyStartLiveFragment target;

  /**
   * Each ...ClickView field keeps a view that got a click listener, so unbind can still reach it
   * after the fragment's own fields are nulled. This includes views such as ll_choice that the
   * fragment has no field for.
   */
  private View ivLiveExitClickView;
  private View llBeautyClickView;
  private View ivResolutionClickView;
  private View liveVideoClickView;
  private View multiplayerLiveClickView;
  private View radioModeClickView;
  private View multiplayerModeClickView;
  private View otherModesClickView;
  private View displayDistanceClickView;
  private View llShoppingClickView;
  private View llChoiceClickView;
  private View llLiveSelectPicClickView;
  private View llLocationClickView;
  private View ivTurnOutCameraClickView;

  /**
   * Must run on the UI thread with source as the root of the fragment's layout. Every lookup is
   * required: a missing id, or a view of a different class, fails with an exception whose message
   * includes the quoted field or method description. A layout change that drops or retypes one of
   * these ids therefore breaks binding here, rather than later through a null field.
   */
  @UiThread
  public ReadyStartLiveFragment_ViewBinding(final ReadyStartLiveFragment target, View source) {
    this.target = target;

    // Reused for each view that is both stored and made clickable, so the lookup is done once and
    // then both cast and wired.
    View view;
    target.tvReadyStartcity = Utils.findRequiredViewAsType(source, R.id.tv_ready_startcity, "field 'tvReadyStartcity'", TextView.class);
    // Looked up as a plain View first and cast afterwards, because the same object also receives
    // the click listener.
    view = Utils.findRequiredView(source, R.id.iv_live_exit, "field 'ivLiveExit' and method 'onViewClicked'");
    target.ivLiveExit = Utils.castView(view, R.id.iv_live_exit, "field 'ivLiveExit'", ImageView.class);
    ivLiveExitClickView = view;
    // DebouncingOnClickListener drops a click that arrives while an earlier one is still being
    // handled on the main thread, so a fast double tap reaches onViewClicked once. The anonymous
    // listener holds the final target parameter, which is why unbind removes it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Every listener in this constructor calls the same method, so the fragment must switch on
        // v.getId() to tell exit, beauty, resolution and the other buttons apart.
        target.onViewClicked(v);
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
    // The field is typed as TXCloudVideoView, so the layout element with id video_ready must be
    // that class or a subclass, or the cast check fails.
    target.videoView = Utils.findRequiredViewAsType(source, R.id.video_ready, "field 'videoView'", TXCloudVideoView.class);
    target.ivSnapshot = Utils.findRequiredViewAsType(source, R.id.iv_snapshot, "field 'ivSnapshot'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_beauty, "field 'mLlbeauty' and method 'onViewClicked'");
    target.mLlbeauty = Utils.castView(view, R.id.ll_beauty, "field 'mLlbeauty'", LinearLayout.class);
    llBeautyClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_resolution, "field 'ivResolution' and method 'onViewClicked'");
    target.ivResolution = Utils.castView(view, R.id.iv_resolution, "field 'ivResolution'", ImageView.class);
    ivResolutionClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The quoted description strings only feed error messages; the lookup itself goes by id alone,
    // so renaming a field does not change which view is found.
    view = Utils.findRequiredView(source, R.id.live_video, "field 'live_video' and method 'onViewClicked'");
    target.live_video = Utils.castView(view, R.id.live_video, "field 'live_video'", TextView.class);
    liveVideoClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.multiplayer_live, "field 'multiplayer_live' and method 'onViewClicked'");
    target.multiplayer_live = Utils.castView(view, R.id.multiplayer_live, "field 'multiplayer_live'", TextView.class);
    multiplayerLiveClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.rl_mode = Utils.findRequiredViewAsType(source, R.id.rl_mode, "field 'rl_mode'", RelativeLayout.class);
    target.channel_location = Utils.findRequiredViewAsType(source, R.id.channel_location, "field 'channel_location'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.radio_mode, "field 'radio_mode' and method 'onViewClicked'");
    target.radio_mode = Utils.castView(view, R.id.radio_mode, "field 'radio_mode'", RadioButton.class);
    radioModeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.multiplayer_mode, "field 'multiplayer_mode' and method 'onViewClicked'");
    target.multiplayer_mode = Utils.castView(view, R.id.multiplayer_mode, "field 'multiplayer_mode'", RadioButton.class);
    multiplayerModeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.other_modes, "field 'other_modes' and method 'onViewClicked'");
    target.other_modes = Utils.castView(view, R.id.other_modes, "field 'other_modes'", RadioButton.class);
    otherModesClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.display_distance, "field 'display_distance' and method 'onViewClicked'");
    target.display_distance = Utils.castView(view, R.id.display_distance, "field 'display_distance'", RadioButton.class);
    displayDistanceClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.et_start_live_title_two = Utils.findRequiredViewAsType(source, R.id.et_start_live_title_two, "field 'et_start_live_title_two'", EditText.class);
    target.ll_background = Utils.findRequiredViewAsType(source, R.id.ll_background, "field 'll_background'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_shopping, "field 'll_shopping' and method 'onViewClicked'");
    target.ll_shopping = Utils.castView(view, R.id.ll_shopping, "field 'll_shopping'", LinearLayout.class);
    llShoppingClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The beauty panel is looked up by the id faceunity_control and must be a BeautyControlView,
    // the custom view class of this app.
    target.beautyControlView = Utils.findRequiredViewAsType(source, R.id.faceunity_control, "field 'beautyControlView'", BeautyControlView.class);
    target.rl_beautycontrol = Utils.findRequiredViewAsType(source, R.id.rl_beautycontrol, "field 'rl_beautycontrol'", RelativeLayout.class);
    target.ll_palysetting = Utils.findRequiredViewAsType(source, R.id.ll_palysetting, "field 'll_palysetting'", LinearLayout.class);
    target.ll_roomtype = Utils.findRequiredViewAsType(source, R.id.ll_roomtype, "field 'll_roomtype'", LinearLayout.class);
    target.ll_top_c = Utils.findRequiredViewAsType(source, R.id.ll_top_c, "field 'll_top_c'", LinearLayout.class);
    // From here on the views are clickable only. The fragment keeps no field for them, so each
    // description names just the method, and only this binding object holds a reference to them.
    view = Utils.findRequiredView(source, R.id.ll_choice, "method 'onViewClicked'");
    llChoiceClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_live_select_pic, "method 'onViewClicked'");
    llLiveSelectPicClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_location, "method 'onViewClicked'");
    llLocationClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_turnOutCamera, "method 'onViewClicked'");
    ivTurnOutCameraClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  /**
   * Copies target into a local and clears the field before the other steps, so a second call
   * throws IllegalStateException instead of nulling fields again. Afterwards every view field of
   * the fragment is null, so fragment code that runs after unbind must not touch them.
   */
  @Override
  @CallSuper
  public void unbind() {
    ReadyStartLiveFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls each fragment view field that the constructor set, so the fragment object no longer
    // holds the view tree.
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
    target.beautyControlView = null;
    target.rl_beautycontrol = null;
    target.ll_palysetting = null;
    target.ll_roomtype = null;
    target.ll_top_c = null;

    // Detaching each listener matters because the listener references the fragment. The click-view
    // fields are then nulled, so this binding keeps no views either.
    ivLiveExitClickView.setOnClickListener(null);
    ivLiveExitClickView = null;
    llBeautyClickView.setOnClickListener(null);
    llBeautyClickView = null;
    ivResolutionClickView.setOnClickListener(null);
    ivResolutionClickView = null;
    liveVideoClickView.setOnClickListener(null);
    liveVideoClickView = null;
    multiplayerLiveClickView.setOnClickListener(null);
    multiplayerLiveClickView = null;
    radioModeClickView.setOnClickListener(null);
    radioModeClickView = null;
    multiplayerModeClickView.setOnClickListener(null);
    multiplayerModeClickView = null;
    otherModesClickView.setOnClickListener(null);
    otherModesClickView = null;
    displayDistanceClickView.setOnClickListener(null);
    displayDistanceClickView = null;
    llShoppingClickView.setOnClickListener(null);
    llShoppingClickView = null;
    llChoiceClickView.setOnClickListener(null);
    llChoiceClickView = null;
    llLiveSelectPicClickView.setOnClickListener(null);
    llLiveSelectPicClickView = null;
    llLocationClickView.setOnClickListener(null);
    llLocationClickView = null;
    ivTurnOutCameraClickView.setOnClickListener(null);
    ivTurnOutCameraClickView = null;
  }
}

/*
 * Connects SetDialogFragment to its inflated layout. It looks up each view by id, fills the
 * fragment's view fields, and attaches a click listener to every id in the fragment's @OnClick
 * list, and each listener forwards to onViewClicked. Thirteen clickable views are kept in private
 * fields so unbind can later detach their listeners. Seven of them also fill fragment fields, the
 * other six are click-only, and the pull-dismiss layout is a field with no listener. After the
 * single allowed unbind, the fragment's bound fields are null and every listener is detached.
 */
package com.elnotor.banyou.ui.fragment.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elnotor.banyou.R;
import com.elnotor.banyou.view.PullDismissCommonLayout;

public class SetDialogFragment_ViewBinding implements Unbinder {
  private SetDialogFragment target;

  /**
   * Each field keeps a view that got a listener, because six of them have no fragment field
   * through which unbind could reach them.
   */
  private View tvMuteView;
  private View tvMirroringView;
  private View tvFlashlightView;
  private View tvFieldControlledView;
  private View tvShotscreenView;
  private View tvSetSendMsgView;
  private View tvSendPackageView;
  private View tvSettingResolutionView;
  private View tvCameraSwitchView;
  private View tvRoomTypeView;
  private View tvSettingSoundEffectView;
  private View tvConnectView;
  private View tvSettingMusicView;

  /**
   * findRequiredView throws when an id is missing from source, so the layout passed in must
   * contain every one of these ids.
   */
  @UiThread
  public SetDialogFragment_ViewBinding(final SetDialogFragment target, View source) {
    this.target = target;

    // The pull-dismiss layout is only stored; its drag listener is set later by the fragment's
    // initView.
    target.mPullDismissLayout = Utils.findRequiredViewAsType(source, R.id.mPullDismissCommonLayout, "field 'mPullDismissLayout'", PullDismissCommonLayout.class);
    View view;
    // The view is looked up once and then cast, so the same instance serves as the fragment field
    // and as the click source. The description string only feeds the error message.
    view = Utils.findRequiredView(source, R.id.tv_mute, "field 'tvMute' and method 'onViewClicked'");
    target.tvMute = Utils.castView(view, R.id.tv_mute, "field 'tvMute'", TextView.class);
    tvMuteView = view;
    // DebouncingOnClickListener drops repeated clicks that land in quick succession, so a double
    // tap does not run onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_mirroring, "field 'tvMirroring' and method 'onViewClicked'");
    target.tvMirroring = Utils.castView(view, R.id.tv_mirroring, "field 'tvMirroring'", TextView.class);
    tvMirroringView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_flashlight, "field 'tvFlashlight' and method 'onViewClicked'");
    target.tvFlashlight = Utils.castView(view, R.id.tv_flashlight, "field 'tvFlashlight'", TextView.class);
    tvFlashlightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_field_controlled, "field 'tvFieldControlled' and method 'onViewClicked'");
    target.tvFieldControlled = Utils.castView(view, R.id.tv_field_controlled, "field 'tvFieldControlled'", TextView.class);
    tvFieldControlledView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_shotscreen, "field 'tv_shotscreen' and method 'onViewClicked'");
    target.tv_shotscreen = Utils.castView(view, R.id.tv_shotscreen, "field 'tv_shotscreen'", TextView.class);
    tvShotscreenView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_set_send_msg, "field 'mTvSetSendMsg' and method 'onViewClicked'");
    target.mTvSetSendMsg = Utils.castView(view, R.id.tv_set_send_msg, "field 'mTvSetSendMsg'", TextView.class);
    tvSetSendMsgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_send_package, "field 'tvSendPackage' and method 'onViewClicked'");
    target.tvSendPackage = Utils.castView(view, R.id.tv_send_package, "field 'tvSendPackage'", TextView.class);
    tvSendPackageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // From here on the views have no fragment field; only the listener is set, and the view is
    // kept for unbind.
    view = Utils.findRequiredView(source, R.id.tv_setting_resolution, "method 'onViewClicked'");
    tvSettingResolutionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_cameraSwitch, "method 'onViewClicked'");
    tvCameraSwitchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_roomType, "method 'onViewClicked'");
    tvRoomTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_setting_sound_effect, "method 'onViewClicked'");
    tvSettingSoundEffectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_connect, "method 'onViewClicked'");
    tvConnectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_setting_music, "method 'onViewClicked'");
    tvSettingMusicView = view;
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
    SetDialogFragment target = this.target;
    // target is set to null right after this check, so a second unbind call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // These fields are cleared so the fragment holds no view reference after onDestroyView.
    target.mPullDismissLayout = null;
    target.tvMute = null;
    target.tvMirroring = null;
    target.tvFlashlight = null;
    target.tvFieldControlled = null;
    target.tv_shotscreen = null;
    target.mTvSetSendMsg = null;
    target.tvSendPackage = null;

    // Each listener captures target, so removing the listeners drops the views' reference back to
    // the fragment.
    tvMuteView.setOnClickListener(null);
    tvMuteView = null;
    tvMirroringView.setOnClickListener(null);
    tvMirroringView = null;
    tvFlashlightView.setOnClickListener(null);
    tvFlashlightView = null;
    tvFieldControlledView.setOnClickListener(null);
    tvFieldControlledView = null;
    tvShotscreenView.setOnClickListener(null);
    tvShotscreenView = null;
    tvSetSendMsgView.setOnClickListener(null);
    tvSetSendMsgView = null;
    tvSendPackageView.setOnClickListener(null);
    tvSendPackageView = null;
    tvSettingResolutionView.setOnClickListener(null);
    tvSettingResolutionView = null;
    tvCameraSwitchView.setOnClickListener(null);
    tvCameraSwitchView = null;
    tvRoomTypeView.setOnClickListener(null);
    tvRoomTypeView = null;
    tvSettingSoundEffectView.setOnClickListener(null);
    tvSettingSoundEffectView = null;
    tvConnectView.setOnClickListener(null);
    tvConnectView = null;
    tvSettingMusicView.setOnClickListener(null);
    tvSettingMusicView = null;
  }
}

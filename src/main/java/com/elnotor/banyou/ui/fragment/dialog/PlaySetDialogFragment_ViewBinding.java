/*
 * Connects PlaySetDialogFragment's fields to views in an inflated layout and later undoes that
 * link. The constructor looks up each required view by id, casts it into the matching target field
 * and keeps its own reference. It gives each clickable view a debouncing listener that forwards to
 * onViewClicked, while viewSpace only gets assigned to its field. unbind clears the fields and
 * listeners and may run only once per binding.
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

public class PlaySetDialogFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind call is detected.
   */
  private PlaySetDialogFragment target;

  /**
   * These six view fields each keep one clickable view so unbind can remove its listener.
   */
  private View view7f09040b;

  private View view7f09044b;

  private View view7f090432;

  private View view7f09045a;

  private View view7f090455;

  private View view7f09045d;

  @UiThread
  public PlaySetDialogFragment_ViewBinding(final PlaySetDialogFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent from source, so the layout must contain all
    // six clickable ids plus viewSpace. The description string is used in that error message.
    view = Utils.findRequiredView(source, R.id.tv_record, "field 'tv_record' and method 'onViewClicked'");
    target.tv_record = Utils.castView(view, R.id.tv_record, "field 'tv_record'", TextView.class);
    view7f09040b = view;
    // DebouncingOnClickListener drops a repeat click that arrives before it re-enables itself, so
    // a quick double tap calls onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_share, "field 'tv_share' and method 'onViewClicked'");
    target.tv_share = Utils.castView(view, R.id.tv_share, "field 'tv_share'", TextView.class);
    view7f09044b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_connect_voice, "field 'mTvConnectVoice' and method 'onViewClicked'");
    target.mTvConnectVoice = Utils.castView(view, R.id.tv_connect_voice, "field 'mTvConnectVoice'", TextView.class);
    view7f090432 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_setting_turntable, "field 'tvSettingTurntable' and method 'onViewClicked'");
    target.tvSettingTurntable = Utils.castView(view, R.id.tv_setting_turntable, "field 'tvSettingTurntable'", TextView.class);
    view7f09045d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_send_msg, "field 'tv_send_msg' and method 'onViewClicked'");
    target.tv_send_msg = Utils.castView(view, R.id.tv_send_msg, "field 'tv_send_msg'", TextView.class);
    view7f09045a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_red_package, "field 'tvRedPackage' and method 'onViewClicked'");
    target.tvRedPackage = Utils.castView(view, R.id.tv_red_package, "field 'tvRedPackage'", TextView.class);
    view7f090455 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // viewSpace gets no click listener because it is not among the ids handled by onViewClicked.
    view = Utils.findRequiredView(source, R.id.viewSpace, "field 'viewSpace'");
    target.viewSpace = view;
  }

  @Override
  @CallSuper
  public void unbind() {
    PlaySetDialogFragment target = this.target;
    // A second call throws IllegalStateException. The fragment calls this from onDestroyView.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, the fragment's view fields read as null, so code that uses them after unbind
    // sees null rather than destroyed views.
    target.tv_record = null;
    target.tv_share = null;
    target.mTvConnectVoice = null;
    target.tvSettingTurntable = null;
    target.tv_send_msg = null;
    target.tvRedPackage = null;
    target.viewSpace = null;

    // Removing the listeners drops the anonymous listeners' references to the fragment held by the
    // views.
    view7f09040b.setOnClickListener(null);
    view7f09040b = null;
    view7f09044b.setOnClickListener(null);
    view7f09044b = null;
    view7f090432.setOnClickListener(null);
    view7f090432 = null;
    view7f09045d.setOnClickListener(null);
    view7f09045d = null;
    view7f09045a.setOnClickListener(null);
    view7f09045a = null;
    view7f090455.setOnClickListener(null);
    view7f090455 = null;
  }
}

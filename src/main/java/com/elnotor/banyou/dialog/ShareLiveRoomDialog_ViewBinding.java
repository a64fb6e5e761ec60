/*
 * Wires six share-sheet buttons to ShareLiveRoomDialog.onClick when ButterKnife binds the
 * fragment, and removes those listeners again in unbind. The constructor looks up each button and
 * sets a debouncing click listener that forwards the tapped view to the target. Each looked-up
 * view is kept in a field so that unbind can clear its listener.
 */
package com.elnotor.banyou.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elnotor.banyou.R;

public class ShareLiveRoomDialog_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which marks the bindings as released.
   */
  private ShareLiveRoomDialog target;

  /**
   * Each view field holds one bound button only so unbind can clear its click listener afterwards.
   */
  private View view2131363063;

  private View view2131363064;

  private View view2131363069;

  private View view2131363055;

  private View view2131363054;

  private View view2131363067;

  @UiThread
  public ShareLiveRoomDialog_ViewBinding(final ShareLiveRoomDialog target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the layout has no view with this id; the message text names the
    // method being bound, for use in that error.
    view = Utils.findRequiredView(source, R.id.ibtn_qq, "method 'onClick'");
    view2131363063 = view;
    // ButterKnife's DebouncingOnClickListener filters rapid repeated taps, so a quick double tap
    // does not start two shares.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ibtn_qqspace, "method 'onClick'");
    view2131363064 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ibtn_wxfriend, "method 'onClick'");
    view2131363069 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ibtn_circle, "method 'onClick'");
    view2131363055 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ibtn_cancel, "method 'onClick'");
    view2131363054 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ibtn_share_news, "method 'onClick'");
    view2131363067 = view;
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
    // A second call to unbind throws instead of doing nothing, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    view2131363063.setOnClickListener(null);
    view2131363063 = null;
    view2131363064.setOnClickListener(null);
    view2131363064 = null;
    view2131363069.setOnClickListener(null);
    view2131363069 = null;
    view2131363055.setOnClickListener(null);
    view2131363055 = null;
    view2131363054.setOnClickListener(null);
    view2131363054 = null;
    view2131363067.setOnClickListener(null);
    view2131363067 = null;
  }
}

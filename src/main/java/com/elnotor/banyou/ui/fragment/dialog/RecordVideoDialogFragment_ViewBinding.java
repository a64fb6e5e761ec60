/*
 * Connects RecordVideoDialogFragment to its layout: the constructor looks up each required view by
 * id, stores it in the fragment's field and routes clicks on the save, publish and cancel views to
 * onViewClicked, and unbind reverses every step. The three click views are kept here only so
 * unbind can detach their listeners.
 */
package com.elnotor.banyou.ui.fragment.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elnotor.banyou.R;
import com.elnotor.banyou.gsyvideoplayer.video.LandLayoutVideo;

public class RecordVideoDialogFragment_ViewBinding implements Unbinder {
  private RecordVideoDialogFragment target;

  private View tvSavelocationClickView;
  private View tvPulishClickView;
  private View ivCancleClickView;

  @UiThread
  public RecordVideoDialogFragment_ViewBinding(final RecordVideoDialogFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is missing from source and castView throws when the view
    // is not the declared type; the description string names the field and method in that message.
    view = Utils.findRequiredView(source, R.id.tv_savelocation, "field 'tvSavelocation' and method 'onViewClicked'");
    target.tvSavelocation = Utils.castView(view, R.id.tv_savelocation, "field 'tvSavelocation'", TextView.class);
    tvSavelocationClickView = view;
    // The debouncing listener ignores a second click that arrives before the first is handled, so
    // a double tap cannot run save or publish twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_pulish, "field 'tvPulish' and method 'onViewClicked'");
    target.tvPulish = Utils.castView(view, R.id.tv_pulish, "field 'tvPulish'", TextView.class);
    tvPulishClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The player view gets no click listener, so no reference to it is kept here.
    target.landRecordVideo = Utils.findRequiredViewAsType(source, R.id.land_record_video, "field 'landRecordVideo'", LandLayoutVideo.class);
    view = Utils.findRequiredView(source, R.id.iv_cancle, "field 'iv_cancle' and method 'onViewClicked'");
    target.iv_cancle = Utils.castView(view, R.id.iv_cancle, "field 'iv_cancle'", ImageView.class);
    ivCancleClickView = view;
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
    RecordVideoDialogFragment target = this.target;
    // Clearing target first makes a second unbind fail at once instead of touching the fields
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvSavelocation = null;
    target.tvPulish = null;
    target.landRecordVideo = null;
    target.iv_cancle = null;

    tvSavelocationClickView.setOnClickListener(null);
    tvSavelocationClickView = null;
    tvPulishClickView.setOnClickListener(null);
    tvPulishClickView = null;
    ivCancleClickView.setOnClickListener(null);
    ivCancleClickView = null;
  }
}

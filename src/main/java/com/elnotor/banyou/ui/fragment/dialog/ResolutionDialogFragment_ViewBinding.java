/*
 * Connects ResolutionDialogFragment's seven annotated view fields to the inflated layout. The
 * constructor looks up each view by id in source and assigns it to the matching package-visible
 * field, failing if a view is missing or has the wrong type. unbind sets those fields back to null
 * and drops its own reference to the fragment.
 */
package com.elnotor.banyou.ui.fragment.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elnotor.banyou.R;

public class ResolutionDialogFragment_ViewBinding implements Unbinder {
  private ResolutionDialogFragment target;

  @UiThread
  public ResolutionDialogFragment_ViewBinding(ResolutionDialogFragment target, View source) {
    this.target = target;

    target.rbSd = Utils.findRequiredViewAsType(source, R.id.rb_sd, "field 'rbSd'", ImageView.class);
    target.rbHd = Utils.findRequiredViewAsType(source, R.id.rb_hd, "field 'rbHd'", ImageView.class);
    target.rbFhd = Utils.findRequiredViewAsType(source, R.id.rb_fhd, "field 'rbFhd'", ImageView.class);
    target.rgResolution = Utils.findRequiredViewAsType(source, R.id.rg_resolution, "field 'rgResolution'", LinearLayout.class);
    target.layout_sd = Utils.findRequiredViewAsType(source, R.id.layout_sd, "field 'layout_sd'", LinearLayout.class);
    target.layout_hd = Utils.findRequiredViewAsType(source, R.id.layout_hd, "field 'layout_hd'", LinearLayout.class);
    target.layout_fd = Utils.findRequiredViewAsType(source, R.id.layout_fd, "field 'layout_fd'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ResolutionDialogFragment target = this.target;
    // Unbinding works only once: the first call clears target, so any later call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rbSd = null;
    target.rbHd = null;
    target.rbFhd = null;
    target.rgResolution = null;
    target.layout_sd = null;
    target.layout_hd = null;
    target.layout_fd = null;
  }
}

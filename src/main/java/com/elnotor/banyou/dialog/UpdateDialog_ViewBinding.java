package com.elnotor.banyou.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elnotor.banyou.R;

public class UpdateDialog_ViewBinding implements Unbinder {
  private UpdateDialog target;

  private View view_commit;

  private View view_img_cancel;

  @UiThread
  public UpdateDialog_ViewBinding(final UpdateDialog target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.versionchecklib_version_dialog_commit, "field 'mVersionchecklibVersionDialogCommit' and method 'onClick'");
    target.mVersionchecklibVersionDialogCommit = Utils.castView(view, R.id.versionchecklib_version_dialog_commit, "field 'mVersionchecklibVersionDialogCommit'", Button.class);
    view_commit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.soft_context = Utils.findRequiredViewAsType(source, R.id.soft_context, "field 'soft_context'", TextView.class);
    target.soft_version_num = Utils.findRequiredViewAsType(source, R.id.soft_version_num, "field 'soft_version_num'", TextView.class);
    view = Utils.findRequiredView(source, R.id.img_cancel, "field 'img_cancel' and method 'onClick'");
    target.img_cancel = Utils.castView(view, R.id.img_cancel, "field 'img_cancel'", ImageView.class);
    view_img_cancel = view;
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
    UpdateDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mVersionchecklibVersionDialogCommit = null;
    target.soft_context = null;
    target.soft_version_num = null;
    target.img_cancel = null;

    view_commit.setOnClickListener(null);
    view_commit = null;
    view_img_cancel.setOnClickListener(null);
    view_img_cancel = null;
  }
}

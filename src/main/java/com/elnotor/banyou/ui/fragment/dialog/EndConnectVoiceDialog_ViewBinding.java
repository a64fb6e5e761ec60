/*
 * Fills the end-of-link dialog's four view fields from the root, with a lookup and type check for
 * each one. No listeners are attached. unbind nulls the fields and may run only once; a second
 * call throws IllegalStateException.
 */
package com.elnotor.banyou.ui.fragment.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elnotor.banyou.R;

public class EndConnectVoiceDialog_ViewBinding implements Unbinder {
  private EndConnectVoiceDialog target;

  @UiThread
  public EndConnectVoiceDialog_ViewBinding(EndConnectVoiceDialog target, View source) {
    this.target = target;

    // Finds and casts in one step, throwing if the id is missing or the view is not the stated
    // type.
    target.mIvDismiss = Utils.findRequiredViewAsType(source, R.id.iv_dismiss, "field 'mIvDismiss'", ImageView.class);
    target.mTvConnectTime = Utils.findRequiredViewAsType(source, R.id.tv_connect_time, "field 'mTvConnectTime'", TextView.class);
    target.mTvConnectSee = Utils.findRequiredViewAsType(source, R.id.tv_connect_see, "field 'mTvConnectSee'", TextView.class);
    target.mTvConnectNewFans = Utils.findRequiredViewAsType(source, R.id.tv_connect_new_fans, "field 'mTvConnectNewFans'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EndConnectVoiceDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling the target first makes any later unbind call fail at the check above.
    this.target = null;

    target.mIvDismiss = null;
    target.mTvConnectTime = null;
    target.mTvConnectSee = null;
    target.mTvConnectNewFans = null;
  }
}

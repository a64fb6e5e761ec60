/*
 * Binds a TurntablePayDialog to its inflated view: the title text view comes from the sdk
 * resources, while the cancel and confirm views are both stored in fields and given debouncing
 * click listeners that forward to onViewClicked. unbind clears the three fields and detaches both
 * listeners, and throws if the bindings were already cleared.
 */
package com.elnotor.banyou.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sdk.R;

public class TurntablePayDialog_ViewBinding implements Unbinder {
  private TurntablePayDialog target;

  /**
   * Held only so unbind can remove the cancel view's click listener; the next field does the same
   * for the confirm view.
   */
  private View view2131366956;

  private View view2131366961;

  @UiThread
  public TurntablePayDialog_ViewBinding(final TurntablePayDialog target, View source) {
    this.target = target;

    View view;
    target.textTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'textTitle'", TextView.class);
    // Each button is looked up once and reused for the field cast and for the listener, so the
    // stored field and the clickable view are the same object.
    view = Utils.findRequiredView(source, com.elnotor.banyou.R.id.txt_cancel, "field 'txtCancel' and method 'onViewClicked'");
    // castView throws if the view at this id is not a TextView, naming the field in the message.
    target.txtCancel = Utils.castView(view, com.elnotor.banyou.R.id.txt_cancel, "field 'txtCancel'", TextView.class);
    view2131366956 = view;
    // Debouncing drops rapid repeat taps, so one quick double tap does not dismiss and notify
    // twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, com.elnotor.banyou.R.id.txt_sure, "field 'txtSure' and method 'onViewClicked'");
    target.txtSure = Utils.castView(view, com.elnotor.banyou.R.id.txt_sure, "field 'txtSure'", TextView.class);
    view2131366961 = view;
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
    TurntablePayDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields, so a repeated unbind hits the guard above.
    this.target = null;

    target.textTitle = null;
    target.txtCancel = null;
    target.txtSure = null;

    // Detaching the listeners releases the anonymous listeners, which hold the final target
    // reference.
    view2131366956.setOnClickListener(null);
    view2131366956 = null;
    view2131366961.setOnClickListener(null);
    view2131366961 = null;
  }
}

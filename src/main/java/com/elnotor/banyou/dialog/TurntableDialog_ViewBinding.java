/*
 * Connects a TurntableDialog to its inflated layout: the content and title text views are looked
 * up into the target's fields, and clicks on the confirm view are routed to onViewClicked through
 * a debouncing listener. unbind reverses this once, clearing the fields and the stored click
 * listener; calling it a second time throws.
 */
package com.elnotor.banyou.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elnotor.banyou.R;

public class TurntableDialog_ViewBinding implements Unbinder {
  private TurntableDialog target;

  /**
   * Kept only so unbind can detach the click listener from the confirm view.
   */
  private View view2131366961;

  @UiThread
  public TurntableDialog_ViewBinding(final TurntableDialog target, View source) {
    this.target = target;

    View view;
    // A required lookup throws if the layout lacks the id; the quoted string names the field in
    // that error message.
    target.textContent = Utils.findRequiredViewAsType(source, R.id.text_content, "field 'textContent'", TextView.class);
    target.textTitle = Utils.findRequiredViewAsType(source, com.sdk.R.id.title, "field 'textTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.txt_sure, "method 'onViewClicked'");
    view2131366961 = view;
    // The debouncing listener collapses rapid repeat taps before they reach onViewClicked.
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
    TurntableDialog target = this.target;
    // Guards against a second unbind once the target reference has been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textContent = null;
    target.textTitle = null;

    view2131366961.setOnClickListener(null);
    view2131366961 = null;
  }
}

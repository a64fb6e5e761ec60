/*
 * Wires UniversalChoiceDialog fields and clicks to its inflated view: the content and title text
 * views are looked up, the cancel view is both stored in txt_cancel and made clickable, and the
 * confirm view is only made clickable. Both debouncing listeners forward to onViewClicked, which
 * tells them apart by view id. unbind clears the fields, detaches both listeners, and may run only
 * once.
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

public class UniversalChoiceDialog_ViewBinding implements Unbinder {
  private UniversalChoiceDialog target;

  private View view2131366956;

  private View view2131366961;

  @UiThread
  public UniversalChoiceDialog_ViewBinding(final UniversalChoiceDialog target, View source) {
    this.target = target;

    View view;
    target.textContent = Utils.findRequiredViewAsType(source, R.id.text_content, "field 'textContent'", TextView.class);
    target.textTitle = Utils.findRequiredViewAsType(source, com.sdk.R.id.title, "field 'textTitle'", TextView.class);
    // The cancel view serves both as a field and as a click source, so a single lookup feeds both
    // uses.
    view = Utils.findRequiredView(source, R.id.txt_cancel, "field 'txt_cancel' and method 'onViewClicked'");
    target.txt_cancel = Utils.castView(view, R.id.txt_cancel, "field 'txt_cancel'", TextView.class);
    view2131366956 = view;
    // The debouncing listener collapses rapid repeat taps before they reach onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The confirm view is not stored on the target, only kept in view2131366961 so unbind can
    // detach it.
    view = Utils.findRequiredView(source, R.id.txt_sure, "method 'onViewClicked'");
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
    UniversalChoiceDialog target = this.target;
    // A second unbind throws here, because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textContent = null;
    target.textTitle = null;
    target.txt_cancel = null;

    // Removing the listeners stops the views holding the target through the anonymous listeners,
    // which capture it.
    view2131366956.setOnClickListener(null);
    view2131366956 = null;
    view2131366961.setOnClickListener(null);
    view2131366961 = null;
  }
}

/*
 * Fills TenLDialogFragment's grid, label and button fields from a source view and sends clicks on
 * know to onViewClicked through a debouncing listener. unbind nulls those fields and removes the
 * listener, and a second call throws.
 */
package com.elnotor.banyou.ui.fragment.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.GridView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elnotor.banyou.R;

public class TenLDialogFragment_ViewBinding implements Unbinder {
  private TenLDialogFragment target;

  /**
   * Keeps the know view so unbind can remove its listener after target.know has been nulled.
   */
  private View view2131363786;

  @UiThread
  public TenLDialogFragment_ViewBinding(final TenLDialogFragment target, View source) {
    this.target = target;

    View view;
    // Throws if the id is absent from source or the view is not a GridView.
    target.gv_gift_list = Utils.findRequiredViewAsType(source, R.id.gv_gift_list, "field 'gv_gift_list'", GridView.class);
    target.num_gift = Utils.findRequiredViewAsType(source, R.id.num_gift, "field 'num_gift'", TextView.class);
    // Looked up once and used both for the know field and for the click listener.
    view = Utils.findRequiredView(source, R.id.know, "field 'know' and method 'onViewClicked'");
    target.know = Utils.castView(view, R.id.know, "field 'know'", Button.class);
    view2131363786 = view;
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
    TenLDialogFragment target = this.target;
    // A cleared target marks an earlier unbind, so repeating it fails loudly.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.gv_gift_list = null;
    target.num_gift = null;
    target.know = null;

    view2131363786.setOnClickListener(null);
    view2131363786 = null;
  }
}

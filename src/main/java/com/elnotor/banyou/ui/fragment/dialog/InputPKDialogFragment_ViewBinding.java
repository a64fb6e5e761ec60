/*
 * Implements Unbinder for InputPKDialogFragment. The constructor finds each annotated view in the
 * inflated source, assigns it to the fragment's fields, and attaches debounced click listeners to
 * cancel and OK, which both route to onViewClicked. unbind reverses this by clearing the
 * fragment's fields and the listeners, and it may run only once.
 */
package com.elnotor.banyou.ui.fragment.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.tillusory.tiui.R;

public class InputPKDialogFragment_ViewBinding implements Unbinder {
  private InputPKDialogFragment target;

  /**
   * Kept so that unbind can detach the click listener later.
   */
  private View tvCancleView;

  private View tvOkView;

  @UiThread
  public InputPKDialogFragment_ViewBinding(final InputPKDialogFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws IllegalStateException if the id is missing, so the layout and
    // the annotated fields must stay in step.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.et_content = Utils.findRequiredViewAsType(source, com.elnotor.banyou.R.id.et_content, "field 'et_content'", EditText.class);
    target.tvTips = Utils.findRequiredViewAsType(source, com.elnotor.banyou.R.id.tv_tips, "field 'tvTips'", TextView.class);
    view = Utils.findRequiredView(source, com.elnotor.banyou.R.id.tv_cancle, "field 'tvCancle' and method 'onViewClicked'");
    target.tvCancle = Utils.castView(view, com.elnotor.banyou.R.id.tv_cancle, "field 'tvCancle'", TextView.class);
    tvCancleView = view;
    // DebouncingOnClickListener ignores rapid repeat clicks, so a quick double tap triggers
    // onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, com.elnotor.banyou.R.id.tv_ok, "field 'tvOk' and method 'onViewClicked'");
    target.tvOk = Utils.castView(view, com.elnotor.banyou.R.id.tv_ok, "field 'tvOk'", TextView.class);
    tvOkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    InputPKDialogFragment target = this.target;
    // target is nulled on the first call, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.et_content = null;
    target.tvTips = null;
    target.tvCancle = null;
    target.tvOk = null;

    // Listeners are detached before the references are dropped, so the views no longer call into
    // the fragment.
    tvCancleView.setOnClickListener(null);
    tvCancleView = null;
    tvOkView.setOnClickListener(null);
    tvOkView = null;
  }
}

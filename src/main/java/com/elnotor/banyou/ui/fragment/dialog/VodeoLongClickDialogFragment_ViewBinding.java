/*
 * Binds the long-press dialog's title and three action labels to VodeoLongClickDialogFragment and
 * sends clicks on the three labels to its onViewClicked. ButterKnife.bind in onCreateDialog
 * creates it, and unbind in onDestroyView undoes it by nulling the fields and listeners. The null
 * check on tvCollect in the fragment's error callback relies on that clearing.
 */
package com.elnotor.banyou.ui.fragment.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.tillusory.tiui.R;

public class VodeoLongClickDialogFragment_ViewBinding implements Unbinder {
  private VodeoLongClickDialogFragment target;

  private View loadView;

  private View collectView;

  private View loseView;

  @UiThread
  public VodeoLongClickDialogFragment_ViewBinding(final VodeoLongClickDialogFragment target,
      View source) {
    this.target = target;

    View view;
    // tv_title resolves through the imported cn.tillusory.tiui R class, matching the fragment's
    // annotation; the action ids are fully qualified to the app's own R.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, com.elnotor.banyou.R.id.tv_load, "field 'tvLoad' and method 'onViewClicked'");
    target.tvLoad = Utils.castView(view, com.elnotor.banyou.R.id.tv_load, "field 'tvLoad'", TextView.class);
    loadView = view;
    // Each label's listener forwards to the same onViewClicked, which switches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, com.elnotor.banyou.R.id.tv_collect, "field 'tvCollect' and method 'onViewClicked'");
    target.tvCollect = Utils.castView(view, com.elnotor.banyou.R.id.tv_collect, "field 'tvCollect'", TextView.class);
    collectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, com.elnotor.banyou.R.id.tv_lose, "field 'tvLose' and method 'onViewClicked'");
    target.tvLose = Utils.castView(view, com.elnotor.banyou.R.id.tv_lose, "field 'tvLose'", TextView.class);
    loseView = view;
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
    VodeoLongClickDialogFragment target = this.target;
    // Only one unbind is allowed; later calls throw rather than touch the nulled references.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvLoad = null;
    target.tvCollect = null;
    target.tvLose = null;

    // Listeners are detached through the saved views because the target's fields were nulled just
    // above.
    loadView.setOnClickListener(null);
    loadView = null;
    collectView.setOnClickListener(null);
    collectView = null;
    loseView.setOnClickListener(null);
    loseView = null;
  }
}

/*
 * Connects RepoetActicity's annotated fields and handlers to the views of its layout. The
 * constructor looks up each view by id, casts it into the matching field, forwards et_other's
 * after-text-changed event to editTextDetailChange and routes clicks on both name TextViews to
 * onViewClicked. References to the listened-to views are kept so that unbind can detach the
 * listeners, null every bound field and refuse a second call.
 */
package com.elnotor.banyou.ui.dynamic.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elnotor.banyou.R;
import com.elnotor.banyou.view.new_view.TitleBar;

public class RepoetActicity_ViewBinding implements Unbinder {
  private RepoetActicity target;

  /**
   * Kept only so that unbind can remove the watcher and click listeners from the same views they
   * were attached to.
   */
  private View etOtherView;
  private TextWatcher etOtherTextWatcher;
  private View txRepoetNameView;
  private View txRepoetTitleNameView;

  @UiThread
  public RepoetActicity_ViewBinding(RepoetActicity target) {
    // Uses the window's decor view as the search root, so every id is looked up in the activity's
    // whole view tree.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RepoetActicity_ViewBinding(final RepoetActicity target, View source) {
    this.target = target;

    View view;
    // A required lookup fails with an exception if the id is missing or has the wrong type; the
    // quoted text names the field in that message.
    target.rl_hot_topic = Utils.findRequiredViewAsType(source, R.id.rl_hot_topic, "field 'rl_hot_topic'", RecyclerView.class);
    target.tx_input_text_num = Utils.findRequiredViewAsType(source, R.id.tx_input_text_num, "field 'tx_input_text_num'", TextView.class);
    // Looked up once as a plain View, because it serves both as a field and as the source of the
    // text-change callback.
    view = Utils.findRequiredView(source, R.id.et_other, "field 'et_other' and method 'editTextDetailChange'");
    target.et_other = Utils.castView(view, R.id.et_other, "field 'et_other'", EditText.class);
    etOtherView = view;
    // Only afterTextChanged forwards, matching the AFTER_TEXT_CHANGED callback declared on
    // editTextDetailChange; the other two callbacks do nothing.
    etOtherTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
        target.editTextDetailChange(p0);
      }
    };
    ((TextView) view).addTextChangedListener(etOtherTextWatcher);
    target.rl_reason_report = Utils.findRequiredViewAsType(source, R.id.rl_reason_report, "field 'rl_reason_report'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.tx_repoet_name, "field 'tx_repoet_name' and method 'onViewClicked'");
    target.tx_repoet_name = Utils.castView(view, R.id.tx_repoet_name, "field 'tx_repoet_name'", TextView.class);
    txRepoetNameView = view;
    // The debouncing listener drops a second click that arrives before the first has been handled,
    // so quick repeated taps call onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tx_repoet_title_name, "field 'tx_repoet_title_name' and method 'onViewClicked'");
    target.tx_repoet_title_name = Utils.castView(view, R.id.tx_repoet_title_name, "field 'tx_repoet_title_name'", TextView.class);
    txRepoetTitleNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The remaining views are bound without any listener.
    target.tbBar = Utils.findRequiredViewAsType(source, R.id.tb_bar, "field 'tbBar'", TitleBar.class);
    target.txRepoetHead = Utils.findRequiredViewAsType(source, R.id.tx_repoet_head, "field 'txRepoetHead'", TextView.class);
    target.txRepoetTail = Utils.findRequiredViewAsType(source, R.id.tx_repoet_tail, "field 'txRepoetTail'", TextView.class);
    target.txRepoetTitleContext = Utils.findRequiredViewAsType(source, R.id.tx_repoet_title_context, "field 'txRepoetTitleContext'", TextView.class);
    target.rlRepoet = Utils.findRequiredViewAsType(source, R.id.rl_repoet, "field 'rlRepoet'", RelativeLayout.class);
    target.txRepoetReason = Utils.findRequiredViewAsType(source, R.id.tx_repoet_reason, "field 'txRepoetReason'", TextView.class);
    target.rvImageList = Utils.findRequiredViewAsType(source, R.id.rv_image_list, "field 'rvImageList'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RepoetActicity target = this.target;
    // A second call throws, because target is cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields stops the activity from holding the views once unbinding is done.
    target.rl_hot_topic = null;
    target.tx_input_text_num = null;
    target.et_other = null;
    target.rl_reason_report = null;
    target.tx_repoet_name = null;
    target.tx_repoet_title_name = null;
    target.tbBar = null;
    target.txRepoetHead = null;
    target.txRepoetTail = null;
    target.txRepoetTitleContext = null;
    target.rlRepoet = null;
    target.txRepoetReason = null;
    target.rvImageList = null;

    ((TextView) etOtherView).removeTextChangedListener(etOtherTextWatcher);
    etOtherTextWatcher = null;
    etOtherView = null;
    txRepoetNameView.setOnClickListener(null);
    txRepoetNameView = null;
    txRepoetTitleNameView.setOnClickListener(null);
    txRepoetTitleNameView = null;
  }
}

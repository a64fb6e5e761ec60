/*
 * Binds the edit screen's four views into the activity's fields and sends their clicks to
 * onViewClicked. The content EditText also gets a text watcher that forwards each finished edit to
 * editTextDetailChange, which drives the counter and cap toast. unbind removes the watcher and
 * click listeners and clears every field and reference. A second unbind call throws.
 */
package com.elnotor.banyou.ui.dynamic.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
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

public class ModifyNameOrDepictActivity_ViewBinding implements Unbinder {
  private ModifyNameOrDepictActivity target;

  private View tbBarClickView;
  private View etContentClickView;
  /**
   * The same watcher instance must be kept, because removeTextChangedListener only detaches the
   * exact object that was added.
   */
  private TextWatcher etContentTextWatcher;
  private View tvTextNumClickView;
  private View rlCircleNameClickView;

  @UiThread
  public ModifyNameOrDepictActivity_ViewBinding(ModifyNameOrDepictActivity target) {
    // Searches from the window's decor view, so the layout must already be set on the activity.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ModifyNameOrDepictActivity_ViewBinding(final ModifyNameOrDepictActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tb_bar, "field 'tbBar' and method 'onViewClicked'");
    target.tbBar = Utils.castView(view, R.id.tb_bar, "field 'tbBar'", TitleBar.class);
    tbBarClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The description lists the field and both methods, because this one view serves click
    // handling and text watching and the error message should name all three.
    view = Utils.findRequiredView(source, R.id.et_content, "field 'etContent', method 'onViewClicked', and method 'editTextDetailChange'");
    target.etContent = Utils.castView(view, R.id.et_content, "field 'etContent'", EditText.class);
    etContentClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    etContentTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
        // Gets the EditText's Editable after each change, so the handler reads the final length.
        target.editTextDetailChange(p0);
      }
    };
    ((TextView) view).addTextChangedListener(etContentTextWatcher);
    view = Utils.findRequiredView(source, R.id.tv_text_num, "field 'tvTextNum' and method 'onViewClicked'");
    target.tvTextNum = Utils.castView(view, R.id.tv_text_num, "field 'tvTextNum'", TextView.class);
    tvTextNumClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_circle_name, "field 'rlCircleName' and method 'onViewClicked'");
    target.rlCircleName = Utils.castView(view, R.id.rl_circle_name, "field 'rlCircleName'", RelativeLayout.class);
    rlCircleNameClickView = view;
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
    ModifyNameOrDepictActivity target = this.target;
    // Rejects a second unbind, because target is only null after the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing these leaves the activity holding no view references after unbind.
    target.tbBar = null;
    target.etContent = null;
    target.tvTextNum = null;
    target.rlCircleName = null;

    tbBarClickView.setOnClickListener(null);
    tbBarClickView = null;
    ((TextView) etContentClickView).removeTextChangedListener(etContentTextWatcher);
    // The watcher is removed on the line above while both the view and the watcher reference are
    // still set. Clearing either one first would leave the watcher attached.
    etContentTextWatcher = null;
    etContentClickView.setOnClickListener(null);
    etContentClickView = null;
    tvTextNumClickView.setOnClickListener(null);
    tvTextNumClickView = null;
    rlCircleNameClickView.setOnClickListener(null);
    rlCircleNameClickView = null;
  }
}

/*
 * Connects ReportBlockDialogFragment to its layout: for each of the six text views the constructor
 * finds the view by id, checks its type, assigns the fragment field and installs a click listener
 * that forwards to onViewClicked, where the view's id decides the action. unbind clears the
 * fragment fields and detaches every listener, so the views no longer reach the fragment.
 */
package com.elnotor.banyou.ui.fragment.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elnotor.banyou.R;

public class ReportBlockDialogFragment_ViewBinding implements Unbinder {
  private ReportBlockDialogFragment target;

  /**
   * Held only so unbind can remove the listener each view was given; the fragment fields are
   * cleared separately.
   */
  private View txOneClickView;
  private View txTwoClickView;
  private View txThreeClickView;
  private View txCancelClickView;
  private View txFourClickView;
  private View txFiveClickView;

  @UiThread
  public ReportBlockDialogFragment_ViewBinding(final ReportBlockDialogFragment target, View source) {
    this.target = target;

    View view;
    // Every lookup is required: a layout without one of these ids makes the constructor throw,
    // with a message built from the description string naming the field.
    view = Utils.findRequiredView(source, R.id.tx_one, "field 'tx_one' and method 'onViewClicked'");
    target.tx_one = Utils.castView(view, R.id.tx_one, "field 'tx_one'", TextView.class);
    txOneClickView = view;
    // Debouncing drops a repeated click that arrives before the previous one is handled, so one
    // tap gives one listener call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tx_two, "field 'tx_two' and method 'onViewClicked'");
    target.tx_two = Utils.castView(view, R.id.tx_two, "field 'tx_two'", TextView.class);
    txTwoClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tx_three, "field 'tx_three' and method 'onViewClicked'");
    target.tx_three = Utils.castView(view, R.id.tx_three, "field 'tx_three'", TextView.class);
    txThreeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The cancel view is bound like the options; onViewClicked, not this class, decides that it
    // dismisses instead of calling the listener.
    view = Utils.findRequiredView(source, R.id.tx_cancel, "field 'tx_cancel' and method 'onViewClicked'");
    target.tx_cancel = Utils.castView(view, R.id.tx_cancel, "field 'tx_cancel'", TextView.class);
    txCancelClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tx_four, "field 'txFour' and method 'onViewClicked'");
    target.txFour = Utils.castView(view, R.id.tx_four, "field 'txFour'", TextView.class);
    txFourClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tx_five, "field 'txFive' and method 'onViewClicked'");
    target.txFive = Utils.castView(view, R.id.tx_five, "field 'txFive'", TextView.class);
    txFiveClickView = view;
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
    ReportBlockDialogFragment target = this.target;
    // target is nulled before clearing, so a second call throws here rather than acting on a
    // released fragment.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tx_one = null;
    target.tx_two = null;
    target.tx_three = null;
    target.tx_cancel = null;
    target.txFour = null;
    target.txFive = null;

    // Each anonymous listener holds the fragment, so removing them stops the views from keeping it
    // reachable.
    txOneClickView.setOnClickListener(null);
    txOneClickView = null;
    txTwoClickView.setOnClickListener(null);
    txTwoClickView = null;
    txThreeClickView.setOnClickListener(null);
    txThreeClickView = null;
    txCancelClickView.setOnClickListener(null);
    txCancelClickView = null;
    txFourClickView.setOnClickListener(null);
    txFourClickView = null;
    txFiveClickView.setOnClickListener(null);
    txFiveClickView = null;
  }
}

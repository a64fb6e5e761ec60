/*
 * Wires an InputControlView to the views inside a source view. Each of fourteen ids is looked up,
 * cast to the type of the matching target field and stored on the target. Each also gets a
 * debounced click listener that forwards to the target's single onViewClicked handler, while the
 * emoji layout is bound without a listener. The views that got listeners are kept in this object's
 * own fields so unbind can detach those listeners later. Binding happens in the constructor on the
 * UI thread, and unbind nulls every bound field and may be called only once.
 */
package com.elnotor.banyou.ui.dynamic.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elnotor.banyou.R;
import com.king.view.arcseekbar.ArcSeekBar;
import com.shuyu.textutillib.EmojiLayout;

public class InputControlView_ViewBinding implements Unbinder {
  /**
   * The bound view; it becomes null after unbind, which is how a second unbind call is detected.
   */
  private InputControlView target;

  /**
   * Each of these View fields holds the raw view that received a click listener. They are kept
   * apart from the target's typed fields because unbind nulls the target's fields first and still
   * has to reach these views to remove their listeners.
   */
  private View rbRecordingView;

  private View rbImageView;

  private View rbExpressionView;

  private View rbAiteView;

  private View rbKeyboardView;

  private View rgSelectView;

  private View asbView;

  private View imgNotRecordedView;

  private View txRecordingStatusView;

  private View txRecordTimeView;

  private View imgRecordingCancelView;

  private View imgRecordingAgreeView;

  private View rlControlsView;

  private View rlAllControlsView;

  /**
   * Uses the target itself as the view tree to search, so the target must already contain its
   * child views when this runs.
   */
  @UiThread
  public InputControlView_ViewBinding(InputControlView target) {
    this(target, target);
  }

  /**
   * Binding stops at the first id that is missing or has the wrong type: findRequiredView and
   * castView throw IllegalStateException naming the quoted field, and earlier fields stay assigned
   * with their listeners attached.
   */
  @UiThread
  public InputControlView_ViewBinding(final InputControlView target, View source) {
    this.target = target;

    View view;
    // The description names both the field and the handler, so an error message says which binding
    // failed.
    view = Utils.findRequiredView(source, R.id.img_recording, "field 'rbRecording' and method 'onViewClicked'");
    target.rbRecording = Utils.castView(view, R.id.img_recording, "field 'rbRecording'", ImageButton.class);
    rbRecordingView = view;
    // DebouncingOnClickListener drops clicks that arrive before the re-enable step it posts to the
    // main thread has run, so a fast double tap reaches onViewClicked once; the clicked view is
    // passed on so the handler can tell which control fired.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_input_type_select_picture, "field 'rbImage' and method 'onViewClicked'");
    target.rbImage = Utils.castView(view, R.id.img_input_type_select_picture, "field 'rbImage'", ImageButton.class);
    rbImageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_input_type_emotion, "field 'rbExpression' and method 'onViewClicked'");
    target.rbExpression = Utils.castView(view, R.id.img_input_type_emotion, "field 'rbExpression'", ImageButton.class);
    rbExpressionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_aite, "field 'rbAite' and method 'onViewClicked'");
    target.rbAite = Utils.castView(view, R.id.img_aite, "field 'rbAite'", ImageButton.class);
    rbAiteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_keyboard, "field 'rbKeyboard' and method 'onViewClicked'");
    target.rbKeyboard = Utils.castView(view, R.id.img_keyboard, "field 'rbKeyboard'", ImageButton.class);
    rbKeyboardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // rgSelect is cast to LinearLayout, so the ll_select element in the layout must be a
    // LinearLayout or a subclass of it.
    view = Utils.findRequiredView(source, R.id.ll_select, "field 'rgSelect' and method 'onViewClicked'");
    target.rgSelect = Utils.castView(view, R.id.ll_select, "field 'rgSelect'", LinearLayout.class);
    rgSelectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The ArcSeekBar also gets a plain click listener, so clicks on it reach the same
    // onViewClicked handler as the buttons.
    view = Utils.findRequiredView(source, R.id.asb, "field 'asb' and method 'onViewClicked'");
    target.asb = Utils.castView(view, R.id.asb, "field 'asb'", ArcSeekBar.class);
    asbView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_not_recorded, "field 'imgNotRecorded' and method 'onViewClicked'");
    target.imgNotRecorded = Utils.castView(view, R.id.img_not_recorded, "field 'imgNotRecorded'", ImageView.class);
    imgNotRecordedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tx_recording_status, "field 'txRecordingStatus' and method 'onViewClicked'");
    target.txRecordingStatus = Utils.castView(view, R.id.tx_recording_status, "field 'txRecordingStatus'", TextView.class);
    txRecordingStatusView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tx_record_time, "field 'txRecordTime' and method 'onViewClicked'");
    target.txRecordTime = Utils.castView(view, R.id.tx_record_time, "field 'txRecordTime'", TextView.class);
    txRecordTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_recording_cancel, "field 'imgRecordingCancel' and method 'onViewClicked'");
    target.imgRecordingCancel = Utils.castView(view, R.id.img_recording_cancel, "field 'imgRecordingCancel'", ImageView.class);
    imgRecordingCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_recording_agree, "field 'imgRecordingAgree' and method 'onViewClicked'");
    target.imgRecordingAgree = Utils.castView(view, R.id.img_recording_agree, "field 'imgRecordingAgree'", ImageView.class);
    imgRecordingAgreeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_controls, "field 'rlControls' and method 'onViewClicked'");
    target.rlControls = Utils.castView(view, R.id.rl_controls, "field 'rlControls'", RelativeLayout.class);
    rlControlsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // rlAllControls is cast to LinearLayout while rlControls is a RelativeLayout; each layout
    // element must match its field's type or binding throws.
    view = Utils.findRequiredView(source, R.id.rl_all_controls, "field 'rlAllControls' and method 'onViewClicked'");
    target.rlAllControls = Utils.castView(view, R.id.rl_all_controls, "field 'rlAllControls'", LinearLayout.class);
    rlAllControlsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // emojiLayout is found and cast in one step and gets no click listener, so unbind only nulls
    // its field and no raw view is kept for it.
    target.emojiLayout = Utils.findRequiredViewAsType(source, R.id.emojiLayout, "field 'emojiLayout'", EmojiLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InputControlView target = this.target;
    // A second call finds target null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields below, so this binding drops its reference to the target while the
    // local copy is still used.
    this.target = null;

    target.rbRecording = null;
    target.rbImage = null;
    target.rbExpression = null;
    target.rbAite = null;
    target.rbKeyboard = null;
    target.rgSelect = null;
    target.asb = null;
    target.imgNotRecorded = null;
    target.txRecordingStatus = null;
    target.txRecordTime = null;
    target.imgRecordingCancel = null;
    target.imgRecordingAgree = null;
    target.rlControls = null;
    target.rlAllControls = null;
    target.emojiLayout = null;

    // Removing the listeners lets each view drop its anonymous listener, which holds the target;
    // the raw view fields are then nulled so this binding holds no views either.
    rbRecordingView.setOnClickListener(null);
    rbRecordingView = null;
    rbImageView.setOnClickListener(null);
    rbImageView = null;
    rbExpressionView.setOnClickListener(null);
    rbExpressionView = null;
    rbAiteView.setOnClickListener(null);
    rbAiteView = null;
    rbKeyboardView.setOnClickListener(null);
    rbKeyboardView = null;
    rgSelectView.setOnClickListener(null);
    rgSelectView = null;
    asbView.setOnClickListener(null);
    asbView = null;
    imgNotRecordedView.setOnClickListener(null);
    imgNotRecordedView = null;
    txRecordingStatusView.setOnClickListener(null);
    txRecordingStatusView = null;
    txRecordTimeView.setOnClickListener(null);
    txRecordTimeView = null;
    imgRecordingCancelView.setOnClickListener(null);
    imgRecordingCancelView = null;
    imgRecordingAgreeView.setOnClickListener(null);
    imgRecordingAgreeView = null;
    rlControlsView.setOnClickListener(null);
    rlControlsView = null;
    rlAllControlsView.setOnClickListener(null);
    rlAllControlsView = null;
  }
}

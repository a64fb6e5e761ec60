/*
 * Binds the views of the confession wall release screen to fields of ConfessionWallReleaseActivity
 * and routes their clicks to it. Both constructors look up each view by id under a root view,
 * check its type, and store it in the activity. All bound views except layoutAll also get a
 * debouncing click listener that calls the single target.onViewClicked, and that view is kept in a
 * view7f… field. unbind() must run at most once: it clears the activity's view fields, then
 * detaches every listener it attached, so the released views no longer reach the activity.
 */
package com.elnotor.banyou.ui.dynamic.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elnotor.banyou.R;
import com.elnotor.banyou.ui.dynamic.view.InputControlView;
import com.elnotor.banyou.view.new_view.TitleBar;
import com.shuyu.textutillib.RichEditText;

/**
 * 表白墙发布页的视图绑定
 */
public class ConfessionWallReleaseActivity_ViewBinding implements Unbinder {
  /**
   * Activity receiving the views; unbind() sets it to null, which lets unbind() detect a second
   * call.
   */
  private ConfessionWallReleaseActivity target;

  /**
   * The view7f… fields each keep the exact view that got a listener, so unbind() can remove that
   * listener without looking the view up again; this one holds the view found for tb_bar.
   */
  private View view7f0921ab;

  private View view7f0902f4;

  private View view7f0901e5;

  private View view7f091377;

  private View view7f091379;

  private View view7f091209;

  private View view7f09136f;

  private View view7f09136b;

  private View view7f0912a8;

  private View view7f0902f7;

  private View view7f090742;

  private View view7f090b46;

  private View view7f09139a;

  private View view7f0902f6;

  @UiThread
  public ConfessionWallReleaseActivity_ViewBinding(ConfessionWallReleaseActivity target) {
    // With only the activity given, the window's decor view is the search root, so every id below
    // must exist somewhere in the activity's whole window hierarchy.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ConfessionWallReleaseActivity_ViewBinding(final ConfessionWallReleaseActivity target, View source) {
    this.target = target;

    // One local is reused for each lookup: it is cast into the activity field, stored in its
    // view7f… field, and given a listener before moving to the next id.
    View view;
    // findRequiredView throws if the id is absent, and uses the description string in the error
    // message, so a layout missing any of these ids fails here during binding.
    view = Utils.findRequiredView(source, R.id.tb_bar, "field 'tbBar' and method 'onViewClicked'");
    // castView checks that the found view is a TitleBar and fails with the field description
    // otherwise, so a layout that changes a view's type breaks at bind time rather than at a later
    // use.
    target.tbBar = Utils.castView(view, R.id.tb_bar, "field 'tbBar'", TitleBar.class);
    view7f0921ab = view;
    // DebouncingOnClickListener drops a repeat click that arrives before its reset runs on the
    // main thread, so a fast double tap calls onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every bound view sends its clicks to this one method, which must tell the views apart by
        // p0.getId().
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.et_confession, "field 'etConfession' and method 'onViewClicked'");
    target.etConfession = Utils.castView(view, R.id.et_confession, "field 'etConfession'", RichEditText.class);
    view7f0902f4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.im_tone, "field 'imTone' and method 'onViewClicked'");
    target.imTone = Utils.castView(view, R.id.im_tone, "field 'imTone'", ImageView.class);
    view7f0901e5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // layoutAll is only looked up and cast: it gets no listener and no view7f… field, so unbind()
    // only nulls its activity field.
    target.layoutAll = Utils.findRequiredViewAsType(source, R.id.layout_all, "field 'layoutAll'", ConstraintLayout.class);
    view = Utils.findRequiredView(source, R.id.recording_time, "field 'recordingTime' and method 'onViewClicked'");
    target.recordingTime = Utils.castView(view, R.id.recording_time, "field 'recordingTime'", TextView.class);
    view7f091377 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tone_cancel, "field 'toneCancel' and method 'onViewClicked'");
    target.toneCancel = Utils.castView(view, R.id.tone_cancel, "field 'toneCancel'", ImageView.class);
    view7f091379 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_tone, "field 'rlTone' and method 'onViewClicked'");
    target.rlTone = Utils.castView(view, R.id.rl_tone, "field 'rlTone'", RelativeLayout.class);
    view7f091209 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tx_name, "field 'txName' and method 'onViewClicked'");
    target.txName = Utils.castView(view, R.id.tx_name, "field 'txName'", TextView.class);
    view7f09136f = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_r, "field 'imgR' and method 'onViewClicked'");
    target.imgR = Utils.castView(view, R.id.img_r, "field 'imgR'", ImageView.class);
    view7f09136b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.confession_to_you, "field 'confessionToYou' and method 'onViewClicked'");
    target.confessionToYou = Utils.castView(view, R.id.confession_to_you, "field 'confessionToYou'", RelativeLayout.class);
    view7f0912a8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.confession_recommend, "field 'confessionRecommend' and method 'onViewClicked'");
    target.confessionRecommend = Utils.castView(view, R.id.confession_recommend, "field 'confessionRecommend'", RelativeLayout.class);
    view7f0902f7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_confession_background, "field 'imgConfessionBackground' and method 'onViewClicked'");
    target.imgConfessionBackground = Utils.castView(view, R.id.img_confession_background, "field 'imgConfessionBackground'", ImageView.class);
    view7f090742 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_r_back, "field 'imgRBack' and method 'onViewClicked'");
    target.imgRBack = Utils.castView(view, R.id.img_r_back, "field 'imgRBack'", ImageView.class);
    view7f090b46 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.confession_background, "field 'confessionBackground' and method 'onViewClicked'");
    target.confessionBackground = Utils.castView(view, R.id.confession_background, "field 'confessionBackground'", RelativeLayout.class);
    view7f09139a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The last binding; if any lookup above throws, the views bound before it keep their listeners
    // because no cleanup runs on failure.
    view = Utils.findRequiredView(source, R.id.input_control_view, "field 'inputControlView' and method 'onViewClicked'");
    target.inputControlView = Utils.castView(view, R.id.input_control_view, "field 'inputControlView'", InputControlView.class);
    view7f0902f6 = view;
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
    ConfessionWallReleaseActivity target = this.target;
    // Calling unbind() twice throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the views, so the binding holds no reference to the activity
    // even while the rest of this method runs.
    this.target = null;

    // Nulling these fields lets the views be freed with the activity's layout; code in the
    // activity that reads them after unbind() gets null.
    target.tbBar = null;
    target.etConfession = null;
    target.imTone = null;
    target.layoutAll = null;
    target.recordingTime = null;
    target.toneCancel = null;
    target.rlTone = null;
    target.txName = null;
    target.imgR = null;
    target.confessionToYou = null;
    target.confessionRecommend = null;
    target.imgConfessionBackground = null;
    target.imgRBack = null;
    target.confessionBackground = null;
    target.inputControlView = null;

    // Each listener is an anonymous class that captures target, so detaching it stops a view from
    // keeping the activity alive or calling onViewClicked after unbinding.
    view7f0921ab.setOnClickListener(null);
    view7f0921ab = null;
    view7f0902f4.setOnClickListener(null);
    view7f0902f4 = null;
    view7f0901e5.setOnClickListener(null);
    view7f0901e5 = null;
    view7f091377.setOnClickListener(null);
    view7f091377 = null;
    view7f091379.setOnClickListener(null);
    view7f091379 = null;
    view7f091209.setOnClickListener(null);
    view7f091209 = null;
    view7f09136f.setOnClickListener(null);
    view7f09136f = null;
    view7f09136b.setOnClickListener(null);
    view7f09136b = null;
    view7f0912a8.setOnClickListener(null);
    view7f0912a8 = null;
    view7f0902f7.setOnClickListener(null);
    view7f0902f7 = null;
    view7f090742.setOnClickListener(null);
    view7f090742 = null;
    view7f090b46.setOnClickListener(null);
    view7f090b46 = null;
    view7f09139a.setOnClickListener(null);
    view7f09139a = null;
    view7f0902f6.setOnClickListener(null);
    view7f0902f6 = null;
  }
}

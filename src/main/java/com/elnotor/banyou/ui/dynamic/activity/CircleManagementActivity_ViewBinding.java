/*
 * Connects CircleManagementActivity's annotated fields and click method to its layout. The
 * constructor looks up each required view by id, casts it to the field's type and stores it in the
 * activity. For the seven clickable views it also installs a debouncing listener that forwards to
 * onViewClicked and keeps the view so the listener can be removed later. unbind reverses all of
 * this once: it nulls every field, detaches the listeners, and throws if called again.
 */
package com.elnotor.banyou.ui.dynamic.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elnotor.banyou.R;
import com.elnotor.banyou.view.new_view.TitleBar;

/**
 * One instance serves one activity. The target reference is the marker that unbind has not yet
 * run.
 */
public class CircleManagementActivity_ViewBinding implements Unbinder {
  private CircleManagementActivity target;

  /**
   * The seven views given click listeners are kept here only so unbind can detach those listeners.
   */
  private View boundTbBarView;

  private View boundRlCircleNameView;

  private View boundRlCircleDepictView;

  private View boundRlCircleCoverView;

  private View boundRlCircleBackgroundView;

  private View boundRlCircleCreationTimeView;

  private View boundTvDisbandCircleView;

  /**
   * Uses the window's decor view as the lookup root, so any view in the activity's layout can be
   * found.
   */
  @UiThread
  public CircleManagementActivity_ViewBinding(CircleManagementActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Field assignment order follows the layout ids. Each clickable view is looked up once and used
   * both for its field and its listener.
   */
  @UiThread
  public CircleManagementActivity_ViewBinding(final CircleManagementActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent, and the quoted description names the field
    // and method in the error. A layout missing any of these ids fails here instead of leaving a
    // null field.
    view = Utils.findRequiredView(source, R.id.tb_bar, "field 'tbBar' and method 'onViewClicked'");
    target.tbBar = Utils.castView(view, R.id.tb_bar, "field 'tbBar'", TitleBar.class);
    boundTbBarView = view;
    // DebouncingOnClickListener ignores further clicks until the current one has been handled, so
    // one fast double tap cannot start two activities or open two pickers.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views without click handling are looked up and cast in one call. A view of the wrong class
    // fails right away with the field name in the message.
    target.tvCircleName = Utils.findRequiredViewAsType(source, R.id.tv_circle_name, "field 'tvCircleName'", TextView.class);
    target.imgCircleNameRight = Utils.findRequiredViewAsType(source, R.id.img_circle_name_right, "field 'imgCircleNameRight'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_circle_name, "field 'rlCircleName' and method 'onViewClicked'");
    target.rlCircleName = Utils.castView(view, R.id.rl_circle_name, "field 'rlCircleName'", RelativeLayout.class);
    boundRlCircleNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvCircleDepict = Utils.findRequiredViewAsType(source, R.id.tv_circle_depict, "field 'tvCircleDepict'", TextView.class);
    target.imgCircleDepictRight = Utils.findRequiredViewAsType(source, R.id.img_circle_depict_right, "field 'imgCircleDepictRight'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_circle_depict, "field 'rlCircleDepict' and method 'onViewClicked'");
    target.rlCircleDepict = Utils.castView(view, R.id.rl_circle_depict, "field 'rlCircleDepict'", RelativeLayout.class);
    boundRlCircleDepictView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.imgCircleCover = Utils.findRequiredViewAsType(source, R.id.img_circle_cover, "field 'imgCircleCover'", ImageView.class);
    target.imgCircleCoverRight = Utils.findRequiredViewAsType(source, R.id.img_circle_cover_right, "field 'imgCircleCoverRight'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_circle_cover, "field 'rlCircleCover' and method 'onViewClicked'");
    target.rlCircleCover = Utils.castView(view, R.id.rl_circle_cover, "field 'rlCircleCover'", RelativeLayout.class);
    boundRlCircleCoverView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.imgCircleBackgroundRight = Utils.findRequiredViewAsType(source, R.id.img_circle_background_right, "field 'imgCircleBackgroundRight'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_circle_background, "field 'rlCircleBackground' and method 'onViewClicked'");
    target.rlCircleBackground = Utils.castView(view, R.id.rl_circle_background, "field 'rlCircleBackground'", RelativeLayout.class);
    boundRlCircleBackgroundView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvCircleCreationTime = Utils.findRequiredViewAsType(source, R.id.tv_circle_creation_time, "field 'tvCircleCreationTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_circle_creation_time, "field 'rlCircleCreationTime' and method 'onViewClicked'");
    target.rlCircleCreationTime = Utils.castView(view, R.id.rl_circle_creation_time, "field 'rlCircleCreationTime'", RelativeLayout.class);
    boundRlCircleCreationTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvModifyPrompt = Utils.findRequiredViewAsType(source, R.id.tv_modify_prompt, "field 'tvModifyPrompt'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_disband_circle, "field 'tvDisbandCircle' and method 'onViewClicked'");
    target.tvDisbandCircle = Utils.castView(view, R.id.tv_disband_circle, "field 'tvDisbandCircle'", TextView.class);
    boundTvDisbandCircleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.imgCircleBg = Utils.findRequiredViewAsType(source, R.id.img_circle_bg, "field 'imgCircleBg'", ImageView.class);
  }

  /**
   * Callable only once. After it, the activity's bound fields are null and any code in the
   * activity that reads them will throw.
   */
  @Override
  @CallSuper
  public void unbind() {
    CircleManagementActivity target = this.target;
    // Clearing target first makes a second unbind fail loudly rather than detaching listeners that
    // were already removed.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tbBar = null;
    target.tvCircleName = null;
    target.imgCircleNameRight = null;
    target.rlCircleName = null;
    target.tvCircleDepict = null;
    target.imgCircleDepictRight = null;
    target.rlCircleDepict = null;
    target.imgCircleCover = null;
    target.imgCircleCoverRight = null;
    target.rlCircleCover = null;
    target.imgCircleBackgroundRight = null;
    target.rlCircleBackground = null;
    target.tvCircleCreationTime = null;
    target.rlCircleCreationTime = null;
    target.tvModifyPrompt = null;
    target.tvDisbandCircle = null;
    target.imgCircleBg = null;

    // The listeners hold a reference to the activity, so detaching them lets the activity be
    // collected even if a view outlives it.
    boundTbBarView.setOnClickListener(null);
    boundTbBarView = null;
    boundRlCircleNameView.setOnClickListener(null);
    boundRlCircleNameView = null;
    boundRlCircleDepictView.setOnClickListener(null);
    boundRlCircleDepictView = null;
    boundRlCircleCoverView.setOnClickListener(null);
    boundRlCircleCoverView = null;
    boundRlCircleBackgroundView.setOnClickListener(null);
    boundRlCircleBackgroundView = null;
    boundRlCircleCreationTimeView.setOnClickListener(null);
    boundRlCircleCreationTimeView = null;
    boundTvDisbandCircleView.setOnClickListener(null);
    boundTvDisbandCircleView = null;
  }
}

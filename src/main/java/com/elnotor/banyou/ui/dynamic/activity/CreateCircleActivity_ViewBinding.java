/*
 * Finds nineteen views of CreateCircleActivity's window through ButterKnife's Utils, stores each
 * in a field of the activity and gives every one of them a debounced click listener. All nineteen
 * listeners forward the clicked view to the activity's single onViewClicked method. The
 * constructor must run after the activity's layout is in place, because each lookup is required
 * and fails at once if a view is missing or of the wrong type. unbind reverses the work in one
 * pass: it clears the activity's view fields, removes every listener and drops this object's own
 * references, and it may be called only once.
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
import com.elnotor.banyou.view.new_view.TitleBar;
import com.shuyu.textutillib.RichEditText;

/**
 * Holds the bound activity plus one extra reference per clickable view, so that unbind can later
 * detach the listeners without looking the views up again.
 */
public class CreateCircleActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; a null here is how unbind detects that it has
   * already run.
   */
  private CreateCircleActivity target;

  /**
   * Each of these nineteen fields holds the same View instance as the matching activity field,
   * kept as a plain View so its listener can be removed even after the activity field is nulled.
   */
  private View tbBarClick;
  private View imgCircleCoverClick;
  private View txCircleNameClick;
  private View txCircleDescriptionClick;
  private View txCirclenameClick;
  private View editPublishNameClick;
  private View txCircledescriptionClick;
  private View editPublishDescriptionClick;
  private View txCircleOtherClick;
  private View txUpcoverClick;
  private View imgConfessionCoverClick;
  private View imgUpRightClick;
  private View rlUpcoverClick;
  private View txUpbgClick;
  private View imgConfessionBackgroundClick;
  private View imgUpRightBgClick;
  private View rlUpbgClick;
  private View txCreateClick;
  private View constraintClick;

  /**
   * Convenience form that searches the activity's whole window decor view, so the activity's
   * content view must already be set or the first required lookup fails.
   */
  @UiThread
  public CreateCircleActivity_ViewBinding(CreateCircleActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Binds the views in a fixed order from tb_bar to constraint; if any lookup or cast throws, the
   * views before it are already assigned and have listeners, while the later ones stay unset.
   */
  @UiThread
  public CreateCircleActivity_ViewBinding(final CreateCircleActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws an IllegalStateException naming the field and method in the
    // description string when the id is absent from source, instead of returning null.
    view = Utils.findRequiredView(source, R.id.tb_bar, "field 'tbBar' and method 'onViewClicked'");
    // castView checks that the found view is a TitleBar and throws with the field description if
    // it is not, so a layout type change surfaces here rather than at first use.
    target.tbBar = Utils.castView(view, R.id.tb_bar, "field 'tbBar'", TitleBar.class);
    // Kept here so unbind can reach this view after target.tbBar has been set to null.
    tbBarClick = view;
    // ButterKnife's DebouncingOnClickListener drops a click that arrives before its re-enable post
    // has run on the main thread, and that gate is shared by all such listeners, so two quick taps
    // on different views can yield one callback.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // Every listener in this constructor calls the same method with the view that was clicked,
        // so onViewClicked has to tell the sources apart by the view's id.
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_circle_cover, "field 'imgCircleCover' and method 'onViewClicked'");
    target.imgCircleCover = Utils.castView(view, R.id.img_circle_cover, "field 'imgCircleCover'", ImageView.class);
    imgCircleCoverClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tx_circle_name, "field 'txCircleName' and method 'onViewClicked'");
    target.txCircleName = Utils.castView(view, R.id.tx_circle_name, "field 'txCircleName'", TextView.class);
    txCircleNameClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tx_circle_description, "field 'txCircleDescription' and method 'onViewClicked'");
    target.txCircleDescription = Utils.castView(view, R.id.tx_circle_description, "field 'txCircleDescription'", TextView.class);
    txCircleDescriptionClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tx_circlename, "field 'txCirclename' and method 'onViewClicked'");
    target.txCirclename = Utils.castView(view, R.id.tx_circlename, "field 'txCirclename'", TextView.class);
    txCirclenameClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // The name and description edit fields are RichEditText widgets and also get click listeners,
    // so taps on them reach onViewClicked like taps on the buttons and labels.
    view = Utils.findRequiredView(source, R.id.edit_publish_name, "field 'editPublishName' and method 'onViewClicked'");
    target.editPublishName = Utils.castView(view, R.id.edit_publish_name, "field 'editPublishName'", RichEditText.class);
    editPublishNameClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tx_circledescription, "field 'txCircledescription' and method 'onViewClicked'");
    target.txCircledescription = Utils.castView(view, R.id.tx_circledescription, "field 'txCircledescription'", TextView.class);
    txCircledescriptionClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.edit_publish_description, "field 'editPublishDescription' and method 'onViewClicked'");
    target.editPublishDescription = Utils.castView(view, R.id.edit_publish_description, "field 'editPublishDescription'", RichEditText.class);
    editPublishDescriptionClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tx_circle_other, "field 'txCircleOther' and method 'onViewClicked'");
    target.txCircleOther = Utils.castView(view, R.id.tx_circle_other, "field 'txCircleOther'", TextView.class);
    txCircleOtherClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tx_upcover, "field 'txUpcover' and method 'onViewClicked'");
    target.txUpcover = Utils.castView(view, R.id.tx_upcover, "field 'txUpcover'", TextView.class);
    txUpcoverClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // The cover and background sections each have the same group of four clickable views (a label,
    // an image, an arrow image and their RelativeLayout), and each view gets its own listener,
    // bound in that order.
    view = Utils.findRequiredView(source, R.id.img_confession_cover, "field 'imgConfessionCover' and method 'onViewClicked'");
    target.imgConfessionCover = Utils.castView(view, R.id.img_confession_cover, "field 'imgConfessionCover'", ImageView.class);
    imgConfessionCoverClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_up_right, "field 'imgUpRight' and method 'onViewClicked'");
    target.imgUpRight = Utils.castView(view, R.id.img_up_right, "field 'imgUpRight'", ImageView.class);
    imgUpRightClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_upcover, "field 'rlUpcover' and method 'onViewClicked'");
    target.rlUpcover = Utils.castView(view, R.id.rl_upcover, "field 'rlUpcover'", RelativeLayout.class);
    rlUpcoverClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tx_upbg, "field 'txUpbg' and method 'onViewClicked'");
    target.txUpbg = Utils.castView(view, R.id.tx_upbg, "field 'txUpbg'", TextView.class);
    txUpbgClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_confession_background, "field 'imgConfessionBackground' and method 'onViewClicked'");
    target.imgConfessionBackground = Utils.castView(view, R.id.img_confession_background, "field 'imgConfessionBackground'", ImageView.class);
    imgConfessionBackgroundClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_up_right_bg, "field 'imgUpRightBg' and method 'onViewClicked'");
    target.imgUpRightBg = Utils.castView(view, R.id.img_up_right_bg, "field 'imgUpRightBg'", ImageView.class);
    imgUpRightBgClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_upbg, "field 'rlUpbg' and method 'onViewClicked'");
    target.rlUpbg = Utils.castView(view, R.id.rl_upbg, "field 'rlUpbg'", RelativeLayout.class);
    rlUpbgClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tx_create, "field 'txCreate' and method 'onViewClicked'");
    target.txCreate = Utils.castView(view, R.id.tx_create, "field 'txCreate'", TextView.class);
    txCreateClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // The constraint view also gets a click listener of its own, so a tap on it reaches
    // onViewClicked even when it lands outside every other bound view.
    view = Utils.findRequiredView(source, R.id.constraint, "field 'constraint' and method 'onViewClicked'");
    target.constraint = Utils.castView(view, R.id.constraint, "field 'constraint'", ConstraintLayout.class);
    constraintClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  /**
   * Undoes the constructor's work for one binding; it has to run on the same instance that did the
   * binding, since only this object holds the listener references.
   */
  @Override
  @CallSuper
  public void unbind() {
    CreateCircleActivity target = this.target;
    // A second call finds target already null and fails here, before any field is touched, so
    // unbinding twice is reported rather than silently ignored.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the per-view work so that a repeated call is rejected even if a later step
    // here throws.
    this.target = null;

    // The activity's view fields are nulled first, so code that runs in the activity afterward
    // must check them for null before use.
    target.tbBar = null;
    target.imgCircleCover = null;
    target.txCircleName = null;
    target.txCircleDescription = null;
    target.txCirclename = null;
    target.editPublishName = null;
    target.txCircledescription = null;
    target.editPublishDescription = null;
    target.txCircleOther = null;
    target.txUpcover = null;
    target.imgConfessionCover = null;
    target.imgUpRight = null;
    target.rlUpcover = null;
    target.txUpbg = null;
    target.imgConfessionBackground = null;
    target.imgUpRightBg = null;
    target.rlUpbg = null;
    target.txCreate = null;
    target.constraint = null;

    // Each anonymous listener captures target, so removing it stops the view from holding the
    // activity after unbind; nulling the field afterward also drops this object's own hold on the
    // view.
    tbBarClick.setOnClickListener(null);
    tbBarClick = null;
    imgCircleCoverClick.setOnClickListener(null);
    imgCircleCoverClick = null;
    txCircleNameClick.setOnClickListener(null);
    txCircleNameClick = null;
    txCircleDescriptionClick.setOnClickListener(null);
    txCircleDescriptionClick = null;
    txCirclenameClick.setOnClickListener(null);
    txCirclenameClick = null;
    editPublishNameClick.setOnClickListener(null);
    editPublishNameClick = null;
    txCircledescriptionClick.setOnClickListener(null);
    txCircledescriptionClick = null;
    editPublishDescriptionClick.setOnClickListener(null);
    editPublishDescriptionClick = null;
    txCircleOtherClick.setOnClickListener(null);
    txCircleOtherClick = null;
    txUpcoverClick.setOnClickListener(null);
    txUpcoverClick = null;
    imgConfessionCoverClick.setOnClickListener(null);
    imgConfessionCoverClick = null;
    imgUpRightClick.setOnClickListener(null);
    imgUpRightClick = null;
    rlUpcoverClick.setOnClickListener(null);
    rlUpcoverClick = null;
    txUpbgClick.setOnClickListener(null);
    txUpbgClick = null;
    imgConfessionBackgroundClick.setOnClickListener(null);
    imgConfessionBackgroundClick = null;
    imgUpRightBgClick.setOnClickListener(null);
    imgUpRightBgClick = null;
    rlUpbgClick.setOnClickListener(null);
    rlUpbgClick = null;
    txCreateClick.setOnClickListener(null);
    txCreateClick = null;
    constraintClick.setOnClickListener(null);
    constraintClick = null;
  }
}

/*
 * Fills TurntableDialogFragment's 21 view fields from a source view, including three turntable
 * views, an arc seek bar and several labels and layouts. Ten of those views, from introduction to
 * go_recharge, also get a debouncing click listener that calls the single onViewClicked method,
 * which must tell them apart by view id. Each clickable view is kept in its own field so unbind
 * can detach its listener after the target's fields are nulled. unbind works only once; after it
 * the target field is null and a further call throws IllegalStateException.
 */
package com.elnotor.banyou.ui.fragment.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elnotor.banyou.R;
import com.elnotor.banyou.view.MyHighTurntable;
import com.elnotor.banyou.view.MyLuckTurntable;
import com.elnotor.banyou.view.MyTurntable;
import com.king.view.arcseekbar.ArcSeekBar;

public class TurntableDialogFragment_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared first in unbind; a null value means the bindings are gone.
   */
  private TurntableDialogFragment target;

  /**
   * This and the nine fields below each hold one clickable view, in the order they are bound, only
   * so unbind can clear its listener.
   */
  private View view2131363467;

  private View view2131365658;

  private View view2131363992;

  private View view2131363993;

  private View view2131364385;

  private View view2131364381;

  private View view2131364383;

  private View view2131364397;

  private View view2131365909;

  private View view2131362930;

  @UiThread
  public TurntableDialogFragment_ViewBinding(final TurntableDialogFragment target, View source) {
    this.target = target;

    // Reused for every clickable lookup; each value is copied into its own field before the next
    // lookup replaces it.
    View view;
    // The three turntable views are required; a missing id or a view of another class makes the
    // constructor throw.
    target.myTurntableView = Utils.findRequiredViewAsType(source, R.id.my_MTV, "field 'myTurntableView'", MyTurntable.class);
    target.myHighTurntable = Utils.findRequiredViewAsType(source, R.id.my_MHTV, "field 'myHighTurntable'", MyHighTurntable.class);
    target.myLuckTurntable = Utils.findRequiredViewAsType(source, R.id.my_MLTV, "field 'myLuckTurntable'", MyLuckTurntable.class);
    target.my_test = Utils.findRequiredViewAsType(source, R.id.my_test, "field 'my_test'", TextView.class);
    // The message names both the field and the method, since this view serves both.
    view = Utils.findRequiredView(source, R.id.introduction, "field 'introduction' and method 'onViewClicked'");
    target.introduction = Utils.castView(view, R.id.introduction, "field 'introduction'", TextView.class);
    view2131363467 = view;
    // Every listener calls the same target method, so a tap on any of the ten views reaches
    // onViewClicked with the tapped view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // today_login is shown only, so it gets no listener and no stored view.
    target.today_login = Utils.findRequiredViewAsType(source, R.id.today_login, "field 'today_login'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tex_btn, "field 'tex_btn' and method 'onViewClicked'");
    target.tex_btn = Utils.castView(view, R.id.tex_btn, "field 'tex_btn'", TextView.class);
    view2131365658 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // ll_btn_dc and ll_btn_lc are both LinearLayouts, so onViewClicked can tell them apart only by
    // their ids.
    view = Utils.findRequiredView(source, R.id.ll_btn_dc, "field 'll_btn_dc' and method 'onViewClicked'");
    target.ll_btn_dc = Utils.castView(view, R.id.ll_btn_dc, "field 'll_btn_dc'", LinearLayout.class);
    view2131363992 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_btn_lc, "field 'll_btn_lc' and method 'onViewClicked'");
    target.ll_btn_lc = Utils.castView(view, R.id.ll_btn_lc, "field 'll_btn_lc'", LinearLayout.class);
    view2131363993 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The three touch images share the ImageView type and the same handler, like the layouts
    // above.
    view = Utils.findRequiredView(source, R.id.my_touch, "field 'my_touch' and method 'onViewClicked'");
    target.my_touch = Utils.castView(view, R.id.my_touch, "field 'my_touch'", ImageView.class);
    view2131364385 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.my_hit_touch, "field 'my_hit_touch' and method 'onViewClicked'");
    target.my_hit_touch = Utils.castView(view, R.id.my_hit_touch, "field 'my_hit_touch'", ImageView.class);
    view2131364381 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.my_lucky_touch, "field 'my_lucky_touch' and method 'onViewClicked'");
    target.my_lucky_touch = Utils.castView(view, R.id.my_lucky_touch, "field 'my_lucky_touch'", ImageView.class);
    view2131364383 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The field name newmyTurntable differs from the id new_lp; the message text names the field.
    view = Utils.findRequiredView(source, R.id.new_lp, "field 'newmyTurntable' and method 'onViewClicked'");
    target.newmyTurntable = Utils.castView(view, R.id.new_lp, "field 'newmyTurntable'", FrameLayout.class);
    view2131364397 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.turntable_type, "field 'turntable_type' and method 'onViewClicked'");
    target.turntable_type = Utils.castView(view, R.id.turntable_type, "field 'turntable_type'", LinearLayout.class);
    view2131365909 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // go_recharge is the last clickable view; everything bound after it has no listener.
    view = Utils.findRequiredView(source, R.id.go_recharge, "field 'go_recharge' and method 'onViewClicked'");
    target.go_recharge = Utils.castView(view, R.id.go_recharge, "field 'go_recharge'", TextView.class);
    view2131362930 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These six fields are plain lookups, so unbind only nulls them.
    target.diamond_data = Utils.findRequiredViewAsType(source, R.id.diamond_data, "field 'diamond_data'", LinearLayout.class);
    target.diamond_num = Utils.findRequiredViewAsType(source, R.id.diamond_num, "field 'diamond_num'", TextView.class);
    target.tex_one_num = Utils.findRequiredViewAsType(source, R.id.tex_one_num, "field 'tex_one_num'", TextView.class);
    target.tex_ten_num = Utils.findRequiredViewAsType(source, R.id.tex_ten_num, "field 'tex_ten_num'", TextView.class);
    // asb must be an ArcSeekBar, the library view imported above.
    target.asb = Utils.findRequiredViewAsType(source, R.id.asb, "field 'asb'", ArcSeekBar.class);
    target.luck_name = Utils.findRequiredViewAsType(source, R.id.luck_name, "field 'luck_name'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Reading target into a local first lets the fields be nulled after this.target is already
    // cleared.
    TurntableDialogFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls all 21 fields so the fragment no longer holds the views.
    target.myTurntableView = null;
    target.myHighTurntable = null;
    target.myLuckTurntable = null;
    target.my_test = null;
    target.introduction = null;
    target.today_login = null;
    target.tex_btn = null;
    target.ll_btn_dc = null;
    target.ll_btn_lc = null;
    target.my_touch = null;
    target.my_hit_touch = null;
    target.my_lucky_touch = null;
    target.newmyTurntable = null;
    target.turntable_type = null;
    target.go_recharge = null;
    target.diamond_data = null;
    target.diamond_num = null;
    target.tex_one_num = null;
    target.tex_ten_num = null;
    target.asb = null;
    target.luck_name = null;

    // Each of the ten stored views has its listener removed and is then dropped, matching the
    // views wired in the constructor.
    view2131363467.setOnClickListener(null);
    view2131363467 = null;
    view2131365658.setOnClickListener(null);
    view2131365658 = null;
    view2131363992.setOnClickListener(null);
    view2131363992 = null;
    view2131363993.setOnClickListener(null);
    view2131363993 = null;
    view2131364385.setOnClickListener(null);
    view2131364385 = null;
    view2131364381.setOnClickListener(null);
    view2131364381 = null;
    view2131364383.setOnClickListener(null);
    view2131364383 = null;
    view2131364397.setOnClickListener(null);
    view2131364397 = null;
    view2131365909.setOnClickListener(null);
    view2131365909 = null;
    view2131362930.setOnClickListener(null);
    view2131362930 = null;
  }
}

/*
 * Binds a ConfessionChooseFriendActivity's views to its fields and sends their clicks to its
 * onViewClicked method. The constructor looks up each id under a root view, casts it to the
 * field's type and assigns it. Eleven of the views also get a debounced click listener, and each
 * of those views is kept in a private field. unbind later clears the activity's fields and removes
 * those listeners, so the bindings are created once in the constructor and torn down once.
 */
package com.elnotor.banyou.ui.dynamic.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elnotor.banyou.R;
import com.elnotor.banyou.view.new_view.NotDataView;
import com.elnotor.banyou.view.new_view.TitleBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ConfessionChooseFriendActivity_ViewBinding implements Unbinder {
  /**
   * Holds the bound activity until unbind runs; unbind sets it to null, which is how a second
   * unbind call is detected.
   */
  private ConfessionChooseFriendActivity target;

  /**
   * Each viewXXXX field keeps one view that was given a click listener, so unbind can detach
   * exactly those listeners; there is one field per listener set in the constructor.
   */
  private View view7f0a0b27;

  private View view7f0a061d;

  private View view7f0a0350;

  private View view7f0a0cd4;

  private View view7f0a0c29;

  private View view7f0a12f6;

  private View view7f0a1276;

  private View view7f0a08d5;

  private View view7f0a0e94;

  private View view7f0a14cf;

  private View view7f0a1275;

  @UiThread
  public ConfessionChooseFriendActivity_ViewBinding(ConfessionChooseFriendActivity target) {
    // Uses the window's decor view as the lookup root, so every required id must exist somewhere
    // in the activity's window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ConfessionChooseFriendActivity_ViewBinding(final ConfessionChooseFriendActivity target,
      View source) {
    // Stored before any lookup so that unbind has the activity to clear.
    this.target = target;

    View view;
    // findRequiredView throws an IllegalStateException naming the field and method when the id is
    // absent, and castView throws if the view is not of the given class; either failure stops
    // binding part-way through.
    view = Utils.findRequiredView(source, R.id.rc_confession, "field 'rc_confession' and method 'onViewClicked'");
    target.rc_confession = Utils.castView(view, R.id.rc_confession, "field 'rc_confession'", RecyclerView.class);
    view7f0a0b27 = view;
    // Every listener in this constructor forwards to the same target.onViewClicked, so that method
    // has to tell views apart by their id; the debouncing wrapper drops rapid repeat clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // tb_bar is only assigned: unlike the other views it gets no click listener and no saved view
    // field, so unbind only nulls it.
    target.tb_bar = Utils.findRequiredViewAsType(source, R.id.tb_bar, "field 'tb_bar'", TitleBar.class);
    view = Utils.findRequiredView(source, R.id.img_search, "field 'imgSearch' and method 'onViewClicked'");
    target.imgSearch = Utils.castView(view, R.id.img_search, "field 'imgSearch'", ImageView.class);
    view7f0a061d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.edit_search, "field 'editSearch' and method 'onViewClicked'");
    target.editSearch = Utils.castView(view, R.id.edit_search, "field 'editSearch'", EditText.class);
    view7f0a0350 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.search_cancel, "field 'searchCancel' and method 'onViewClicked'");
    target.searchCancel = Utils.castView(view, R.id.search_cancel, "field 'searchCancel'", ImageView.class);
    view7f0a0cd4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_search, "field 'rlSearch' and method 'onViewClicked'");
    target.rlSearch = Utils.castView(view, R.id.rl_search, "field 'rlSearch'", RelativeLayout.class);
    view7f0a0c29 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_recent_contacts, "field 'tvRecentContacts' and method 'onViewClicked'");
    target.tvRecentContacts = Utils.castView(view, R.id.tv_recent_contacts, "field 'tvRecentContacts'", TextView.class);
    view7f0a12f6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_my_focus, "field 'tvMyFocus' and method 'onViewClicked'");
    target.tvMyFocus = Utils.castView(view, R.id.tv_my_focus, "field 'tvMyFocus'", TextView.class);
    view7f0a1276 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_my_fans, "field 'tvMyFans' and method 'onViewClicked'");
    target.tvMyFans = Utils.castView(view, R.id.tv_my_fans, "field 'tvMyFans'", TextView.class);
    view7f0a1275 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_item, "field 'llItem' and method 'onViewClicked'");
    target.llItem = Utils.castView(view, R.id.ll_item, "field 'llItem'", LinearLayout.class);
    view7f0a08d5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.view_not_data, "field 'viewNotData' and method 'onViewClicked'");
    target.viewNotData = Utils.castView(view, R.id.view_not_data, "field 'viewNotData'", NotDataView.class);
    view7f0a14cf = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The refresh layout is handled like the other views: it is cast, saved and given the shared
    // click handler.
    view = Utils.findRequiredView(source, R.id.srl, "field 'srl' and method 'onViewClicked'");
    target.srl = Utils.castView(view, R.id.srl, "field 'srl'", SmartRefreshLayout.class);
    view7f0a0e94 = view;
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
    ConfessionChooseFriendActivity target = this.target;
    // The target is read into a local and the field cleared before any other work, so a repeated
    // call fails fast with this exception instead of touching views that were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The activity's view fields are nulled so that they no longer reference the released views.
    target.rc_confession = null;
    target.tb_bar = null;
    target.imgSearch = null;
    target.editSearch = null;
    target.searchCancel = null;
    target.rlSearch = null;
    target.tvRecentContacts = null;
    target.tvMyFocus = null;
    target.tvMyFans = null;
    target.llItem = null;
    target.viewNotData = null;
    target.srl = null;

    // Each listener captures target, so removing it stops a view that outlives the activity from
    // keeping the activity reachable; the saved view field is then cleared too.
    view7f0a0b27.setOnClickListener(null);
    view7f0a0b27 = null;
    view7f0a061d.setOnClickListener(null);
    view7f0a061d = null;
    view7f0a0350.setOnClickListener(null);
    view7f0a0350 = null;
    view7f0a0cd4.setOnClickListener(null);
    view7f0a0cd4 = null;
    view7f0a0c29.setOnClickListener(null);
    view7f0a0c29 = null;
    view7f0a12f6.setOnClickListener(null);
    view7f0a12f6 = null;
    view7f0a1276.setOnClickListener(null);
    view7f0a1276 = null;
    view7f0a1275.setOnClickListener(null);
    view7f0a1275 = null;
    view7f0a08d5.setOnClickListener(null);
    view7f0a08d5 = null;
    view7f0a14cf.setOnClickListener(null);
    view7f0a14cf = null;
    view7f0a0e94.setOnClickListener(null);
    view7f0a0e94 = null;
  }
}

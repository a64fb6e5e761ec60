package com.elnotor.banyou.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elnotor.banyou.R;
import com.elnotor.banyou.view.XViewPage;
import com.elnotor.banyou.view.new_view.UnfoldButton;

public class MainActivity_ViewBinding implements Unbinder {
  private MainActivity target;

  private View view_tv_home;

  private View view_tv_live;

  private View view_tv_message;

  private View view_tv_mine;

  private View view_img_video;

  @UiThread
  public MainActivity_ViewBinding(MainActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MainActivity_ViewBinding(final MainActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_home, "field 'rbHome' and method 'onViewClicked'");
    target.rbHome = Utils.castView(view, R.id.tv_home, "field 'rbHome'", TextView.class);
    view_tv_home = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_live, "field 'rbLive' and method 'onViewClicked'");
    target.rbLive = Utils.castView(view, R.id.tv_live, "field 'rbLive'", TextView.class);
    view_tv_live = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_message, "field 'rbMessage' and method 'onViewClicked'");
    target.rbMessage = Utils.castView(view, R.id.tv_message, "field 'rbMessage'", TextView.class);
    view_tv_message = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_mine, "field 'rbMine' and method 'onViewClicked'");
    target.rbMine = Utils.castView(view, R.id.tv_mine, "field 'rbMine'", TextView.class);
    view_tv_mine = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.imgBottom = Utils.findRequiredViewAsType(source, R.id.img_bottom, "field 'imgBottom'", ImageView.class);
    target.vpPage = Utils.findRequiredViewAsType(source, R.id.vp_page, "field 'vpPage'", XViewPage.class);
    target.fbBtnVideo = Utils.findRequiredViewAsType(source, R.id.fb_btn_video, "field 'fbBtnVideo'", UnfoldButton.class);
    target.llBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'llBottom'", ConstraintLayout.class);
    view = Utils.findRequiredView(source, R.id.img_video, "method 'onViewClicked'");
    view_img_video = view;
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
    MainActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rbHome = null;
    target.rbLive = null;
    target.rbMessage = null;
    target.rbMine = null;
    target.imgBottom = null;
    target.vpPage = null;
    target.fbBtnVideo = null;
    target.llBottom = null;

    view_tv_home.setOnClickListener(null);
    view_tv_home = null;
    view_tv_live.setOnClickListener(null);
    view_tv_live = null;
    view_tv_message.setOnClickListener(null);
    view_tv_message = null;
    view_tv_mine.setOnClickListener(null);
    view_tv_mine = null;
    view_img_video.setOnClickListener(null);
    view_img_video = null;
  }
}

/*
 * Connects PkInviteDialogFragment's fields to the views of the layout it is given and routes
 * clicks on the refuse and agree buttons to the fragment's onViewClicked. The constructor looks up
 * each view, casts it and stores it in the fragment. The two button views are also kept in their
 * own fields so that unbind can detach their listeners. unbind is the only teardown step and may
 * be called just once.
 */
package com.elnotor.banyou.ui.fragment.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.tillusory.tiui.R;

public class PkInviteDialogFragment_ViewBinding implements Unbinder {
  /**
   * Cleared at the start of unbind, so a null here marks the bindings as already released.
   */
  private PkInviteDialogFragment target;

  /**
   * Holds the refuse button so that its click listener can be removed in unbind.
   */
  private View view2131362129;

  /**
   * Holds the agree button for the same reason.
   */
  private View view2131362070;

  @UiThread
  public PkInviteDialogFragment_ViewBinding(final PkInviteDialogFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing from source or the view has another type,
    // so a layout mismatch surfaces at bind time with the field name in the message.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.circleimg = Utils.findRequiredViewAsType(source, com.elnotor.banyou.R.id.circleimg, "field 'circleimg'", ImageView.class);
    target.verifyIv = Utils.findRequiredViewAsType(source, com.elnotor.banyou.R.id.verify_iv, "field 'verifyIv'", ImageView.class);
    target.rlCircleimg = Utils.findRequiredViewAsType(source, com.elnotor.banyou.R.id.rl_circleimg, "field 'rlCircleimg'", RelativeLayout.class);
    target.usernameTv = Utils.findRequiredViewAsType(source, com.elnotor.banyou.R.id.username_tv, "field 'usernameTv'", TextView.class);
    // Clickable views are looked up once, then cast, stored in a field and given a listener.
    view = Utils.findRequiredView(source, com.elnotor.banyou.R.id.btn_refuse, "field 'btnRefuse' and method 'onViewClicked'");
    target.btnRefuse = Utils.castView(view, com.elnotor.banyou.R.id.btn_refuse, "field 'btnRefuse'", Button.class);
    view2131362129 = view;
    // The debouncing listener lets one click through and drops repeats until the next frame, so a
    // quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, com.elnotor.banyou.R.id.btn_agree, "field 'btnAgree' and method 'onViewClicked'");
    target.btnAgree = Utils.castView(view, com.elnotor.banyou.R.id.btn_agree, "field 'btnAgree'", Button.class);
    view2131362070 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivSex = Utils.findRequiredViewAsType(source, com.elnotor.banyou.R.id.iv_sex, "field 'ivSex'", ImageView.class);
    target.ivLevel = Utils.findRequiredViewAsType(source, com.elnotor.banyou.R.id.iv_level, "field 'ivLevel'", ImageView.class);
    target.vip_iv = Utils.findRequiredViewAsType(source, com.elnotor.banyou.R.id.vip_iv, "field 'vip_iv'", ImageView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, com.elnotor.banyou.R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvTopic = Utils.findRequiredViewAsType(source, com.elnotor.banyou.R.id.tv_topic, "field 'tvTopic'", TextView.class);
    target.tvPunish = Utils.findRequiredViewAsType(source, com.elnotor.banyou.R.id.tv_punish, "field 'tvPunish'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PkInviteDialogFragment target = this.target;
    // A second call throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields releases the views, so the fragment holds no stale references after its
    // view is destroyed.
    target.tvTitle = null;
    target.circleimg = null;
    target.verifyIv = null;
    target.rlCircleimg = null;
    target.usernameTv = null;
    target.btnRefuse = null;
    target.btnAgree = null;
    target.ivSex = null;
    target.ivLevel = null;
    target.vip_iv = null;
    target.tvTime = null;
    target.tvTopic = null;
    target.tvPunish = null;

    // Detaching the listeners also drops their references back to the fragment.
    view2131362129.setOnClickListener(null);
    view2131362129 = null;
    view2131362070.setOnClickListener(null);
    view2131362070 = null;
  }
}

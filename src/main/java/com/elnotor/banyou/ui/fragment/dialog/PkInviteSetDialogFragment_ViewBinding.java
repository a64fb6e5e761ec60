/*
 * Connects PkInviteSetDialogFragment's fields to the views of the layout it is given and sends
 * clicks on seven of them to the fragment's onViewClicked. The constructor finds, casts and stores
 * each view. Every clickable view is also kept in one of the view fields so that unbind can remove
 * its listener. unbind then nulls the fragment's fields and may run only once.
 */
package com.elnotor.banyou.ui.fragment.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.tillusory.tiui.R;

public class PkInviteSetDialogFragment_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared first in unbind, so null means the bindings were released.
   */
  private PkInviteSetDialogFragment target;

  /**
   * Each of these seven fields holds one clickable view only so that unbind can detach its
   * listener; e.g. view2131362733 holds the PK topic view and view2131362144 holds the send
   * button.
   */
  private View view2131362733;

  private View view2131362144;

  private View view2131362732;

  private View view2131363662;

  private View view2131363675;

  private View view2131363667;

  private View view2131362734;

  @UiThread
  public PkInviteSetDialogFragment_ViewBinding(final PkInviteSetDialogFragment target,
      View source) {
    this.target = target;

    View view;
    // tvTitle is the one view bound without a click listener.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // findRequiredView throws if the id is absent from source, and castView throws if the view is
    // not a TextView, naming the field in the message.
    view = Utils.findRequiredView(source, com.elnotor.banyou.R.id.et_pktopic, "field 'etPktopic' and method 'onViewClicked'");
    target.etPktopic = Utils.castView(view, com.elnotor.banyou.R.id.et_pktopic, "field 'etPktopic'", TextView.class);
    view2131362733 = view;
    // All seven listeners forward to the same onViewClicked, which tells the views apart by id.
    // The debouncing base drops repeat clicks until the next frame.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, com.elnotor.banyou.R.id.iv_pk, "field 'ivPk' and method 'onViewClicked'");
    target.ivPk = Utils.castView(view, com.elnotor.banyou.R.id.iv_pk, "field 'ivPk'", ImageView.class);
    view2131363662 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, com.elnotor.banyou.R.id.et_punish_topic, "field 'etPunishTopic' and method 'onViewClicked'");
    target.etPunishTopic = Utils.castView(view, com.elnotor.banyou.R.id.et_punish_topic, "field 'etPunishTopic'", TextView.class);
    view2131362734 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, com.elnotor.banyou.R.id.iv_punish, "field 'ivPunish' and method 'onViewClicked'");
    target.ivPunish = Utils.castView(view, com.elnotor.banyou.R.id.iv_punish, "field 'ivPunish'", ImageView.class);
    view2131363675 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, com.elnotor.banyou.R.id.et_pk_time, "field 'etPkTime' and method 'onViewClicked'");
    target.etPkTime = Utils.castView(view, com.elnotor.banyou.R.id.et_pk_time, "field 'etPkTime'", TextView.class);
    view2131362732 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, com.elnotor.banyou.R.id.iv_pk_time, "field 'ivpktime' and method 'onViewClicked'");
    target.ivpktime = Utils.castView(view, com.elnotor.banyou.R.id.iv_pk_time, "field 'ivpktime'", ImageView.class);
    view2131363667 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // A quick double tap on send is absorbed by the debouncing listener, so the send branch runs
    // once.
    view = Utils.findRequiredView(source, com.elnotor.banyou.R.id.btn_send_pk, "field 'btnSendPk' and method 'onViewClicked'");
    target.btnSendPk = Utils.castView(view, com.elnotor.banyou.R.id.btn_send_pk, "field 'btnSendPk'", Button.class);
    view2131362144 = view;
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
    PkInviteSetDialogFragment target = this.target;
    // A repeated unbind throws rather than running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields keeps the fragment from holding views after its view is destroyed, and
    // setReturnContent must not be called after this point.
    target.tvTitle = null;
    target.etPktopic = null;
    target.ivPk = null;
    target.etPunishTopic = null;
    target.ivPunish = null;
    target.etPkTime = null;
    target.ivpktime = null;
    target.btnSendPk = null;

    // Removing the listeners breaks the link from the views back to the fragment.
    view2131362733.setOnClickListener(null);
    view2131362733 = null;
    view2131363662.setOnClickListener(null);
    view2131363662 = null;
    view2131362734.setOnClickListener(null);
    view2131362734 = null;
    view2131363675.setOnClickListener(null);
    view2131363675 = null;
    view2131362732.setOnClickListener(null);
    view2131362732 = null;
    view2131363667.setOnClickListener(null);
    view2131363667 = null;
    view2131362144.setOnClickListener(null);
    view2131362144 = null;
  }
}

/*
 * Binds the recharge dialog's views to fields of VipRechargeDialogFragment and sends clicks on
 * three views to its onViewClicked. The constructor fills the target's fields and installs the
 * listeners. It also keeps the clickable views in private fields, so unbind, which must run once,
 * can detach those listeners after the target reference is dropped.
 */
package com.elnotor.banyou.ui.fragment.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elnotor.banyou.R;

public class VipRechargeDialogFragment_ViewBinding implements Unbinder {
  private VipRechargeDialogFragment target;

  /**
   * Held only so unbind can remove the click listener; the fragment's own tvTelephone field is
   * nulled separately.
   */
  private View telephoneView;

  private View payView;

  private View closeVipView;

  @UiThread
  public VipRechargeDialogFragment_ViewBinding(final VipRechargeDialogFragment target,
      View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is missing from source or the view has the wrong type,
    // so the layout must contain all five ids.
    target.tvGoldBalance = Utils.findRequiredViewAsType(source, R.id.tv_gold_balance, "field 'tvGoldBalance'", TextView.class);
    target.rlvRecharge = Utils.findRequiredViewAsType(source, R.id.rlv_recharge, "field 'rlvRecharge'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_telephone, "field 'tvTelephone' and method 'onViewClicked'");
    target.tvTelephone = Utils.castView(view, R.id.tv_telephone, "field 'tvTelephone'", TextView.class);
    telephoneView = view;
    // All three listeners call the same onViewClicked, which must tell the views apart by id; the
    // debouncing base drops clicks arriving in quick succession.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_pay, "field 'tvPay' and method 'onViewClicked'");
    target.tvPay = Utils.castView(view, R.id.tv_pay, "field 'tvPay'", TextView.class);
    payView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The close icon is bound for clicks only and gets no field on the target.
    view = Utils.findRequiredView(source, R.id.iv_close_vip, "method 'onViewClicked'");
    closeVipView = view;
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
    VipRechargeDialogFragment target = this.target;
    // A second unbind call fails here instead of reaching the already-cleared view references.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvGoldBalance = null;
    target.rlvRecharge = null;
    target.tvTelephone = null;
    target.tvPay = null;

    telephoneView.setOnClickListener(null);
    telephoneView = null;
    payView.setOnClickListener(null);
    payView = null;
    closeVipView.setOnClickListener(null);
    closeVipView = null;
  }
}

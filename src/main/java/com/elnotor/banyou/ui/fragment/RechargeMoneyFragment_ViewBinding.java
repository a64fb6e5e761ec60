/*
 * Binds RechargeMoneyFragment's annotated fields to views in the inflated layout and wires four of
 * them to onViewClicked; unbind reverses every assignment. The constructor runs on the UI thread
 * with the fragment's root view. unbind may be called only once, since a second call finds target
 * null and throws. The four stored view fields exist so unbind can remove the click listeners it
 * added.
 */
package com.elnotor.banyou.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elnotor.banyou.R;
import com.elnotor.banyou.widget.ShiftyTextview;

public class RechargeMoneyFragment_ViewBinding implements Unbinder {
  private RechargeMoneyFragment target;

  private View view2131366661;

  private View view2131366126;

  private View view2131366960;

  private View view2131365698;

  @UiThread
  public RechargeMoneyFragment_ViewBinding(final RechargeMoneyFragment target, View source) {
    // Kept so unbind can later null the fragment's fields.
    this.target = target;

    View view;
    // findRequiredViewAsType fails with the quoted description if the id is missing or the view
    // has another type, so layout and fields must stay in step.
    target.consRechargeMoney = Utils.findRequiredViewAsType(source, R.id.cons_rechargeMoney, "field 'consRechargeMoney'", ConstraintLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_record_recharge, "field 'tvRecordRecharge' and method 'onViewClicked'");
    target.tvRecordRecharge = Utils.castView(view, R.id.tv_record_recharge, "field 'tvRecordRecharge'", TextView.class);
    view2131366661 = view;
    // The debouncing listener drops repeated clicks that arrive in quick succession, then forwards
    // to onViewClicked, which switches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_chongzhi, "field 'tvChongzhi' and method 'onViewClicked'");
    target.tvChongzhi = Utils.castView(view, R.id.tv_chongzhi, "field 'tvChongzhi'", TextView.class);
    view2131366126 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.checkbox = Utils.findRequiredViewAsType(source, R.id.checkbox, "field 'checkbox'", CheckBox.class);
    target.tvAgreement = Utils.findRequiredViewAsType(source, R.id.tv_agreement, "field 'tvAgreement'", TextView.class);
    view = Utils.findRequiredView(source, R.id.txt_recharge, "field 'txtRecharge' and method 'onViewClicked'");
    target.txtRecharge = Utils.castView(view, R.id.txt_recharge, "field 'txtRecharge'", TextView.class);
    view2131366960 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.textIncome = Utils.findRequiredViewAsType(source, R.id.text_income, "field 'textIncome'", TextView.class);
    target.textMoney = Utils.findRequiredViewAsType(source, R.id.text_money, "field 'textMoney'", ShiftyTextview.class);
    view = Utils.findRequiredView(source, R.id.text_consumerDetails, "field 'text_consumerDetails' and method 'onViewClicked'");
    target.text_consumerDetails = Utils.castView(view, R.id.text_consumerDetails, "field 'text_consumerDetails'", TextView.class);
    view2131365698 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mImgBg = Utils.findRequiredViewAsType(source, R.id.img_bg, "field 'mImgBg'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RechargeMoneyFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first so any repeat call hits the exception above.
    this.target = null;

    target.consRechargeMoney = null;
    target.tvRecordRecharge = null;
    target.recyclerview = null;
    target.tvChongzhi = null;
    target.checkbox = null;
    target.tvAgreement = null;
    target.txtRecharge = null;
    target.textIncome = null;
    target.textMoney = null;
    target.text_consumerDetails = null;
    target.mImgBg = null;

    // Removing the listeners means these views no longer hold a reference to the fragment.
    view2131366661.setOnClickListener(null);
    view2131366661 = null;
    view2131366126.setOnClickListener(null);
    view2131366126 = null;
    view2131366960.setOnClickListener(null);
    view2131366960 = null;
    view2131365698.setOnClickListener(null);
    view2131365698 = null;
  }
}

/*
 * Connects RewardGiftDialogFragment's six view fields and its send click to the dialog layout. The
 * constructor finds each view by id, fails on a missing or wrongly typed view, and routes clicks
 * on tv_send to the fragment's onClick through a debouncing listener. It keeps that send view so
 * unbind can detach the listener later. unbind clears the fields, the listener and its fragment
 * reference; a second call throws.
 */
package com.elnotor.banyou.ui.fragment.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elnotor.banyou.R;

public class RewardGiftDialogFragment_ViewBinding implements Unbinder {
  private RewardGiftDialogFragment target;

  /**
   * Holds the send view only so unbind can remove the click listener attached in the constructor.
   */
  private View view2131366710;

  @UiThread
  public RewardGiftDialogFragment_ViewBinding(final RewardGiftDialogFragment target, View source) {
    this.target = target;

    View view;
    target.mGiftIcon = Utils.findRequiredViewAsType(source, R.id.gift_icon, "field 'mGiftIcon'", ImageView.class);
    target.mGiftName = Utils.findRequiredViewAsType(source, R.id.gift_name, "field 'mGiftName'", TextView.class);
    target.mGiftMoney = Utils.findRequiredViewAsType(source, R.id.gift_money, "field 'mGiftMoney'", TextView.class);
    target.mInputSay = Utils.findRequiredViewAsType(source, R.id.input_say, "field 'mInputSay'", EditText.class);
    target.mTextSize = Utils.findRequiredViewAsType(source, R.id.input_textsize, "field 'mTextSize'", TextView.class);
    // The view is looked up untyped first because it serves two roles, the mTvSend field and the
    // click target; castView then checks that it is a TextView.
    view = Utils.findRequiredView(source, R.id.tv_send, "field 'mTvSend' and method 'onClick'");
    target.mTvSend = Utils.castView(view, R.id.tv_send, "field 'mTvSend'", TextView.class);
    view2131366710 = view;
    // DebouncingOnClickListener collapses rapid repeat taps into one, so a quick double tap does
    // not fire giveReward twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    RewardGiftDialogFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mGiftIcon = null;
    target.mGiftName = null;
    target.mGiftMoney = null;
    target.mInputSay = null;
    target.mTextSize = null;
    target.mTvSend = null;

    // Removing the listener stops the view from keeping a reference to the fragment through the
    // anonymous click listener.
    view2131366710.setOnClickListener(null);
    view2131366710 = null;
  }
}

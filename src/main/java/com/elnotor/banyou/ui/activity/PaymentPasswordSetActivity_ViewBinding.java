/*
 * Binds nine views of PaymentPasswordSetActivity to its fields and sends clicks on three of them,
 * img_close_2, tv_getCode and tv_submit, to its onViewClicked. Each clickable view is also kept in
 * a field of this class, because unbind needs it to remove the listener after the activity's own
 * field has been cleared. Unbind may be called only once and throws on a second call.
 */
package com.elnotor.banyou.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elnotor.banyou.R;
import com.elnotor.banyou.view.new_view.TitleBar;

public class PaymentPasswordSetActivity_ViewBinding implements Unbinder {
  private PaymentPasswordSetActivity target;

  /**
   * Kept only so unbind can remove the click listener; the same goes for the two view fields
   * below.
   */
  private View viewImgClose2;

  private View viewTvGetCode;

  private View viewTvSubmit;

  @UiThread
  public PaymentPasswordSetActivity_ViewBinding(PaymentPasswordSetActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PaymentPasswordSetActivity_ViewBinding(final PaymentPasswordSetActivity target,
      View source) {
    this.target = target;

    View view;
    target.tbBar = Utils.findRequiredViewAsType(source, R.id.tb_bar, "field 'tbBar'", TitleBar.class);
    target.ceGetAuthCode = Utils.findRequiredViewAsType(source, R.id.ce_get_auth_code, "field 'ceGetAuthCode'", EditText.class);
    // findRequiredView followed by castView, rather than one typed lookup, keeps the untyped view
    // for the listener and the saved field while still checking its class.
    view = Utils.findRequiredView(source, R.id.img_close_2, "field 'imgClose2' and method 'onViewClicked'");
    target.imgClose2 = Utils.castView(view, R.id.img_close_2, "field 'imgClose2'", ImageView.class);
    viewImgClose2 = view;
    // Clicks pass through ButterKnife's debouncing listener before reaching onViewClicked, which
    // tells the three views apart by ID.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ceRepeatPwd = Utils.findRequiredViewAsType(source, R.id.ce_repeat_pwd, "field 'ceRepeatPwd'", EditText.class);
    // imgClose3 gets no listener here because it is not named in the activity's @OnClick list.
    target.imgClose3 = Utils.findRequiredViewAsType(source, R.id.img_close_3, "field 'imgClose3'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_getCode, "field 'tvGetCode' and method 'onViewClicked'");
    target.tvGetCode = Utils.castView(view, R.id.tv_getCode, "field 'tvGetCode'", TextView.class);
    viewTvGetCode = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.clPhone = Utils.findRequiredViewAsType(source, R.id.cl_phone, "field 'clPhone'", LinearLayout.class);
    target.etCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'etCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_submit, "field 'tvSubmit' and method 'onViewClicked'");
    target.tvSubmit = Utils.castView(view, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
    viewTvSubmit = view;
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
    PaymentPasswordSetActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tbBar = null;
    target.ceGetAuthCode = null;
    target.imgClose2 = null;
    target.ceRepeatPwd = null;
    target.imgClose3 = null;
    target.tvGetCode = null;
    target.clPhone = null;
    target.etCode = null;
    target.tvSubmit = null;

    // Listeners are removed through the saved view references, which still point at the views even
    // though the activity's fields were just nulled.
    viewImgClose2.setOnClickListener(null);
    viewImgClose2 = null;
    viewTvGetCode.setOnClickListener(null);
    viewTvGetCode = null;
    viewTvSubmit.setOnClickListener(null);
    viewTvSubmit = null;
  }
}

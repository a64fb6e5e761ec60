/*
 * Connects a NewGiftVideoDialogFragment to the views inside a given root view. The constructor
 * looks up eight required views by id and stores them in the fragment's fields. Three of those
 * views also get debounced click listeners, and all three forward to the fragment's single onClick
 * method. unbind reverses this by clearing the fragment's fields and detaching the listeners, and
 * it works only once per binding.
 */
package com.elnotor.banyou.ui.fragment.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elnotor.banyou.R;
import com.elnotor.banyou.widget.PileLayout;

public class NewGiftVideoDialogFragment_ViewBinding implements Unbinder {
    private NewGiftVideoDialogFragment target;
    /**
     * The three clickable views are held here so that unbind can remove their click listeners
     * after the fragment's own fields have been set to null.
     */
    private View view2131364518;
    private View view2131365765;
    private View view2131366648;

    @UiThread
    public NewGiftVideoDialogFragment_ViewBinding(final NewGiftVideoDialogFragment target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws if source has no view with this id or if the view is not
        // of the given class; the quoted text names the field in that error message.
        target.mTvVirtualMoney = Utils.findRequiredViewAsType(source, R.id.tv_virtual_money, "field 'mTvVirtualMoney'", TextView.class);
        // Looked up once but used twice: the view is cast into the field and also kept as the
        // listener holder, so the error text names both the field and the method.
        view = Utils.findRequiredView(source, R.id.pile_layout, "field 'mPileLayout' and method 'onClick'");
        target.mPileLayout = Utils.castView(view, R.id.pile_layout, "field 'mPileLayout'", PileLayout.class);
        view2131364518 = view;
        // DebouncingOnClickListener ignores further clicks until the main thread has run its
        // posted re-enable, so a fast double tap reaches onClick only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // All three views share this handler, so the fragment has to tell them apart by
                // the id of v.
                target.onClick(v);
            }
        });
        target.mViewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mViewpager'", ViewPager.class);
        target.mLlDot = Utils.findRequiredViewAsType(source, R.id.ll_dot, "field 'mLlDot'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.text_send, "field 'mTextSend' and method 'onClick'");
        target.mTextSend = Utils.castView(view, R.id.text_send, "field 'mTextSend'", TextView.class);
        view2131365765 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.tv_shape = Utils.findRequiredViewAsType(source, R.id.tv_shape, "field 'tv_shape'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_recharge, "field 'tvRecharge' and method 'onClick'");
        target.tvRecharge = Utils.castView(view, R.id.tv_recharge, "field 'tvRecharge'", TextView.class);
        view2131366648 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.mRlGiftBottom = Utils.findRequiredViewAsType(source, R.id.rl_giftBottom, "field 'mRlGiftBottom'", RelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        NewGiftVideoDialogFragment target = this.target;
        // A second unbind fails here instead of writing to views that have already been released.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTvVirtualMoney = null;
        target.mPileLayout = null;
        target.mViewpager = null;
        target.mLlDot = null;
        target.mTextSend = null;
        target.tv_shape = null;
        target.tvRecharge = null;
        target.mRlGiftBottom = null;

        // Removing the listeners drops the anonymous classes' references to the fragment, so these
        // views no longer keep it reachable.
        view2131364518.setOnClickListener(null);
        view2131364518 = null;
        view2131365765.setOnClickListener(null);
        view2131365765 = null;
        view2131366648.setOnClickListener(null);
        view2131366648 = null;
    }
}

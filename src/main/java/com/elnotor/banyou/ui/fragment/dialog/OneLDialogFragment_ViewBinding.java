/*
 * Fills the gift, gift_o and know fields of OneLDialogFragment from a root view and forwards
 * clicks on know, through a debounced listener, to onViewClicked. unbind clears those fields and
 * the listener, and it throws if it is called a second time.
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

import com.elnotor.banyou.R;

public class OneLDialogFragment_ViewBinding implements Unbinder {
    private OneLDialogFragment target;
    /**
     * Kept so that unbind can detach the listener from the know button.
     */
    private View view2131363786;

    @UiThread
    public OneLDialogFragment_ViewBinding(final OneLDialogFragment target, View source) {
        this.target = target;

        View view;
        target.gift = Utils.findRequiredViewAsType(source, R.id.gift, "field 'gift'", ImageView.class);
        target.gift_o = Utils.findRequiredViewAsType(source, R.id.gift_o, "field 'gift_o'", TextView.class);
        // A missing id or a view of the wrong class throws here, and the quoted field and method
        // names appear in the error message.
        view = Utils.findRequiredView(source, R.id.know, "field 'know' and method 'onViewClicked'");
        target.know = Utils.castView(view, R.id.know, "field 'know'", Button.class);
        view2131363786 = view;
        // Debouncing drops a second tap that arrives before the main thread re-enables clicks, so
        // a quick double tap dismisses only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        OneLDialogFragment target = this.target;
        // The target is cleared on the next line, so any later call fails at this check.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.gift = null;
        target.gift_o = null;
        target.know = null;

        // Clearing the listener releases the anonymous class's hold on the fragment.
        view2131363786.setOnClickListener(null);
        view2131363786 = null;
    }
}

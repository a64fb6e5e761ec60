/*
 * Looks up llTreasuerbody and tvCancle for an OpenTreasuerDialogFragment and routes debounced taps
 * on tvCancle to onViewClicked. Each lookup throws if its id is absent or the view has the wrong
 * class. unbind nulls both fields, removes the listener, and rejects a second call.
 */
package com.elnotor.banyou.ui.fragment.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elnotor.banyou.R;

public class OpenTreasuerDialogFragment_ViewBinding implements Unbinder {
    private OpenTreasuerDialogFragment target;
    /**
     * Held so that unbind can remove the close icon's listener after the fields are cleared.
     */
    private View view2131366116;

    @UiThread
    public OpenTreasuerDialogFragment_ViewBinding(final OpenTreasuerDialogFragment target, View source) {
        this.target = target;

        View view;
        target.llTreasuerbody = Utils.findRequiredViewAsType(source, R.id.ll_treasuerbody, "field 'llTreasuerbody'", LinearLayout.class);
        // The description names both the field and the click method, and it appears in the
        // exception if the id is missing.
        view = Utils.findRequiredView(source, R.id.tv_cancle, "field 'tvCancle' and method 'onViewClicked'");
        target.tvCancle = Utils.castView(view, R.id.tv_cancle, "field 'tvCancle'", ImageView.class);
        view2131366116 = view;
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
        OpenTreasuerDialogFragment target = this.target;
        // The target is cleared right after this check, so calling unbind twice throws instead of
        // touching released views.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.llTreasuerbody = null;
        target.tvCancle = null;

        view2131366116.setOnClickListener(null);
        view2131366116 = null;
    }
}

/*
 * Looks up the four views that PersonConnectVoiceDialog uses: the pull-dismiss root, the hang-up
 * text, the duration text and the circular avatar. It stores them in the dialog's fields, and each
 * lookup throws if its id is missing or the view has another class. No click listeners are
 * attached here, because initView sets the hang-up listener itself. unbind nulls the four fields
 * and throws if it is called a second time.
 */
package com.elnotor.banyou.ui.fragment.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elnotor.banyou.R;
import com.elnotor.banyou.view.PullDismissCommonLinearLayout;

import de.hdodenhof.circleimageview.CircleImageView;

public class PersonConnectVoiceDialog_ViewBinding implements Unbinder {
    private PersonConnectVoiceDialog target;

    @UiThread
    public PersonConnectVoiceDialog_ViewBinding(PersonConnectVoiceDialog target, View source) {
        this.target = target;

        target.mLRootView = Utils.findRequiredViewAsType(source, R.id.l_root_view, "field 'mLRootView'", PullDismissCommonLinearLayout.class);
        target.mTvCallDown = Utils.findRequiredViewAsType(source, R.id.tv_call_down, "field 'mTvCallDown'", TextView.class);
        target.mTvConnectTime = Utils.findRequiredViewAsType(source, R.id.tv_connect_time, "field 'mTvConnectTime'", TextView.class);
        target.mIvHeader = Utils.findRequiredViewAsType(source, R.id.iv_header, "field 'mIvHeader'", CircleImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        PersonConnectVoiceDialog target = this.target;
        // Clearing target on the next line makes any later unbind fail at this check.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mLRootView = null;
        target.mTvCallDown = null;
        target.mTvConnectTime = null;
        target.mIvHeader = null;
    }
}

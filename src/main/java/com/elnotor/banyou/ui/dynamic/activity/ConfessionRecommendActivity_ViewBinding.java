/*
 * Looks up the title bar, tab layout and view pager of a ConfessionRecommendActivity under a root
 * view, casts each one to its field type and assigns it. unbind nulls the same three fields. The
 * one-argument constructor searches the activity's window decor view.
 */
package com.elnotor.banyou.ui.dynamic.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elnotor.banyou.R;
import com.elnotor.banyou.view.new_view.TitleBar;

public class ConfessionRecommendActivity_ViewBinding implements Unbinder {
    private ConfessionRecommendActivity target;

    @UiThread
    public ConfessionRecommendActivity_ViewBinding(ConfessionRecommendActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ConfessionRecommendActivity_ViewBinding(ConfessionRecommendActivity target, View source) {
        this.target = target;

        target.tbBar = Utils.findRequiredViewAsType(source, R.id.tb_bar, "field 'tbBar'", TitleBar.class);
        target.xtConfession = Utils.findRequiredViewAsType(source, R.id.xt_confession, "field 'xtConfession'", TabLayout.class);
        target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ConfessionRecommendActivity target = this.target;
        // A second unbind throws here, since target was set to null by the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing the reference before nulling the fields marks the binding as spent.
        this.target = null;

        target.tbBar = null;
        target.xtConfession = null;
        target.viewpager = null;
    }
}

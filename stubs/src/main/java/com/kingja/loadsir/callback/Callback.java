// Stand-in for LoadSir (com.kingja.loadsir): a state page shown over a target view.
package com.kingja.loadsir.callback;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

public abstract class Callback {
    public interface OnReloadListener {
        void onReload(View v);
    }

    /** The layout of this state page. */
    protected abstract int onCreateView();

    public View getView(Context context, final OnReloadListener listener) {
        View view = LayoutInflater.from(context).inflate(onCreateView(), null);
        view.setOnClickListener(v -> {
            if (!onReloadEvent(context, v) && listener != null) listener.onReload(v);
        });
        return view;
    }

    /** Return true to handle a tap on the page yourself; false reloads. */
    protected boolean onReloadEvent(Context context, View view) {
        return false;
    }
}

// Stand-in for LoadSir (com.kingja.loadsir): the entry point that registers a target view.
package com.kingja.loadsir.core;

import android.view.View;

import com.kingja.loadsir.callback.Callback;

public class LoadSir {
    private static final LoadSir instance = new LoadSir();

    public static LoadSir getDefault() {
        return instance;
    }

    public LoadService register(View target, Callback.OnReloadListener listener) {
        return new LoadService(target, listener);
    }
}

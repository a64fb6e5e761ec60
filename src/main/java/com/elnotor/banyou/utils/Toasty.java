package com.elnotor.banyou.utils;

import android.content.Context;
import android.widget.Toast;

/** Short information toasts; the caller shows them. */
public class Toasty {
    public static Toast info(Context context, CharSequence message) {
        return info(context, message, Toast.LENGTH_SHORT);
    }

    public static Toast info(Context context, CharSequence message, int duration) {
        return Toast.makeText(context, message, duration);
    }
}

package com.star.baselibrary.util;

import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

public final class MyToast {
    private MyToast() {
    }

    public static void show(Context context, String msg) {
        if (context == null || TextUtils.isEmpty(msg)) return;
        Toast.makeText(context.getApplicationContext(), msg, Toast.LENGTH_SHORT).show();
    }
}

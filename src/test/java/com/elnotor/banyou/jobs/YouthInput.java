package com.elnotor.banyou.jobs;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.elnotor.banyou.R;

import org.robolectric.shadows.ShadowToast;

/** Types a code into a screen's VerificationCodeInputView (vt_code) and reads the app's toasts. */
final class YouthInput {
    private YouthInput() {
    }

    static void type(Activity a, String code) {
        find(a.findViewById(R.id.vt_code)).setText(code);
    }

    /** The text of the app's latest toast (MyToast shows it in its own view). */
    static String toast() {
        return ((TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.tv_massage)).getText().toString();
    }

    private static EditText find(View v) {
        if (v instanceof EditText) return (EditText) v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                EditText e = find(((ViewGroup) v).getChildAt(i));
                if (e != null) return e;
            }
        }
        return null;
    }
}

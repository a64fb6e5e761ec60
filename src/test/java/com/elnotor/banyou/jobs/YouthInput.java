package com.elnotor.banyou.jobs;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.elnotor.banyou.R;
import com.elnotor.banyou.ui.activity.MainActivity;

/** Youth mode's steps: typing a code into the four-box input, and turning youth mode on from the settings. */
final class YouthInput {
    private YouthInput() {
    }

    static void type(Activity a, String code) {
        find(a.findViewById(R.id.vt_code)).setText(code);
    }

    /** From the Mine tab's settings: the intro, then the password twice; answers the screen left (the main screen). */
    static void turnOn(MainActivity main, String password) throws Exception {
        Activity set = MineSteps.menu(main, R.id.ll_mineSetting);
        MineSteps.tap(set, "青少年模式");
        Activity intro = MineSteps.next(set);
        intro.findViewById(R.id.btn_sure).performClick();
        Activity first = MineSteps.next(intro);
        type(first, password);
        first.findViewById(R.id.btn_sure).performClick();
        Activity sure = MineSteps.next(first);
        type(sure, password);
        sure.findViewById(R.id.btn_sure).performClick();
        MineSteps.await(sure::isFinishing);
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

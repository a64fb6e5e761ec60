package com.elnotor.banyou.jobs;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.elnotor.banyou.R;
import com.elnotor.banyou.ui.activity.MainActivity;

/** Youth mode's steps: typing a code into the four-box input, turning youth mode on from the settings and off again. */
final class YouthInput {
    private YouthInput() {
    }

    /** The text of the app's latest toast. */
    static String toast() {
        return MineSteps.toast();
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
        // the main screen the password screen brings back is the one the user is on
        MineSteps.drain(sure);
        MineSteps.drain(main);
    }

    /** From the main screen's youth bar: the close screen takes the password and youth mode is off again. */
    static void turnOff(MainActivity main, String password) throws Exception {
        MineSteps.drain(main);
        main.findViewById(R.id.tv_main_pager_youth).performClick();
        Activity close = MineSteps.next(main);
        type(close, password);
        close.findViewById(R.id.btn_sure).performClick();
        MineSteps.await(close::isFinishing);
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

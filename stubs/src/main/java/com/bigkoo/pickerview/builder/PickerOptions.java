// Stand-in for Android-PickerView 4.1 (com.bigkoo.pickerview): the settings the builders collect.
package com.bigkoo.pickerview.builder;

import android.content.Context;
import android.graphics.Color;

import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;

public class PickerOptions {
    public final Context context;
    public OnTimeSelectListener timeSelectListener;
    public OnOptionsSelectListener optionsSelectListener;
    public boolean[] type = {true, true, true, false, false, false};
    public String[] labels = {"", "", "", "", "", ""};
    public String textCancel = "取消", textSubmit = "确定", textTitle = "";
    public int colorCancel = 0xFF057DFF, colorSubmit = 0xFF057DFF;
    public int textSizeContent = 18, textSizeTitle = 18;
    public int textColorCenter = Color.BLACK;
    public boolean cancelable = true;
    public int option1, option2, option3;

    PickerOptions(Context context) {
        this.context = context;
    }
}

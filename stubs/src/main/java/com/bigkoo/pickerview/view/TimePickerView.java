// Stand-in for Android-PickerView 4.1 (com.bigkoo.pickerview): a date/time picker.
package com.bigkoo.pickerview.view;

import android.view.View;
import android.widget.NumberPicker;

import com.bigkoo.pickerview.builder.PickerOptions;

import java.util.Calendar;

/** One wheel per shown field (year, month, day, hour, minute, second), set to now. */
public class TimePickerView extends BasePickerView {
    private static final int[] FIELDS = {Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH,
            Calendar.HOUR_OF_DAY, Calendar.MINUTE, Calendar.SECOND};
    private final NumberPicker[] pickers = new NumberPicker[6];

    public TimePickerView(PickerOptions options) {
        super(options);
        Calendar now = Calendar.getInstance();
        for (int i = 0; i < 6; i++) {
            if (!options.type[i]) continue;
            NumberPicker p = addWheel(options.labels[i]);
            int value = now.get(FIELDS[i]);
            if (i == 0) {
                p.setMinValue(1900);
                p.setMaxValue(2100);
            } else if (i == 1) {
                p.setMinValue(1);
                p.setMaxValue(12);
                value++;
            } else {
                p.setMinValue(i == 2 ? 1 : 0);
                p.setMaxValue(now.getActualMaximum(FIELDS[i]));
            }
            p.setValue(value);
            p.setOnValueChangedListener((picker, o, n) -> fitDays());
            pickers[i] = p;
        }
        fitDays();
    }

    private Calendar selected() {
        Calendar c = Calendar.getInstance();
        c.set(Calendar.MILLISECOND, 0);
        c.set(Calendar.DAY_OF_MONTH, 1);
        for (int i = 0; i < 6; i++) {
            if (pickers[i] != null && i != 2) c.set(FIELDS[i], pickers[i].getValue() - (i == 1 ? 1 : 0));
        }
        return c;
    }

    /** The day wheel ends at the last day of the chosen month. */
    private void fitDays() {
        if (pickers[2] == null) return;
        pickers[2].setMaxValue(selected().getActualMaximum(Calendar.DAY_OF_MONTH));
    }

    @Override
    protected void returnData(View submit) {
        Calendar c = selected();
        if (pickers[2] != null) c.set(Calendar.DAY_OF_MONTH, pickers[2].getValue());
        if (options.timeSelectListener != null) options.timeSelectListener.onTimeSelect(c.getTime(), submit);
    }
}

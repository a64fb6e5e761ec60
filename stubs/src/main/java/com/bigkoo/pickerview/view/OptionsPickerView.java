// Stand-in for Android-PickerView 4.1 (com.bigkoo.pickerview): a picker of up to three linked lists.
package com.bigkoo.pickerview.view;

import android.view.View;
import android.widget.NumberPicker;

import com.bigkoo.pickerview.builder.PickerOptions;

import java.util.List;

/** The second wheel lists the options under the first choice, the third those under the second. */
public class OptionsPickerView<T> extends BasePickerView {
    private final NumberPicker wheel1, wheel2, wheel3;
    private List<T> items1;
    private List<List<T>> items2;
    private List<List<List<T>>> items3;

    public OptionsPickerView(PickerOptions options) {
        super(options);
        wheel1 = addWheel(null);
        wheel2 = addWheel(null);
        wheel3 = addWheel(null);
        wheel1.setOnValueChangedListener((p, o, n) -> refill(n, 0, 0));
        wheel2.setOnValueChangedListener((p, o, n) -> refill(wheel1.getValue(), n, 0));
    }

    public void setPicker(List<T> options1Items, List<List<T>> options2Items, List<List<List<T>>> options3Items) {
        items1 = options1Items;
        items2 = options2Items;
        items3 = options3Items;
        refill(options.option1, options.option2, options.option3);
    }

    private void refill(int o1, int o2, int o3) {
        fill(wheel1, items1, o1);
        fill(wheel2, items2 == null || o1 >= items2.size() ? null : items2.get(o1), o2);
        List<List<T>> third = items3 == null || o1 >= items3.size() ? null : items3.get(o1);
        fill(wheel3, third == null || o2 >= third.size() ? null : third.get(o2), o3);
    }

    private static void fill(NumberPicker wheel, List<?> items, int selected) {
        int n = items == null ? 0 : items.size();
        wheel.setVisibility(n == 0 ? View.GONE : View.VISIBLE);
        wheel.setDisplayedValues(null);
        wheel.setMinValue(0);
        wheel.setMaxValue(Math.max(0, n - 1));
        if (n > 0) {
            String[] names = new String[n];
            for (int i = 0; i < n; i++) names[i] = String.valueOf(items.get(i));
            wheel.setDisplayedValues(names);
        }
        wheel.setValue(Math.max(0, Math.min(selected, n - 1)));
    }

    @Override
    protected void returnData(View submit) {
        if (options.optionsSelectListener != null) {
            options.optionsSelectListener.onOptionsSelect(wheel1.getValue(), wheel2.getValue(), wheel3.getValue(), submit);
        }
    }
}

// Stand-in for wheel-view (jsc.kit.wheel): WheelView, a one-column picker. It shows the selected item's text;
// a tap moves the selection to the next item (wrapping round), in place of the library's scrolling wheel.
package jsc.kit.wheel.base;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;

public class WheelView extends TextView {
    private IWheel[] items = new IWheel[0];
    private int selectedIndex;

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
        setOnClickListener(v -> setSelectedIndex(items.length == 0 ? 0 : (selectedIndex + 1) % items.length));
    }

    public void setItems(IWheel[] items) {
        this.items = items == null ? new IWheel[0] : items;
        setSelectedIndex(0);
    }

    private void setSelectedIndex(int index) {
        selectedIndex = index;
        setText(getSelectText());
    }

    /** The text of the selected item, "" when there are no items. */
    public String getSelectText() {
        return selectedIndex < items.length ? items[selectedIndex].getShowText() : "";
    }
}

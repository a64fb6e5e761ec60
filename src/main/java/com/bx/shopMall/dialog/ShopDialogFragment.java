package com.bx.shopMall.dialog;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Base of the shop's sheets. show(manager, tag, bottom) shows it full width, at the bottom of the
 * screen when bottom is true, else centred.
 */
public class ShopDialogFragment extends DialogFragment {
    private boolean bottom;

    public void show(FragmentManager manager, String tag, boolean bottom) {
        this.bottom = bottom;
        show(manager, tag);
    }

    @Override
    public void onStart() {
        super.onStart();
        Window window = getDialog() == null ? null : getDialog().getWindow();
        if (window == null) return;
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        window.setGravity(bottom ? Gravity.BOTTOM : Gravity.CENTER);
    }

    /** A white vertical panel. */
    protected static LinearLayout panel(Context context) {
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);
        return root;
    }

    /** A row of text, 48dp high; title rows are bold and centred. */
    protected static TextView row(Context context, CharSequence text, boolean title) {
        TextView tv = new TextView(context);
        tv.setText(text);
        tv.setTextSize(title ? 17 : 15);
        tv.setTextColor(title ? Color.BLACK : Color.DKGRAY);
        tv.setGravity(title ? Gravity.CENTER : Gravity.CENTER_VERTICAL);
        if (title) tv.getPaint().setFakeBoldText(true);
        int pad = (int) (16 * context.getResources().getDisplayMetrics().density);
        tv.setPadding(pad, 0, pad, 0);
        tv.setMinHeight(pad * 3);
        return tv;
    }
}

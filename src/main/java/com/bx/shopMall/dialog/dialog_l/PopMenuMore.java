package com.bx.shopMall.dialog.dialog_l;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.bx.shopMall.bean.HomeCategoryBean;

import java.util.List;

/**
 * Drop-down of all home categories, four to a row. Tapping one reports it (with its index in the
 * list given to addItem) and closes the menu; any close is reported to the dismiss listener.
 */
public class PopMenuMore extends PopupWindow {
    private final Context context;
    private final GridLayout grid;
    private OnItemSelectedListener onItemSelectedListener;
    private OnDismissSelectedListener dismissSelectedListener;

    public interface OnItemSelectedListener {
        void selected(View view, HomeCategoryBean titleBean, int position);
    }

    public interface OnDismissSelectedListener {
        void dismissListener();
    }

    public PopMenuMore(Context context) {
        super(context);
        this.context = context;
        grid = new GridLayout(context);
        grid.setColumnCount(4);
        grid.setBackgroundColor(Color.WHITE);
        setContentView(grid);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        setOutsideTouchable(true);
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setOnDismissListener(() -> {
            if (dismissSelectedListener != null) dismissSelectedListener.dismissListener();
        });
    }

    public void addItem(List<HomeCategoryBean> items) {
        int pad = (int) (12 * context.getResources().getDisplayMetrics().density);
        for (int i = 0; i < items.size(); i++) {
            HomeCategoryBean bean = items.get(i);
            int position = i;
            TextView tv = new TextView(context);
            tv.setText(bean.getCategory_name());
            tv.setGravity(Gravity.CENTER);
            tv.setPadding(pad, pad, pad, pad);
            GridLayout.LayoutParams lp = new GridLayout.LayoutParams(GridLayout.spec(GridLayout.UNDEFINED),
                    GridLayout.spec(GridLayout.UNDEFINED, 1f));
            lp.width = 0;
            tv.setOnClickListener(v -> {
                if (onItemSelectedListener != null) onItemSelectedListener.selected(v, bean, position);
                dismiss();
            });
            grid.addView(tv, lp);
        }
    }

    public void setOnItemSelectedListener(OnItemSelectedListener listener) {
        this.onItemSelectedListener = listener;
    }

    public void setDismissSelectedListener(OnDismissSelectedListener listener) {
        this.dismissSelectedListener = listener;
    }
}

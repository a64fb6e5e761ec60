package com.star.baselibrary.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A title, a message and the cancel / confirm buttons. A button closes the dialog, then tells the listener.
 */
public final class MessageDialog {

    public interface OnListener {
        void onConfirm(Dialog dialog);

        void onCancel(Dialog dialog);
    }

    public static final class Builder {
        private final Context context;
        private final BaseDialog dialog;
        private final TextView title;
        private final TextView message;
        private final TextView cancel;
        private final TextView confirm;
        private OnListener listener;

        public Builder(Context context) {
            this.context = context;
            dialog = new BaseDialog(context);
            LinearLayout root = new LinearLayout(context);
            root.setOrientation(LinearLayout.VERTICAL);
            root.setMinimumWidth(dp(280));
            GradientDrawable bg = new GradientDrawable();
            bg.setColor(Color.WHITE);
            bg.setCornerRadius(dp(8));
            root.setBackground(bg);
            title = text(18, Color.BLACK);
            message = text(15, Color.DKGRAY);
            root.addView(title);
            root.addView(message);
            LinearLayout buttons = new LinearLayout(context);
            cancel = text(16, Color.GRAY);
            confirm = text(16, Color.BLACK);
            cancel.setText("取消");
            confirm.setText("确定");
            LinearLayout.LayoutParams half = new LinearLayout.LayoutParams(0, dp(48), 1);
            buttons.addView(cancel, half);
            buttons.addView(confirm, new LinearLayout.LayoutParams(half));
            root.addView(buttons);
            cancel.setOnClickListener(v -> {
                dialog.dismiss();
                if (listener != null) listener.onCancel(dialog);
            });
            confirm.setOnClickListener(v -> {
                dialog.dismiss();
                if (listener != null) listener.onConfirm(dialog);
            });
            dialog.setContentView(root);
        }

        private int dp(float dp) {
            return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics());
        }

        private TextView text(int sp, int color) {
            TextView tv = new TextView(context);
            tv.setGravity(Gravity.CENTER);
            tv.setTextSize(sp);
            tv.setTextColor(color);
            tv.setPadding(dp(16), dp(12), dp(16), dp(12));
            return tv;
        }

        /** An empty title hides the title line. */
        public Builder setTitle(CharSequence text) {
            title.setText(text);
            title.setVisibility(TextUtils.isEmpty(text) ? View.GONE : View.VISIBLE);
            return this;
        }

        public Builder setMessage(CharSequence text) {
            message.setText(text);
            return this;
        }

        public Builder setMessageSize(int sp) {
            message.setTextSize(sp);
            return this;
        }

        public Builder setMessageColor(String color) {
            message.setTextColor(Color.parseColor(color));
            return this;
        }

        public Builder setConfirm(CharSequence text) {
            confirm.setText(text);
            return this;
        }

        public Builder setConfirmColor(int color) {
            confirm.setTextColor(color);
            return this;
        }

        /** An empty text hides the cancel button. */
        public Builder setCancel(CharSequence text) {
            cancel.setText(text);
            cancel.setVisibility(TextUtils.isEmpty(text) ? View.GONE : View.VISIBLE);
            return this;
        }

        public Builder setCancelColor(int color) {
            cancel.setTextColor(color);
            return this;
        }

        public Builder setCancelable(boolean cancelable) {
            dialog.setCancelable(cancelable);
            return this;
        }

        public Builder setListener(OnListener listener) {
            this.listener = listener;
            return this;
        }

        public BaseDialog show() {
            dialog.show();
            return dialog;
        }
    }
}

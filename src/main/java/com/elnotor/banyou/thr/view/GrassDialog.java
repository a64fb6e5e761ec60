/*
 * Builds a styled alert dialog from an inflated layout with optional positive and negative text
 * buttons and an optional replacement content view. The nested Builder collects texts, listeners
 * and the content view through chained setters. create() then applies them in one pass: it
 * inflates the layout, sizes it to the display width, hides any button whose text was never set,
 * wires click listeners that hand the dialog and a button code back to the caller, and swaps in
 * the content view. The dialog is returned unshown, so callers must show it themselves, and a
 * button click does not dismiss it unless the listener does.
 */
package com.elnotor.banyou.thr.view;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.elnotor.banyou.R;

public class GrassDialog extends AlertDialog {


    public GrassDialog(Context context) {
        super(context);
    }

    public GrassDialog(Context context, int themeResId) {
        super(context, themeResId);
    }


    /**
     * Setters may be called in any order and repeatedly; the last call for each button wins, and
     * nothing is read until create().
     */
    public static class Builder {
        private Context context;
        private View contentView;
        private String positiveButtonText;
        private String negativeButtonText;
        private DialogInterface.OnClickListener positiveButtonClickListener;
        private DialogInterface.OnClickListener negativeButtonClickListener;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setContentView(View v) {
            this.contentView = v;
            return this;
        }

        public Builder setPositiveButton(int positiveButtonText, DialogInterface.OnClickListener listener) {
            this.positiveButtonText = (String) context.getText(positiveButtonText);
            this.positiveButtonClickListener = listener;
            return this;
        }

        public Builder setPositiveButton(String positiveButtonText, DialogInterface.OnClickListener listener) {
            this.positiveButtonText = positiveButtonText;
            this.positiveButtonClickListener = listener;
            return this;
        }


        public Builder setNegativeButton(int negativeButtonText, DialogInterface.OnClickListener listener) {
            this.negativeButtonText = (String) context.getText(negativeButtonText);
            this.negativeButtonClickListener = listener;
            return this;
        }

        public Builder setNegativeButton(String buttonText, DialogInterface.OnClickListener listener) {
            this.negativeButtonText = buttonText;
            this.negativeButtonClickListener = listener;
            return this;
        }

        public GrassDialog create() {
            LayoutInflater inflater = (LayoutInflater) context.getSystemService
                    (Context.LAYOUT_INFLATER_SERVICE);
            final GrassDialog dialog = new GrassDialog(context, R.style.GrassDialog);
            View layout = inflater.inflate(R.layout.dialog_grass, null);

            WindowManager wm = (WindowManager) context.getSystemService(
                    Context.WINDOW_SERVICE);

            // Width and height of the default display in pixels; the width sizes the dialog
            // content, and both size an added content view.
            int width = wm.getDefaultDisplay().getWidth();
            int height = wm.getDefaultDisplay().getHeight();
            dialog.addContentView(layout, new LinearLayout.LayoutParams(width, LinearLayout.LayoutParams.WRAP_CONTENT));
            // A button whose setter was never called is set to GONE, so it takes no space in the
            // layout.
            if (null != positiveButtonText) {
                ((TextView) layout.findViewById(R.id.positiveTextView)).setText(positiveButtonText);
                if (positiveButtonClickListener != null) {
                    ((TextView) layout.findViewById(R.id.positiveTextView)).setOnClickListener(new View.OnClickListener() {
                        public void onClick(View v) {
                            // Passes the dialog itself and the standard positive button code, so
                            // one listener can tell the buttons apart and dismiss the dialog.
                            positiveButtonClickListener.onClick(dialog, BUTTON_POSITIVE);
                        }
                    });
                }
            } else {
                layout.findViewById(R.id.positiveTextView).setVisibility(View.GONE);
            }
            if (null != negativeButtonText) {
                ((TextView) layout.findViewById(R.id.negativeTextView)).setText(negativeButtonText);
                if (negativeButtonClickListener != null) {
                    ((TextView) layout.findViewById(R.id.negativeTextView)).setOnClickListener(new View.OnClickListener() {
                        public void onClick(View v) {
                            negativeButtonClickListener.onClick(dialog, BUTTON_NEGATIVE);
                        }
                    });
                }
            } else {
                layout.findViewById(R.id.negativeTextView).setVisibility(View.GONE);
            }
            // Any views already in the content container are removed first, and the new view is
            // sized to the full display width and height.
            if (null != contentView) {
                ((LinearLayout) layout.findViewById(R.id.content)).removeAllViews();
                ((LinearLayout) layout.findViewById(R.id.content)).addView(contentView, new LinearLayout.LayoutParams(width, height));
            }
            dialog.setContentView(layout);
            return dialog;
        }
    }


}

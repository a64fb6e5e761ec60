package com.star.baselibrary.dialog;

import android.support.v4.app.DialogFragment;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.TextView;

/**
 * Home of the Builder that wraps a ready content view in a BaseDialog.
 */
public class BaseDialogFragment extends DialogFragment {

    public static class Builder {
        private final BaseDialog dialog;
        private View contentView;

        public Builder(AppCompatActivity activity) {
            dialog = new BaseDialog(activity);
        }

        public Builder setCancelable(boolean cancelable) {
            dialog.setCancelable(cancelable);
            return this;
        }

        public Builder setContentView(View view) {
            contentView = view;
            dialog.setContentView(view);
            return this;
        }

        /** Sets the text of a TextView of the content view; call after setContentView. */
        public Builder setText(int id, CharSequence text) {
            ((TextView) contentView.findViewById(id)).setText(text);
            return this;
        }

        public BaseDialog create() {
            return dialog;
        }
    }
}

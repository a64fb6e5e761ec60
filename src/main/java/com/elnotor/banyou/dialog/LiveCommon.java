package com.elnotor.banyou.dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.TextView;

import com.elnotor.banyou.R;
import com.elnotor.banyou.listener.DialogInterface;

/**
 * Dialogs of the start-live screen.
 */
public class LiveCommon {

    /**
     * An input dialog for a room type's value (level, ticket price, price per minute). The field
     * starts with typeVal when the current type is the last confirmed one (endType), so a value
     * set before can be edited. Neither button closes the dialog by itself: "sure" goes to
     * determineDialog, "cancel" and the back key go to cancelDialog, and the listener dismisses.
     */
    public static void showInputContentDialog(Context context, String title, String type, String endType,
                                                String typeVal, String content, DialogInterface listener) {
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_live_input_content, null);
        Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(view);
        dialog.setCanceledOnTouchOutside(false);
        ((TextView) view.findViewById(R.id.tv_title)).setText(title);
        ((TextView) view.findViewById(R.id.tv_content)).setText(content);
        EditText etInput = view.findViewById(R.id.et_input);
        if (TextUtils.equals(type, endType) && !TextUtils.isEmpty(typeVal)) {
            etInput.setText(typeVal);
            etInput.setSelection(typeVal.length());
        }
        view.findViewById(R.id.tv_cancel).setOnClickListener(v -> listener.cancelDialog(v, dialog));
        view.findViewById(R.id.tv_sure).setOnClickListener(v -> listener.determineDialog(v, dialog));
        dialog.setOnCancelListener(d -> listener.cancelDialog(null, dialog));
        dialog.show();
    }
}

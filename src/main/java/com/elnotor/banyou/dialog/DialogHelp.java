package com.elnotor.banyou.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;

import com.elnotor.banyou.R;

/**
 * Builders of the plain message and confirm dialogs of the live rooms; callers set cancelable, create and show.
 */
public class DialogHelp {

    public static AlertDialog.Builder getMessageDialog(Context context, String message, DialogInterface.OnClickListener onClickListener) {
        return new AlertDialog.Builder(context).setMessage(message).setPositiveButton(R.string.home_my_infor_confirm, onClickListener);
    }

    public static AlertDialog.Builder getConfirmDialog(Context context, String message, DialogInterface.OnClickListener onOkClickListener, DialogInterface.OnClickListener onCancelClickListener) {
        return getMessageDialog(context, message, onOkClickListener).setNegativeButton(R.string.home_my_infor_cancel, onCancelClickListener);
    }
}

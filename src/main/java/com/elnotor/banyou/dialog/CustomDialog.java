package com.elnotor.banyou.dialog;

import android.content.Context;
import android.support.v7.app.AppCompatActivity;

/**
 * The two-button prompt (title, a content line, cancel and sure) that the start-live screens show
 * while gift resources are still downloading. It is UniversalChoiceDialog, which has the same
 * onCustomDialogListener, taken from any activity context.
 */
public class CustomDialog extends UniversalChoiceDialog {

    public CustomDialog(Context context, String title, String cancel, String sure) {
        super((AppCompatActivity) context, title, cancel, sure);
    }
}

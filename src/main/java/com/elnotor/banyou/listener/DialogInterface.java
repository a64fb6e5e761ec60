package com.elnotor.banyou.listener;

import android.app.Dialog;
import android.view.View;

/** The confirm and cancel buttons of an input dialog. */
public interface DialogInterface {
    void determineDialog(View view, Dialog dialog);

    void cancelDialog(View view, Dialog dialog);
}

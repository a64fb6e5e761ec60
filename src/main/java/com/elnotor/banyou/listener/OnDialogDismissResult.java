package com.elnotor.banyou.listener;

public interface OnDialogDismissResult {
    void onDismiss();
}

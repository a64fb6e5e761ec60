package com.elnotor.banyou.listener;

import android.app.Activity;

/** The keyboard watcher of the comment dialogs; see utils.SoftKeyBoardListener. */
public class SoftKeyBoardListener extends com.elnotor.banyou.utils.SoftKeyBoardListener {
    public SoftKeyBoardListener(Activity activity) {
        super(activity);
    }
}

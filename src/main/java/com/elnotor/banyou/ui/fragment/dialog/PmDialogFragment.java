package com.elnotor.banyou.ui.fragment.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.elnotor.banyou.R;
import com.elnotor.banyou.base.BaseDialogFragment;
import com.elnotor.banyou.dialog.DialogHelp;

/**
 * The private messages window of a live room. Opening it reads the messages, so the unread count given back
 * to the room is 0.
 */
public class PmDialogFragment extends BaseDialogFragment {
    private OnMsgCountListener msgCountListener;

    public interface OnMsgCountListener {
        void onMsgCount(int count);
    }

    public void setMsg(OnMsgCountListener listener) {
        this.msgCountListener = listener;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        if (msgCountListener != null) msgCountListener.onMsgCount(0);
        return DialogHelp.getMessageDialog(getActivity(), getString(R.string.app_live_pm_empty), null)
                .setTitle(R.string.app_live_pm_title).create();
    }
}

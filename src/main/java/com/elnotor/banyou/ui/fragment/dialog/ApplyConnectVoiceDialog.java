package com.elnotor.banyou.ui.fragment.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.elnotor.banyou.R;
import com.elnotor.banyou.base.BaseDialogFragment;
import com.elnotor.banyou.dialog.DialogHelp;

/**
 * Asks the viewer to confirm a link-mic request to the anchor; confirming calls the connect listener.
 */
public class ApplyConnectVoiceDialog extends BaseDialogFragment {
    private ConnectListener connectListener;

    public interface ConnectListener {
        void onConnect();
    }

    public void setConnectListener(ConnectListener connectListener) {
        this.connectListener = connectListener;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        return DialogHelp.getConfirmDialog(getActivity(), getString(R.string.app_live_apply_connect_mic), (d, w) -> {
            if (connectListener != null) connectListener.onConnect();
        }, null).create();
    }
}

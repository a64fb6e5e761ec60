package com.elnotor.banyou.ui.fragment.dialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.support.annotation.NonNull;

import com.elnotor.banyou.R;
import com.elnotor.banyou.base.BaseDialogFragment;
import com.elnotor.banyou.entity.response.socket.RefreshReplyLinkmicMsg;

/** The anchor's list of link-mic applications: its title counts the applicants and follows the socket's refreshes. */
public class DetailConnectVoiceDialog extends BaseDialogFragment {
    private int total;

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return new AlertDialog.Builder(getActivity()).setTitle(getString(R.string.anchor_link_mic_applies, total)).create();
    }

    public void refreshManagerTitle(RefreshReplyLinkmicMsg.RefreshReplyLinkmic.LinkMicData data) {
        total = data.getReply_total();
        if (getDialog() != null) getDialog().setTitle(getString(R.string.anchor_link_mic_applies, total));
    }
}

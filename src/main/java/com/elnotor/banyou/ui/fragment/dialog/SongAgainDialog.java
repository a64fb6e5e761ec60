package com.elnotor.banyou.ui.fragment.dialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.support.annotation.NonNull;

import com.elnotor.banyou.R;
import com.elnotor.banyou.base.BaseDialogFragment;

/**
 * Asks the singing anchor to confirm: type 0 sings the song again, type 1 ends it. Confirming calls the
 * AgainListener, which also closes the dialog.
 */
public class SongAgainDialog extends BaseDialogFragment {

    public interface AgainListener {
        void onAgain();
    }

    private AgainListener againListener;

    public void setAgainListener(AgainListener againListener) {
        this.againListener = againListener;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        int type = getArguments() == null ? 0 : getArguments().getInt("type");
        return new AlertDialog.Builder(getActivity())
                .setMessage(type == 1 ? R.string.anchor_song_end : R.string.anchor_song_again)
                .setPositiveButton(R.string.home_my_infor_confirm, (d, w) -> {
                    if (againListener != null) againListener.onAgain();
                })
                .setNegativeButton(R.string.home_my_infor_cancel, null)
                .create();
    }
}

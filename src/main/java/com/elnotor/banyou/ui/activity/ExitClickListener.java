/*
 * Dialog button action that stops the fragment's player and finishes its host activity; the
 * payment confirm dialog uses it.
 */
package com.elnotor.banyou.ui.activity;

import android.content.DialogInterface;

class ExitClickListener implements DialogInterface.OnClickListener {
    final ChatMessageHandler handler;

    ExitClickListener(ChatMessageHandler o) {
        handler = o;
    }

    @Override
    public void onClick(DialogInterface arg0, int arg1) {
        handler.fragment.videoPlayerEnd();
        handler.fragment.getActivity().finish();
    }
}

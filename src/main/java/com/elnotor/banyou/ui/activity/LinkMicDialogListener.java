/*
 * Handles the answer to a link-mic invitation dialog. Confirming sends allowConnect and cancelling
 * sends denyConnect over the activity's chat service, each with the anchor uid, the room id and
 * this invitation's link mic id.
 */
package com.elnotor.banyou.ui.activity;

import android.app.Dialog;

import com.elnotor.banyou.entity.response.socket.InviteLinkMicMsg;
import com.star.baselibrary.dialog.MessageDialog;

class LinkMicDialogListener implements MessageDialog.OnListener {
      final VideoPlayerActivityHandler handler;
      final InviteLinkMicMsg.InviteLinkMic data ;
      LinkMicDialogListener(VideoPlayerActivityHandler handler
                            ,InviteLinkMicMsg.InviteLinkMic data){
          this.handler = handler;
          this.data = data;
      }

        @Override
        public void onConfirm(Dialog dialog) {
            // With no chat service, the button sends nothing, so this client gives no reply to the
            // invitation.
            if (handler.activity.wsChatService != null) {
                handler.activity.wsChatService.allowConnect(handler.activity.anchorUid,handler.activity.roomId,data.getLink_mic_data().getLink_mic_id());
            }

        }

        @Override
        public void onCancel(Dialog dialog) {
            if (handler.activity.wsChatService != null) {
                handler.activity.wsChatService.denyConnect(handler.activity.anchorUid,handler.activity.roomId,data.getLink_mic_data().getLink_mic_id());
            }
        }
    }

/*
 * Wraps two fragment actions in runtime permission checks: each action runs at once when its whole
 * permission set is held, and otherwise a request goes out under its own code. The fragment's
 * permission results must be handed to onRequestPermissionsResult, which uses that code to call
 * the action or a denial callback. Only the connect-voice path can first show a rationale holding
 * a pending request.
 */
package com.elnotor.banyou.ui.activity;

import java.lang.ref.WeakReference;

import permissions.dispatcher.PermissionRequest;
import permissions.dispatcher.PermissionUtils;

final class VideoPlayerFragmentPermissionsDispatcher {
    private static final int REQUEST_APPLYCONNECTVOICE = 25;
    
    private static final String[] PERMISSION_APPLYCONNECTVOICE = new String[] {"android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_PHONE_STATE", "android.permission.CAMERA", "android.permission.RECORD_AUDIO"};
    
    private static final int REQUEST_STARTRECORDBYLIVE = 26;
    
    private static final String[] PERMISSION_STARTRECORDBYLIVE = new String[] {"android.permission.READ_PHONE_STATE", "android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.RECORD_AUDIO"};
    
    private VideoPlayerFragmentPermissionsDispatcher() {
    }
    
    /**
     * Recording needs all four permissions; with any missing it asks for the whole set with no
     * rationale step, and a refusal gets no callback.
     */
    static void startRecordByLiveWithPermissionCheck(VideoPlayerFragment target) {
        if (PermissionUtils.hasSelfPermissions(target.getActivity(), PERMISSION_STARTRECORDBYLIVE)) {
            target.startRecordByLive();
        } else {
            target.requestPermissions(PERMISSION_STARTRECORDBYLIVE, REQUEST_STARTRECORDBYLIVE);
        }
    }
    
    static void applyConnectVoiceWithPermissionCheck(VideoPlayerFragment target) {
        if (PermissionUtils.hasSelfPermissions(target.getActivity(), PERMISSION_APPLYCONNECTVOICE)) {
            target.applyConnectVoice();
        } else {
            // When the system advises a rationale, showRationaleForCamera gets a request object
            // whose proceed asks again and whose cancel reports denial; otherwise the request goes
            // out directly.
            if (PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_APPLYCONNECTVOICE)) {
                target.showRationaleForCamera(new VideoPlayerFragmentApplyConnectVoicePermissionRequest(target));
            } else {
                target.requestPermissions(PERMISSION_APPLYCONNECTVOICE, REQUEST_APPLYCONNECTVOICE);
            }
        }
    }
    
    static void onRequestPermissionsResult(VideoPlayerFragment target, int requestCode, int[] grantResults) {
        switch (requestCode) {
            case REQUEST_APPLYCONNECTVOICE:
            // A refusal with the rationale no longer advised, as after the user chooses not to be
            // asked again, leads to showNotAskForStartLive; any other refusal leads to
            // showDeniedByCamera.
            if (PermissionUtils.verifyPermissions(grantResults)) {
                target.applyConnectVoice();
            } else if (!PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_APPLYCONNECTVOICE)) {
                target.showNotAskForStartLive();
            } else {
                target.showDeniedByCamera();
            }
            break;
            case REQUEST_STARTRECORDBYLIVE:
            if (PermissionUtils.verifyPermissions(grantResults)) {
                target.startRecordByLive();
            }
            break;
            default:
            break;
        }
    }
    
    private static final class VideoPlayerFragmentApplyConnectVoicePermissionRequest implements PermissionRequest {
        /**
         * The weak reference keeps a pending rationale from holding on to the fragment; once it
         * has been collected, proceed and cancel do nothing.
         */
        private final WeakReference<VideoPlayerFragment> weakTarget;
        
        private VideoPlayerFragmentApplyConnectVoicePermissionRequest(VideoPlayerFragment target) {
            this.weakTarget = new WeakReference<VideoPlayerFragment>(target);
        }
        
        @Override
        public void proceed() {
            VideoPlayerFragment target = weakTarget.get();
            if (target == null) return;
            target.requestPermissions(PERMISSION_APPLYCONNECTVOICE, REQUEST_APPLYCONNECTVOICE);
        }
        
        @Override
        public void cancel() {
            VideoPlayerFragment target = weakTarget.get();
            if (target == null) return;
            target.showDeniedByCamera();
        }
    }
}

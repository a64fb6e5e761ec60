package com.elnotor.banyou.ui.activity;

import android.Manifest;
import android.support.v4.app.ActivityCompat;

import permissions.dispatcher.PermissionUtils;

/** What PermissionsDispatcher generates for MainActivity's @NeedsPermission recordVideo. */
final class MainActivityPermissionsDispatcher {
    private static final int REQUEST_RECORDVIDEO = 17;

    private static final String[] PERMISSION_RECORDVIDEO = new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE, Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO};

    private MainActivityPermissionsDispatcher() {
    }

    static void recordVideoWithPermissionCheck(MainActivity target) {
        if (PermissionUtils.hasSelfPermissions(target, PERMISSION_RECORDVIDEO)) {
            target.recordVideo();
        } else {
            ActivityCompat.requestPermissions(target, PERMISSION_RECORDVIDEO, REQUEST_RECORDVIDEO);
        }
    }

    static void onRequestPermissionsResult(MainActivity target, int requestCode, int[] grantResults) {
        if (requestCode != REQUEST_RECORDVIDEO) return;
        if (PermissionUtils.verifyPermissions(grantResults)) {
            target.recordVideo();
        } else if (!PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_RECORDVIDEO)) {
            target.showNotAskForStartLive();
        } else {
            target.showDeniedByCamera();
        }
    }
}

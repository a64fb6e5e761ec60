package com.elnotor.banyou.ui.activity;

import android.Manifest;
import android.support.v4.app.ActivityCompat;

import permissions.dispatcher.PermissionUtils;

final class ReadyStartLiveActivityPermissionsDispatcher {
    private static final int REQUEST_INITAMAP = 17;

    private static final String[] PERMISSION_INITAMAP = new String[]{Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION};

    private static final int REQUEST_INITLIVETENCENTPLAY = 18;

    private static final String[] PERMISSION_INITLIVETENCENTPLAY = new String[]{Manifest.permission.CAMERA, Manifest.permission.READ_PHONE_STATE, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.RECORD_AUDIO};

    private static final int REQUEST_CUSTOMCOVER = 19;

    private static final String[] PERMISSION_CUSTOMCOVER = new String[]{Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};

    private ReadyStartLiveActivityPermissionsDispatcher() {
    }

    static void initAMapWithPermissionCheck(ReadyStartLiveActivity target) {
        if (PermissionUtils.hasSelfPermissions(target, PERMISSION_INITAMAP)) {
            target.initAMap();
        } else {
            ActivityCompat.requestPermissions(target, PERMISSION_INITAMAP, REQUEST_INITAMAP);
        }
    }

    static void initLiveTencentPlayWithPermissionCheck(ReadyStartLiveActivity target) {
        if (PermissionUtils.hasSelfPermissions(target, PERMISSION_INITLIVETENCENTPLAY)) {
            target.initLiveTencentPlay();
        } else {
            ActivityCompat.requestPermissions(target, PERMISSION_INITLIVETENCENTPLAY, REQUEST_INITLIVETENCENTPLAY);
        }
    }

    static void customCoverWithPermissionCheck(ReadyStartLiveActivity target) {
        if (PermissionUtils.hasSelfPermissions(target, PERMISSION_CUSTOMCOVER)) {
            target.customCover();
        } else {
            ActivityCompat.requestPermissions(target, PERMISSION_CUSTOMCOVER, REQUEST_CUSTOMCOVER);
        }
    }

    static void onRequestPermissionsResult(ReadyStartLiveActivity target, int requestCode, int[] grantResults) {
        switch (requestCode) {
            case REQUEST_INITAMAP:
                if (PermissionUtils.verifyPermissions(grantResults)) {
                    target.initAMap();
                } else {
                    if (!PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_INITAMAP)) {
                        target.initRefuseAMap();
                    } else {
                        target.permissionDeniedAMap();
                    }
                }
                break;
            case REQUEST_INITLIVETENCENTPLAY:
                if (PermissionUtils.verifyPermissions(grantResults)) {
                    target.initLiveTencentPlay();
                } else {
                    if (!PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_INITLIVETENCENTPLAY)) {
                        target.showNotAskForStartLive();
                    } else {
                        target.showDeniedByCamera();
                    }
                }
                break;
            // customCover has no @OnPermissionDenied / @OnNeverAskAgain method for its permission
            // set, so a refusal does nothing.
            case REQUEST_CUSTOMCOVER:
                if (PermissionUtils.verifyPermissions(grantResults)) {
                    target.customCover();
                }
                break;
            default:
                break;
        }
    }
}

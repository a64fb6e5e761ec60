package com.elnotor.banyou.ui.fragment;

import android.Manifest;

import permissions.dispatcher.PermissionUtils;

final class ReadyStartLiveFragmentPermissionsDispatcher {
    private static final int REQUEST_INITLIVETENCENTPLAY = 20;

    private static final String[] PERMISSION_INITLIVETENCENTPLAY = new String[]{Manifest.permission.CAMERA, Manifest.permission.READ_PHONE_STATE, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.RECORD_AUDIO};

    private static final int REQUEST_CUSTOMCOVER = 21;

    private static final String[] PERMISSION_CUSTOMCOVER = new String[]{Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};

    private ReadyStartLiveFragmentPermissionsDispatcher() {
    }

    static void initLiveTencentPlayWithPermissionCheck(ReadyStartLiveFragment target) {
        if (PermissionUtils.hasSelfPermissions(target.getActivity(), PERMISSION_INITLIVETENCENTPLAY)) {
            target.initLiveTencentPlay();
        } else {
            target.requestPermissions(PERMISSION_INITLIVETENCENTPLAY, REQUEST_INITLIVETENCENTPLAY);
        }
    }

    static void customCoverWithPermissionCheck(ReadyStartLiveFragment target) {
        if (PermissionUtils.hasSelfPermissions(target.getActivity(), PERMISSION_CUSTOMCOVER)) {
            target.customCover();
        } else {
            target.requestPermissions(PERMISSION_CUSTOMCOVER, REQUEST_CUSTOMCOVER);
        }
    }

    static void onRequestPermissionsResult(ReadyStartLiveFragment target, int requestCode, int[] grantResults) {
        switch (requestCode) {
            case REQUEST_INITLIVETENCENTPLAY:
                if (PermissionUtils.verifyPermissions(grantResults)) {
                    target.initLiveTencentPlay();
                } else if (!PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_INITLIVETENCENTPLAY)) {
                    target.showNotAskForStartLive();
                } else {
                    target.showDeniedByCamera();
                }
                break;
            // customCover has no @OnPermissionDenied / @OnNeverAskAgain method, so a refusal does nothing.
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

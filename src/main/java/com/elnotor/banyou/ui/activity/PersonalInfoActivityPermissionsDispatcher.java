/*
 * Guards two PersonalInfoActivity actions, choosePicsDialog and upUpdateCover, behind the camera
 * permission and both storage permissions. Each WithPermissionCheck method runs its action at once
 * when all three are held, and otherwise asks the system, marking the request with its own code.
 * The activity must pass its results to onRequestPermissionsResult, which maps the code back to
 * the action on a grant or to a denial handler.
 */
package com.elnotor.banyou.ui.activity;

import android.Manifest;
import android.support.v4.app.ActivityCompat;

import permissions.dispatcher.PermissionUtils;

final class PersonalInfoActivityPermissionsDispatcher {
    /**
     * The request codes tell the two flows apart in the result callback, so they must differ from
     * each other and from any other request code the activity uses.
     */
    private static final int REQUEST_CHOOSEPICSDIALOG = 15;

    private static final String[] PERMISSION_CHOOSEPICSDIALOG = new String[]{Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};

    private static final int REQUEST_UPUPDATECOVER = 16;

    private static final String[] PERMISSION_UPUPDATECOVER = new String[]{Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};

    private PersonalInfoActivityPermissionsDispatcher() {
    }

    static void choosePicsDialogWithPermissionCheck(PersonalInfoActivity target) {
        if (PermissionUtils.hasSelfPermissions(target, PERMISSION_CHOOSEPICSDIALOG)) {
            target.choosePicsDialog();
        } else {
            ActivityCompat.requestPermissions(target, PERMISSION_CHOOSEPICSDIALOG, REQUEST_CHOOSEPICSDIALOG);
        }
    }

    static void upUpdateCoverWithPermissionCheck(PersonalInfoActivity target) {
        if (PermissionUtils.hasSelfPermissions(target, PERMISSION_UPUPDATECOVER)) {
            target.upUpdateCover();
        } else {
            ActivityCompat.requestPermissions(target, PERMISSION_UPUPDATECOVER, REQUEST_UPUPDATECOVER);
        }
    }

    static void onRequestPermissionsResult(PersonalInfoActivity target, int requestCode, int[] grantResults) {
        switch (requestCode) {
            case REQUEST_CHOOSEPICSDIALOG:
                if (PermissionUtils.verifyPermissions(grantResults)) {
                    target.choosePicsDialog();
                } else {
                    // After a denial, a false rationale answer is taken to mean the user chose not
                    // to be asked again, which leads to showNotAskForPostcover; otherwise
                    // showDeniedByCamera runs. Both flows share these two handlers.
                    if (!PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_CHOOSEPICSDIALOG)) {
                        target.showNotAskForPostcover();
                    } else {
                        target.showDeniedByCamera();
                    }
                }
                break;
            case REQUEST_UPUPDATECOVER:
                if (PermissionUtils.verifyPermissions(grantResults)) {
                    target.upUpdateCover();
                } else {
                    if (!PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_UPUPDATECOVER)) {
                        target.showNotAskForPostcover();
                    } else {
                        target.showDeniedByCamera();
                    }
                }
                break;
            // Results for any other request code are ignored here.
            default:
                break;
        }
    }
}

/*
 * Runs two activity actions behind runtime permission checks. Each WithPermissionCheck method
 * calls its action at once when all its permissions are held, and otherwise requests them under
 * its own request code. The activity must forward its onRequestPermissionsResult to this class,
 * which runs the action on a grant. Only the link-mic voice path shows a rationale first and
 * reports a denial; a denied recording request is dropped silently.
 */
package com.elnotor.banyou.ui.activity;

import android.support.v4.app.ActivityCompat;

import java.lang.ref.WeakReference;

import permissions.dispatcher.PermissionRequest;
import permissions.dispatcher.PermissionUtils;

final class VideoPlayerActivityPermissionsDispatcher {
  /**
   * onRequestPermissionsResult tells the two flows apart by the request codes 23 and 24, so they
   * must differ.
   */
  private static final int REQUEST_APPLYCONNECTVOICE = 23;

  /**
   * Both arrays hold four permissions. The voice set includes CAMERA, while the recording set has
   * READ_EXTERNAL_STORAGE in its place.
   */
  private static final String[] PERMISSION_APPLYCONNECTVOICE = new String[]{"android.permission.WRITE_EXTERNAL_STORAGE","android.permission.READ_PHONE_STATE","android.permission.CAMERA","android.permission.RECORD_AUDIO"};

  private static final int REQUEST_STARTRECORDBYLIVE = 24;

  private static final String[] PERMISSION_STARTRECORDBYLIVE = new String[]{"android.permission.READ_PHONE_STATE","android.permission.READ_EXTERNAL_STORAGE","android.permission.WRITE_EXTERNAL_STORAGE","android.permission.RECORD_AUDIO"};

  private VideoPlayerActivityPermissionsDispatcher() {
  }

  /**
   * There is no rationale step here; a missing permission goes straight to the system request.
   */
  static void startRecordByLiveWithPermissionCheck(VideoPlayerActivity target) {
    if (PermissionUtils.hasSelfPermissions(target, PERMISSION_STARTRECORDBYLIVE)) {
      target.startRecordByLive();
    } else {
      ActivityCompat.requestPermissions(target, PERMISSION_STARTRECORDBYLIVE, REQUEST_STARTRECORDBYLIVE);
    }
  }

  static void applyConnectVoiceWithPermissionCheck(VideoPlayerActivity target) {
    if (PermissionUtils. hasSelfPermissions(target, PERMISSION_APPLYCONNECTVOICE)) {
      target.applyConnectVoice();
    } else if (PermissionUtils. shouldShowRequestPermissionRationale(target, PERMISSION_APPLYCONNECTVOICE)) {
      target.showRationaleForCamera(new VideoPlayerActivityApplyConnectVoicePermissionRequest(target));
    } else {
      ActivityCompat.requestPermissions(target, PERMISSION_APPLYCONNECTVOICE, REQUEST_APPLYCONNECTVOICE);
    }
  }

  static void onRequestPermissionsResult(VideoPlayerActivity target, int requestCode, int[] grantResults) {
    switch (requestCode) {
      case REQUEST_APPLYCONNECTVOICE:
      if (PermissionUtils. verifyPermissions(grantResults)) {
        target.applyConnectVoice();
      } else  {
        // After a denial, a false rationale flag means the user chose not to be asked again, so
        // showNotAskForStartLive is called instead of showDeniedByCamera.
        if (!PermissionUtils. shouldShowRequestPermissionRationale(target, PERMISSION_APPLYCONNECTVOICE)) {
        target.showNotAskForStartLive();
        } else  {
        target.showDeniedByCamera();
        }
      }
      break;
      case REQUEST_STARTRECORDBYLIVE:
      // A denied recording request gets no callback.
      if (PermissionUtils. verifyPermissions(grantResults)) {
        target.startRecordByLive();
      }
      break;
      default:
      break;
    }
  }

  private static final class VideoPlayerActivityApplyConnectVoicePermissionRequest implements PermissionRequest {
    /**
     * The activity is held weakly so a pending rationale does not keep it alive; both methods do
     * nothing once it has been collected.
     */
    private final WeakReference<VideoPlayerActivity> weakTarget;

    private VideoPlayerActivityApplyConnectVoicePermissionRequest(VideoPlayerActivity target) {
      this.weakTarget = new WeakReference<VideoPlayerActivity>(target);
    }

    @Override
    public void proceed() {
      VideoPlayerActivity target = weakTarget.get();
      if (target == null) return;
      ActivityCompat.requestPermissions(target, PERMISSION_APPLYCONNECTVOICE, REQUEST_APPLYCONNECTVOICE);
    }

    @Override
    public void cancel() {
      VideoPlayerActivity target = weakTarget.get();
      if (target == null) return;
      target.showDeniedByCamera();
    }
  }
}

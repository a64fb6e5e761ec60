/*
 * Checks and requests runtime permissions, either for the fixed set of camera, both storage
 * permissions and audio, or for a list the caller gives. The caller requests with applyPermission
 * and a request code. It then passes the Activity's permission callback to
 * onRequestPermissionsResult or onPermissionsResult with the same expected code, and both ignore
 * any other code. Results come back through a LocationResult subclass or a lambda.
 */
package com.bx.shopMall.util

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import android.content.pm.PackageManager.PERMISSION_GRANTED
import android.support.v4.app.ActivityCompat
import android.support.v4.content.ContextCompat

object PermissionsMUtil {
    /**
     * Both overloads do nothing by default, so callers override only what they need; here only the
     * no-argument one is called.
     */
    abstract class LocationResult {
        open fun result() {}
        open fun result(vararg permission:String) {}
    }

    /**
     * 是否拥有相机相册权限
     */
    fun isWhetherTherePermission(context: Context): Boolean {
        val arr = arrayOf(
                Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.RECORD_AUDIO
        )
        for (permission in arr) {
            // A single denied permission fails the whole set, and checking stops at that first
            // denial.
            if (ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_DENIED) {
                return false
            }
        }
        return true
    }

    /**
     * With no permissions passed, the loop never runs and true is returned.
     */
    fun isWhetherTherePermission(context: Context,vararg permissions:String): Boolean {
        for (permission in permissions) {
            if (ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_DENIED) {
                return false
            }
        }
        return true
    }

    /**
     * @param context
     * @param requestCode
     * @param permission
     * 动态申请权限
     */
    fun applyPermission(context: Activity, requestCode: Int, vararg permission: String) {
        // The answer arrives later in the Activity's onRequestPermissionsResult, carrying this
        // requestCode.
        ActivityCompat.requestPermissions(
                context,
                permission,
                requestCode
        )
    }

    /**
     * 动态申请相机相册权限
     */
    fun applyPermission(context: Activity, requestCode: Int) {
        ActivityCompat.requestPermissions(
                context,
                arrayOf(
                        Manifest.permission.CAMERA,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.RECORD_AUDIO
                ),
                requestCode
        )
    }

    /**
     * 单个权限
     */
    fun onRequestPermissionsResult(activity: Activity, requestCode: Int, grantResults: IntArray, expectedCode: Int, result: LocationResult?) {
        if (requestCode != expectedCode) {
            return
        }

        // Only the first grant result decides. An empty array, as from an interrupted request,
        // asks again for the camera, storage and audio set. A reported denial is not asked again.
        if ((grantResults.isNotEmpty() && grantResults[0] == PERMISSION_GRANTED)) {
            result?.result()
        } else if (grantResults.isEmpty()) {
            applyPermission(activity, expectedCode)
        }
    }

    /**
     * 多个权限
     */
    fun onPermissionsResult(requestCode: Int, grantResults: IntArray, expectedCode: Int, permissions: Array<String>, result: (s: String) -> Unit) {
        if (requestCode != expectedCode) {
            return
        }
        // Reports the first permission that was not granted. An empty grantResults reports the
        // first permission. Example: [CAMERA, RECORD_AUDIO] with results [GRANTED, DENIED] calls
        // result with RECORD_AUDIO. An empty permissions array goes straight to result("").
        permissions.indices.forEach {
            if (grantResults.isEmpty() || grantResults[it] != PERMISSION_GRANTED) {
                result(permissions[it])
                // Returns from the whole function, not only the forEach lambda, so the "" meaning
                // that all were granted is not also sent.
                return
            }
        }
        result("")
    }
}

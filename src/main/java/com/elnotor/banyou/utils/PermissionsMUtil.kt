/*
 * Checks and requests Android runtime permissions, either a fixed default set (camera, external
 * storage read and write, audio recording) or a list the caller supplies, and reads the grant
 * results the system returns. Requests go out through applyPermission with a request code. The
 * activity's result callback should then be passed to one of the two result handlers with that
 * same code, because each handler ignores any other code. The object keeps no state between calls.
 */
package com.elnotor.banyou.utils

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import android.support.v4.app.ActivityCompat
import android.support.v4.content.ContextCompat

object PermissionsMUtil {
    /**
     * Stops and returns false at the first permission that is denied, so true means all four
     * default permissions are granted right now.
     */
    fun isWhetherTherePermission(context: Context): Boolean {
        val permissions = arrayOf(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.RECORD_AUDIO)
        for (permission in permissions) {
            if (ContextCompat.checkSelfPermission(context, permission)==PackageManager.PERMISSION_DENIED) {
                return false
            }
        }
        return true
    }

    //判断是否有权限
    fun isWhetherTherePermission(context: Context, vararg permission: String): Boolean {
        // With no names passed the loop does nothing and the result is true.
        for (s in permission) {
            if (ContextCompat.checkSelfPermission(context, s)==PackageManager.PERMISSION_DENIED) {
                return false
            }
        }
        return true
    }

    //权限申请
    fun applyPermission(context: Activity, requestCode: Int, vararg permission: String) {
        ActivityCompat.requestPermissions(context, permission, requestCode)
    }

    //权限申请
    fun applyPermission(context: Activity, requestCode: Int) {
        // Uses the same four permissions as the single-argument check, so a grant here makes that
        // check pass.
        ActivityCompat.requestPermissions(context, arrayOf(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.RECORD_AUDIO), requestCode)
    }

    //用户返回
    fun onRequestPermissionsResult(activity: Activity, requestCode: Int, grantResults: IntArray, code: Int, result: LocationResult?) {
        if (requestCode!=code) {
            return
        }
        // Only the first grant result decides. An empty result, as from an interrupted request,
        // asks again for the four default permissions with the same code. A reported denial is not asked again.
        if (grantResults.isNotEmpty()&&grantResults[0]==PackageManager.PERMISSION_GRANTED) {
            result?.result()
        } else if (grantResults.isEmpty()) {
            applyPermission(activity, code)
        }


    }

    //用户返回
    fun onPermissionsResult(requestCode: Int, grantResults: IntArray, code: Int, p: Array<String>, result: (error: String)->Unit) {
        if (requestCode!=code) {
            return
        }
        // Walks the requested names in order and passes the first denied one to the callback. An
        // empty grant array passes the first name instead. If p is empty or nothing is denied, the
        // callback receives an empty string rather than a name.
        for (i in p.indices) {
            if (grantResults.isEmpty()||grantResults[i]==PackageManager.PERMISSION_DENIED) {
                result(p[i])
                return
            }
        }
        result("")
    }


    /**
     * Both methods do nothing by default, so a subclass overrides only what it needs. Only the
     * no-argument result is called in this object.
     */
    abstract class LocationResult {

        open fun result() {
        }

        open fun result(vararg p: String) {
        }
    }


}

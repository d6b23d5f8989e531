/*
 * Each public method pairs a fixed permission group with either a check, true only when every
 * permission in it is granted, or a call to request. request answers true at once when all are
 * already granted. Otherwise it asks the system, and the answer reaches the listener through a
 * one-off result launcher, or the activity's callback under the request code.
 */
package com.obtarel.michat.utils

import android.Manifest
import android.app.Activity
import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.provider.Settings
import androidx.activity.ComponentActivity
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat

/**
 * Runtime permission checks and requests. The request codes come back in the activity's
 * onRequestPermissionsResult, except for requests made with a PermissionListener, which gets the
 * answer itself.
 */
object PermissionUtil {

    /**
     * Public codes callers match in onRequestPermissionsResult; the four location codes let
     * different callers of getLocationPermission tell their answers apart.
     */
    const val ACCESS_LOCATION = 1001
    const val ACCESS_LOCATION_A = 1002
    const val ACCESS_LOCATION_B = 1003
    const val ACCESS_LOCATION_C = 1004
    const val WRITE_EXTERNAL_STORAGE = 1005
    /**
     * Video requests and camera-with-recording requests both use this code, so their answers
     * cannot be told apart by code.
     */
    private const val VIDEO = 1006
    private const val RECORD_AUDIO = 1007
    private const val CAMERA_AND_FILE = 1008

    private val videoPermissions = arrayOf(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO)
    private val audioPermissions = arrayOf(Manifest.permission.RECORD_AUDIO)
    private val locationPermissions =
        arrayOf(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
    private val storagePermissions =
        arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)

    interface PermissionListener {
        fun onPermissionListener(isGet: Boolean)
    }

    /**
     * An empty array counts as granted, since all is true on no elements.
     */
    private fun isGranted(context: Context, permissions: Array<String>) = permissions.all {
        ContextCompat.checkSelfPermission(context, it) == PackageManager.PERMISSION_GRANTED
    }

    /**
     * With a listener on a ComponentActivity the answer goes to the listener; otherwise the
     * activity receives it under requestCode.
     */
    private fun request(
        activity: Activity, permissions: Array<String>, requestCode: Int, listener: PermissionListener? = null
    ) {
        // Nothing is asked, and without a listener the activity gets no callback at all for this
        // code.
        if (isGranted(activity, permissions)) {
            listener?.onPermissionListener(true)
            return
        }
        // A listener given with an activity that is not a ComponentActivity is never called; the
        // answer goes to the activity under requestCode instead.
        if (listener != null && activity is ComponentActivity) {
            // Declared before registering so the callback, which runs later, can reach the
            // launcher and unregister it.
            var launcher: ActivityResultLauncher<Array<String>>? = null
            // nanoTime makes each key unique, so overlapping requests with the same code get
            // separate registrations. Registering on the registry directly, without a lifecycle
            // owner, must be undone by hand, hence the unregister in the callback.
            launcher = activity.activityResultRegistry.register(
                "permission_${requestCode}_${System.nanoTime()}",
                ActivityResultContracts.RequestMultiplePermissions()
            ) { result ->
                launcher?.unregister()
                // An empty result map, as a cancelled request gives, counts as refused.
                listener.onPermissionListener(result.isNotEmpty() && result.values.all { it })
            }
            launcher.launch(permissions)
        } else {
            ActivityCompat.requestPermissions(activity, permissions, requestCode)
        }
    }

    fun isVideoPermission(activity: Activity) = isGranted(activity, videoPermissions)

    fun getVideoPermission(activity: Activity, listener: PermissionListener?) =
        request(activity, videoPermissions, VIDEO, listener)

    /**
     * Same group and code as getVideoPermission, without a listener.
     */
    fun getVideoPermission2(activity: Activity) = request(activity, videoPermissions, VIDEO)

    fun getCameraAndRecordAudioPermission(activity: Activity) = request(activity, videoPermissions, VIDEO)

    fun isRecordAudioPermission(activity: Activity) = isGranted(activity, audioPermissions)

    fun isVoicePermission(activity: Activity) = isGranted(activity, audioPermissions)

    fun getRecordAudioPermission(activity: Activity) = request(activity, audioPermissions, RECORD_AUDIO)

    fun isLocationPermission(activity: Activity) = isGranted(activity, locationPermissions)

    fun getLocationPermission(activity: Activity, requestCode: Int = ACCESS_LOCATION) =
        request(activity, locationPermissions, requestCode)

    fun isWriteExternalStoragePermission(activity: Activity) = isGranted(activity, storagePermissions)

    fun getWriteExternalStoragePermission(activity: Activity) =
        request(activity, storagePermissions, WRITE_EXTERNAL_STORAGE)

    /**
     * Camera plus both storage permissions; all three must be granted.
     */
    fun isCameraAndFilePermission(activity: Activity) =
        isGranted(activity, arrayOf(Manifest.permission.CAMERA) + storagePermissions)

    fun getCameraAndFilePermission(activity: Activity) =
        request(activity, arrayOf(Manifest.permission.CAMERA) + storagePermissions, CAMERA_AND_FILE)

    /** Tells that a permission was refused and offers the app's settings page. */
    fun showPermissionsDialog(context: Context, msg: String) {
        // FLAG_ACTIVITY_NEW_TASK lets the settings page open when context is not an activity; the
        // negative button has no handler, so it only closes the dialog.
        AlertDialog.Builder(context)
            .setTitle("权限申请")
            .setMessage(msg)
            .setNegativeButton("取消", null)
            .setPositiveButton("去设置") { _, _ ->
                context.startActivity(
                    Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                        .setData(Uri.fromParts("package", context.packageName, null))
                        .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                )
            }
            .show()
    }
}

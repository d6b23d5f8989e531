/*
 * Finishes activities with a result code and optional extras, and launches capture or pick flows
 * that report a content Uri through a callback. The finish helpers build a result Intent only when
 * extras are given, then set the result and finish. The capture helpers insert an empty MediaStore
 * row first and hand its Uri to the camera app as the output target. They delete that row unless
 * the result is OK. The pick helpers send ACTION_GET_CONTENT and pass on the returned data Uri,
 * and takePhoto lets the user choose between image capture and image picking in a bottom dialog.
 */
package com.obtarel.framework.ext

import android.app.Activity
import android.content.ContentValues
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.provider.MediaStore
import androidx.core.os.bundleOf
import com.obtarel.framework.BaseActivity
import com.obtarel.framework.dialog.BottomSelectDialog

fun Activity.finishOk(extra: Bundle? = null) {
    // A null extra gives a null result Intent, so the caller receives the result code with no
    // data.
    val intent = when (extra) {
        null -> null
        else -> Intent().putExtras(extra)
    }
    setResult(Activity.RESULT_OK, intent)
    finish()
}

fun Activity.finishOk(pair: Pair<String, Any?>) {
    finishOk(bundleOf(pair))
}

fun Activity.finishResult(result: Int, extra: Bundle? = null) {
    val intent = when (extra) {
        null -> null
        else -> Intent().putExtras(extra)
    }
    setResult(result, intent)
    finish()
}

fun Activity.finishResult(result: Int, pair: Pair<String, Any?>) {
    finishResult(result, bundleOf(pair))
}

fun BaseActivity<*, *>.captureImage(onCapture: (Uri) -> Unit) {
    // kotlin.run is inline, so the return in the elvis below exits captureImage itself when insert
    // gives null, and no camera app is launched.
    kotlin.run {
        val intent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
        // When no app can handle the intent, nothing is launched and onCapture is never called.
        if (intent.resolveActivity(packageManager) != null) {
            val uri = contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, ContentValues())
                    ?: return
            intent.putExtra(MediaStore.EXTRA_OUTPUT, uri)
            // Lets the camera app write into the row inserted above.
            intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION)
            startActivityForResult(intent) {
                // A capture that is not OK leaves an empty row behind, so that row is deleted
                // instead of being reported.
                if (Activity.RESULT_OK == it.resultCode) onCapture(uri)
                else contentResolver.delete(uri, null, null)
            }
        }
    }
}

fun BaseActivity<*, *>.captureVideo(onCapture: (Uri) -> Unit) {
    kotlin.run {
        val intent = Intent(MediaStore.ACTION_VIDEO_CAPTURE)
        if (intent.resolveActivity(packageManager) != null) {
            val uri = contentResolver.insert(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, ContentValues())
                    ?: return
            intent.putExtra(MediaStore.EXTRA_OUTPUT, uri)
            intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION)
            startActivityForResult(intent) {
                if (Activity.RESULT_OK == it.resultCode) onCapture(uri)
                else contentResolver.delete(uri, null, null)
            }
        }
    }
}

fun BaseActivity<*, *>.pickFile(mimeType: String, onPick: (Uri) -> Unit) {
    kotlin.run {
        val intent = Intent(Intent.ACTION_GET_CONTENT)
        intent.type = mimeType
        if (intent.resolveActivity(packageManager) != null) {
            startActivityForResult(intent) {
                if (Activity.RESULT_OK == it.resultCode) {
                    // A result with no Intent or no data Uri skips onPick without any notice.
                    it.data?.data?.let(onPick)
                }
            }
        }
    }
}

fun BaseActivity<*, *>.pickImage(onPick: (Uri) -> Unit) {
    pickFile("image/*", onPick)
}

fun BaseActivity<*, *>.pickVideo(onPick: (Uri) -> Unit) {
    pickFile("video/*", onPick)
}

fun BaseActivity<*, *>.pickAudio(onPick: (Uri) -> Unit) {
    pickFile("audio/*", onPick)
}

fun BaseActivity<*, *>.takePhoto(onTake: (Uri) -> Unit) {
    takePhotoDialog(this, onTake)
}

private fun takePhotoDialog(activity: BaseActivity<*, *>, onTake: (Uri) -> Unit){
    BottomSelectDialog().content(listOf("拍摄","从相册选择"))
            .onConfirm { dialog, position, text ->
                dialog.dismiss()
                // Position 0 captures a new image and position 1 picks an existing one; any other
                // position only dismisses the dialog.
                when (position) {
                    0->
                        activity.captureImage(onTake)
                    1-> {
                        activity.pickImage(onTake)
                    }
                    else->{}
                }
            }.show(activity.supportFragmentManager)
}

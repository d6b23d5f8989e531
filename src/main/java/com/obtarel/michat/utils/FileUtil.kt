/*
 * Splits path strings at the last '/' and helps with files: opening one through a FileProvider
 * content URI, picking an app-specific directory, and looking up the filesystem path behind a
 * content URI through MediaStore.
 */
package com.obtarel.michat.utils

import android.content.Context
import android.content.Intent
import android.database.Cursor
import android.net.Uri
import android.os.Environment
import android.provider.MediaStore
import android.text.TextUtils

import androidx.core.content.FileProvider

import java.io.File

object FileUtil {
    private const val UNIX_SEPARATOR = '/'
    private const val FILE_PROVIDER_AUTHORITY: String = "com.obtarel.michat.fileprovider"

    /**
     * 获取目录路径
     */
    fun getPathFromFilepath(filepath: String): String {
        var pos = -1
        if (!TextUtils.isEmpty(filepath)) {
            pos = filepath.lastIndexOf(UNIX_SEPARATOR)
            if (pos != -1) {
                return filepath.substring(0, pos)
            }
        }
        return ""
    }

    /**
     * 获取文件名（带后缀）
     */
    fun getNameFromFilepath(filepath: String): String {
        var pos = -1
        if (!TextUtils.isEmpty(filepath)) {
            pos = filepath.lastIndexOf(UNIX_SEPARATOR)
            if (pos != -1) {
                return filepath.substring(pos + 1)
            }
        }
        return ""
    }

    /**
     * 打开指定文件
     */
    fun openFile(context: Context, file: File, mimeType: String, chooserTitle: String? = "打开文件") {
        val uri: Uri =
            FileProvider.getUriForFile(context, FILE_PROVIDER_AUTHORITY, file)
        val intent = Intent(Intent.ACTION_VIEW)
        LogUtil.e("mimeType->$mimeType")
        intent.setDataAndType(uri, mimeType)
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        val chooser = Intent.createChooser(intent, chooserTitle)
        context.startActivity(chooser)
    }

    //获取的文件的完全路径
    fun getPublickDiskFileDir(context: Context, fileName: String): String {
        val isHasExternalStroage =
            Environment.MEDIA_MOUNTED == Environment.getExternalStorageState() || !Environment.isExternalStorageRemovable()
        val fielPath: String =
            if (isHasExternalStroage) context.getExternalFilesDir(fileName)!!.absolutePath
            else context.filesDir.path + "/" + fileName
        val file = File(fielPath)
        return file.absolutePath
    }

    /**
     * Reads the MediaStore DATA column of the first row and returns null when there are no rows. A
     * null contentUri or cursor throws at !!, and the finally block closes the cursor on every
     * path.
     */
    fun getRealPathFromUri(context: Context, contentUri: Uri?): String? {
        var cursor: Cursor? = null
        try {
            val proj = arrayOf(MediaStore.Images.Media.DATA)
            cursor = context.contentResolver.query(contentUri!!, proj, null, null, null)
            val column_index: Int = cursor!!.getColumnIndexOrThrow(MediaStore.Images.Media.DATA)
            if (!cursor.moveToFirst()) {
                return null
            }
            return cursor.getString(column_index)
        } finally {
            cursor?.close()
        }
    }
}

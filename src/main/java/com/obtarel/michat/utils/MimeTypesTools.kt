package com.obtarel.michat.utils

import android.content.Context
import android.webkit.MimeTypeMap

object MimeTypesTools {

    /** The extension with its dot, as written (".mp4"); "" when there is none. */
    fun getSuffix(url: String?): String {
        val name = url?.substringBefore('?')?.substringAfterLast('/') ?: return ""
        val dot = name.lastIndexOf('.')
        return if (dot < 0) "" else name.substring(dot)
    }

    /** MIME type from the file extension, or the any-type pattern when it is unknown. */
    fun getMimeType(context: Context, path: String?): String {
        val ext = getSuffix(path).removePrefix(".").lowercase()
        return MimeTypeMap.getSingleton().getMimeTypeFromExtension(ext) ?: "*/*"
    }
}

package com.obtarel.framework.ext

import android.content.ContentResolver
import android.content.Context
import android.graphics.Bitmap
import android.media.MediaMetadataRetriever
import android.net.Uri
import com.libraries.utils.tryOrNull
import java.io.File
import java.net.URLConnection

/**
 * The image behind this uri as a file: the file itself for a path or file uri, else a copy in the
 * cache dir. Null when it cannot be read.
 */
fun Uri.asImageFile(context: Context): File? = asFile(context, ".jpg")

/** As [asImageFile], for a video. */
fun Uri.asVideoFile(context: Context): File? = asFile(context, ".mp4")

private fun Uri.asFile(context: Context, suffix: String): File? = tryOrNull {
    if (scheme == null || scheme == ContentResolver.SCHEME_FILE) {
        path?.let(::File)?.takeIf { it.exists() }
    } else {
        val file = File.createTempFile("uri", suffix, context.cacheDir)
        context.contentResolver.openInputStream(this)!!.use { input ->
            file.outputStream().use { input.copyTo(it) }
        }
        file
    }
}

/** Writes the bitmap as a JPEG to a new file in the cache dir. */
fun Bitmap.compressToTempFile(context: Context): File =
    File.createTempFile("img", ".jpg", context.cacheDir).also { file ->
        file.outputStream().use { compress(Bitmap.CompressFormat.JPEG, 90, it) }
    }

/** The first frame of the video at this path as an image file, or null. */
fun String.frameAtTimeAsFile(context: Context): File? {
    val retriever = MediaMetadataRetriever()
    return try {
        retriever.setDataSource(this)
        retriever.frameAtTime?.compressToTempFile(context)
    } catch (e: Exception) {
        null
    } finally {
        retriever.release()
    }
}

/** The MIME type that the file name's extension stands for, or null. */
fun File.mimeTypeOrNull(): String? = URLConnection.guessContentTypeFromName(name)

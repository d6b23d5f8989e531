package com.obtarel.michat

import android.graphics.Bitmap
import android.graphics.Color
import android.media.MediaMetadataRetriever
import com.luck.picture.lib.PictureCustomCameraActivity
import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.PictureSelectorActivity
import com.luck.picture.lib.PictureSelectorCameraEmptyActivity
import com.luck.picture.lib.PictureSelectorWeChatStyleActivity
import com.luck.picture.lib.config.PictureSelectionConfig
import com.luck.picture.lib.entity.LocalMedia
import org.robolectric.shadows.ShadowMediaMetadataRetriever
import java.io.File

/**
 * A photo (.png/.jpg) or a short video (.mp4) on this phone, as the gallery or the camera holds it: a
 * video gets a first frame and its size for the media retriever.
 */
fun Phone.mediaFile(name: String): File {
    val f = File(app.filesDir, name)
    val frame = Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.rgb(name.length * 40 % 256, 120, 200)) }
    if (f.extension == "mp4") {
        f.writeBytes(ByteArray(4096) { (it * 31).toByte() })
        ShadowMediaMetadataRetriever.addFrame(f.path, 1, frame)
        ShadowMediaMetadataRetriever.addMetadata(f.path, MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH, "64")
        ShadowMediaMetadataRetriever.addMetadata(f.path, MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT, "48")
    } else {
        f.outputStream().use { frame.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }
    return f
}

/**
 * Plays the picture/video picker (PictureSelector, its gallery or camera): the next one the app opens
 * picks [files], handing them back as its result or to the app's result callback.
 */
fun Phone.pick(vararg files: File): Phone {
    val media = files.map { f ->
        val video = f.extension == "mp4"
        LocalMedia().apply {
            path = f.path; realPath = f.path; fileName = f.name; size = f.length(); width = 64; height = 48
            mimeType = if (video) "video/mp4" else "image/png"; duration = if (video) 3000 else 0
        }
    }
    return answer(PictureSelectorActivity::class.java.name, PictureSelectorWeChatStyleActivity::class.java.name,
        PictureSelectorCameraEmptyActivity::class.java.name, PictureCustomCameraActivity::class.java.name) { _, forResult ->
        if (forResult) PictureSelector.putIntentResult(media) else null.also { PictureSelectionConfig.listener?.onResult(media) }
    }
}

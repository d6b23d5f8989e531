/*
 * Formats track durations and extracts a track's embedded cover art as raw image bytes, read from
 * the file path in a MediaStore cursor row.
 */
package com.obtarel.michat.utils

import android.content.Context
import android.database.Cursor
import android.graphics.BitmapFactory
import android.media.MediaMetadataRetriever
import android.provider.MediaStore

import com.obtarel.michat.R
import com.obtarel.michat.utils.image.ImageUtil

object MusicUtil{

    /**
     * 获得歌曲时间
     */
    fun formatTime(time: Long): String {
        // time is in milliseconds: 125000 gives min 2 and sec 5, so "2:05". Minutes do not wrap
        // into hours, so 3700000 gives "61:40".
        val min = time / 1000 / 60
        val sec = time / 1000 % 60
        return if (sec < 10) {
            "$min:0$sec"
        } else {
            "$min:$sec"
        }
    }

    /**
     * 获得歌曲封面
     */
    fun getMusicBitmap(context: Context, cursor: Cursor): ByteArray? {
        val url: String = cursor.getString(cursor.getColumnIndex(MediaStore.Audio.AudioColumns.DATA))
        var bm: ByteArray? = null
        val mMediaMetadataRetriever = MediaMetadataRetriever()
        try {
            mMediaMetadataRetriever.setDataSource(url)
            // This is null when the file has no embedded picture; the placeholder image is used
            // only when reading the file throws.
            bm = mMediaMetadataRetriever.embeddedPicture
        } catch (e: Exception) {
            LogUtil.e(e)
            val bitmap = BitmapFactory.decodeResource(context.resources, R.mipmap.loading_error)
            bm = ImageUtil.bitmapToBytes(bitmap)
        } finally {
            try {
                // Release runs on every path, and a failing release is only logged, so it never
                // replaces the result.
                mMediaMetadataRetriever.release()
            } catch (e: Exception) {
                LogUtil.e(e)
            }
        }
        return bm
    }

}

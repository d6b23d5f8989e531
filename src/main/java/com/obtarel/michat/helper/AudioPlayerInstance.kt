/*
 * Plays remote audio through one shared AudioPlayer and caches each download in the app cache
 * directory. The file name is a name-based UUID made from the URL bytes, so the same URL always
 * maps to the same file. A cached file plays at once. Otherwise the bytes are fetched on an IO
 * coroutine, written to a temp file, renamed into place and played on the main thread. The two
 * overloads differ only in passing a state listener to setUri.
 */
package com.obtarel.michat.helper

import android.content.Context
import android.net.Uri

import com.blankj.utilcode.util.FileIOUtils
import com.obtarel.framework.ext.downloadByOkHttp
import com.obtarel.framework.ext.launchOnIO
import com.obtarel.framework.widget.audio_player.AudioPlayer

import java.io.File
import java.util.UUID

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

object AudioPlayerInstance : AudioPlayer() {


    fun downloadOrPlay(context: Context, url: String) {
        val fileName = UUID.nameUUIDFromBytes(url.toByteArray()).toString()
        val file = File(context.cacheDir, fileName)
        if (file.exists()) {
            val uri = Uri.fromFile(file)
            setUri(context, uri)
        } else {
            launchOnIO {
                val audioBytes = downloadByOkHttp(url = url)
                // Writing to a temp file and then renaming it keeps a partly written file from
                // appearing under the cached name.
                val tmp = File.createTempFile(fileName, ".tmp", context.cacheDir)
                if (!FileIOUtils.writeFileFromBytesByStream(tmp, audioBytes) || !tmp.renameTo(file)) tmp.delete()
                withContext(Dispatchers.Main) {
                    val uri = Uri.fromFile(file)
                    setUri(context, uri)
                }
            }
        }
    }

    fun downloadOrPlay(context: Context, url: String, mAudioStateListener: AudioStateListener) {
        val fileName = UUID.nameUUIDFromBytes(url.toByteArray()).toString()
        val file = File(context.cacheDir, fileName)
        if (file.exists()) {
            val uri = Uri.fromFile(file)
            setUri(mAudioStateListener, context, uri)
        } else {
            launchOnIO {
                val audioBytes = downloadByOkHttp(url = url)
                val tmp = File.createTempFile(fileName, ".tmp", context.cacheDir)
                if (!FileIOUtils.writeFileFromBytesByStream(tmp, audioBytes) || !tmp.renameTo(file)) tmp.delete()
                withContext(Dispatchers.Main) {
                    val uri = Uri.fromFile(file)
                    setUri(mAudioStateListener, context, uri)
                }
            }
        }
    }


}

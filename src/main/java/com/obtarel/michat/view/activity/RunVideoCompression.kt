/*
 * Compresses a video to the given size at a fixed bitrate and frame rate, and reports through
 * mHandler. When progress reaches 1, filePath is set to the output and message 1 is sent. Message
 * 2 is sent after process() returns, or when an exception is caught.
 */
package com.obtarel.michat.view.activity

import com.obtarel.michat.utils.LogUtil
import com.hw.videoprocessor.VideoProcessor
import com.hw.videoprocessor.util.VideoProgressListener

import java.io.File

// 压缩视频，完成后通过 mHandler 通知
internal suspend fun MessageChatActivity.runVideoCompression(inputVideoPath: String, outputVideoPath: String, outWidth: Int, outHeight: Int, startTime: Long) {
    try {
        // 删除文件
        val outputFile = File(outputVideoPath)
        // Any earlier output is deleted first so the processor writes a fresh file.
        if (outputFile.exists())
            outputFile.delete()

        VideoProcessor.processor(this)
            .input(inputVideoPath)
            .output(outputVideoPath)
            .outWidth(outWidth)
            .outHeight(outHeight)
            .bitrate(2500000)
            .frameRate(30)
            .progressListener(object : VideoProgressListener {
                override fun onProgress(progress: Float) {
                    // Only completion acts here; elapsed seconds use integer division, so 2900 ms
                    // logs as 2.
                    if (progress >= 1f) {
                        LogUtil.d("===mzw===", "压缩完成，用时：${(System.currentTimeMillis() - startTime) / 1000} 秒")
                        LogUtil.d("===mzw===", "原文件：$inputVideoPath")
                        LogUtil.d("===mzw===", "压缩文件：$outputVideoPath")
                        filePath = outputVideoPath
                        LogUtil.d("===mzw===", "待上传文件：$filePath")
                        mHandler.sendEmptyMessage(1)
                    }
                }
            })
            .process()
        Thread.sleep(100)
        LogUtil.d("===mzw===", "wqertyui==========发布===============")
        mHandler.sendEmptyMessage(2)
    } catch (e: Exception) {
        // On failure the handler still gets message 2, but gets message 1 only if progress had
        // already reached 1.
        mHandler.sendEmptyMessage(2)
        LogUtil.d("===mzw===", "视频压缩异常：${e.message}")
    }
}

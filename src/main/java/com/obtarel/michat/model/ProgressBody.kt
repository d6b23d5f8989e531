/*
 * Wraps another request body so each chunk written during upload reports the cumulative bytes and
 * the total length to a callback. Content type and length are delegated to the wrapped body.
 */
package com.obtarel.michat.model

import java.io.IOException
import okhttp3.MediaType
import okhttp3.RequestBody
import okio.Buffer
import okio.BufferedSink
import okio.ForwardingSink
import okio.buffer

class ProgressBody(var requestBody: RequestBody) : RequestBody() {
    private var mCurrentLength: Long = 0
    private lateinit var callBack: (current: Long, total: Long) -> Unit

    constructor(requestBody: RequestBody, callBack: (current: Long, total: Long) -> Unit) : this(
        requestBody
    ) {
        this.callBack = callBack
    }

    override fun contentType(): MediaType = requestBody.contentType()!!

    override fun writeTo(sink: BufferedSink) {
        val contentLength = contentLength()
        // Reset on each write, so a repeated writeTo counts from zero again.
        mCurrentLength = 0
        val progressSink = object : ForwardingSink(sink) {
            override fun write(source: Buffer, byteCount: Long) {
                mCurrentLength += byteCount
                // For a 1000-byte body written in chunks of 600 and 400, the callback receives
                // (600, 1000) and then (1000, 1000).
                callBack(mCurrentLength, contentLength)
                super.write(source, byteCount)
            }
        }
        val bufferedSink = progressSink.buffer()
        requestBody.writeTo(bufferedSink)
        // Flushing pushes the last buffered bytes through the counting sink, so the final callback
        // reaches the total.
        bufferedSink.flush()
    }

    @Throws(IOException::class)
    override fun contentLength(): Long=requestBody.contentLength()
}

/*
 * Adapts a (Long, Long) function to an optional ProgressCallBack, passing p1 halved, e.g. 801
 * becomes 400.
 */
package com.obtarel.michat.model.data

internal class MessageUploadProgressCallback constructor(
    private val mProgressCallBack: MessageRepository.ProgressCallBack?
) :
    Function2<Long, Long, Unit> {
    override fun invoke(p1: Long, p2: Long) {

        mProgressCallBack?.progress(p1 / 2, p2)


    }
}

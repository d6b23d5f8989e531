/*
 * Stops playback on the shared SoundPoolUtils instance obtained with mContext.
 */
package com.obtarel.michat.base

import com.obtarel.michat.base.MiChatApplication.Companion.mContext
import com.obtarel.michat.utils.SoundPoolUtils

fun MiChatApplication.closeCallMusic() {
    SoundPoolUtils.getInstance(mContext).stop()
}

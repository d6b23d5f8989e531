package com.obtarel.michat.audio.entity

/**
 * A voice clip to show and play: its address and its length in seconds.
 */
class AudioEntity {
    var url: String? = null
    var duration: Int = 0
}

package com.obtarel.michat.utils

object TimeUtils {

    /** Milliseconds as "mm:ss", e.g. 65000 gives "01:05". */
    fun getStringTime(millis: Int): String {
        val seconds = millis / 1000
        return String.format("%02d:%02d", seconds / 60, seconds % 60)
    }
}

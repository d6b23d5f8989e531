package com.obtarel.michat.utils

import java.io.File

object FileSizeUtil {

    /**
     * Size of a file, or of all files under a folder, in the unit sizeType names (1 B, 2 KB, 3 MB,
     * 4 GB; steps of 1024). A missing file gives 0.
     */
    fun getFileOrFilesSize(file: File, sizeType: Int): Double {
        val bytes = file.walk().filter { it.isFile }.sumOf { it.length() }
        val unit = when (sizeType) {
            2 -> 1024.0
            3 -> 1024.0 * 1024
            4 -> 1024.0 * 1024 * 1024
            else -> 1.0
        }
        return bytes / unit
    }
}

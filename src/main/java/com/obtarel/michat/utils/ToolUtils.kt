package com.obtarel.michat.utils

object ToolUtils {

    // Chinese characters, ASCII letters and digits, punctuation, symbols and spaces.
    private val legal = Regex("[\\u4e00-\\u9fa5a-zA-Z0-9\\p{P}\\p{S}\\s]+")

    /** Whether str has only legal characters; "" is not legal. */
    fun matches(str: String): Boolean = legal.matches(str)
}

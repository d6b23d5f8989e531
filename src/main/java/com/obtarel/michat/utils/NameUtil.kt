/*
 * Makes random nicknames by joining a random adjective to a random noun; with 16 of each there are
 * 256 possible names.
 */
package com.obtarel.michat.utils

object NameUtil {

    private val adjectives = listOf(
        "快乐的", "安静的", "温柔的", "勇敢的", "可爱的", "阳光的", "淡定的", "机智的", "浪漫的", "甜甜的",
        "酷酷的", "认真的", "迷糊的", "优雅的", "开心的", "自由的"
    )
    private val nouns = listOf(
        "小猫", "小鹿", "星星", "月亮", "海豚", "橘子", "柠檬", "云朵", "兔子", "熊猫",
        "向日葵", "小鱼", "蒲公英", "松鼠", "棉花糖", "企鹅"
    )

    /** A random nickname such as "快乐的小猫". */
    fun getName(): String = adjectives.random() + nouns.random()
}

/*
 * Screens user text against banned-word lists held in MiChatApplication.configInfo, with separate
 * checks for sent messages, received messages, nicknames and comments. Each list is one string
 * split on "、". The message checks mask matches with "***" and then pass the result through
 * isLegality, which keeps only non-blank characters that ToolUtils.matches accepts. The name and
 * comment checks return a Boolean instead. isCombination rejects text that holds five or more
 * numerals or Latin letters.
 */
package com.obtarel.michat.utils

import android.text.TextUtils
import com.obtarel.michat.base.MiChatApplication

/**
 * 禁用词语检测
 */
object BannedWordUtils {

    //发送消息检测
    fun isInspectSend(str: String): String {
        var strB: String = str
        if (!TextUtils.isEmpty(MiChatApplication.configInfo?.jinyongWord) && !TextUtils.isEmpty(strB)) {
            MiChatApplication.configInfo?.let { configInfo ->
                configInfo.jinyongWord!!.split("、").forEach {
                    if (strB!!.contains(it) && !TextUtils.isEmpty(it.trim())) {
                        strB = strB!!.replace(it, "***")
                    }
                }
            }
        }
        // With sign 0, isLegality only drops blank characters and those ToolUtils.matches rejects;
        // it masks nothing.
        return isLegality(strB!!, 0)
    }

    //接收消息检测
    fun isInspectReceiver(str: String): String {
        // A received message that trips isCombination is replaced entirely rather than partly
        // masked.
        if (isCombination(str)) {//过滤排版
            return "***"
        }
        var strB: String = str
        if (!TextUtils.isEmpty(MiChatApplication.configInfo?.jinyongWord) && !TextUtils.isEmpty(strB)) {
            MiChatApplication.configInfo?.let { configInfo ->
                configInfo.jinyongWord!!.split("、").forEach {
                    if (strB!!.contains(it) && !TextUtils.isEmpty(it.trim())) {
                        strB = strB!!.replace(it, "***")
                    }
                }
            }
        }
        return isLegality(strB!!, 0)
    }

    //名称检测
    fun isInspectName(str: String): Boolean {
        if (isCombination(str)) {
            return false
        }
        // Three fixed reserved terms are rejected whatever the configured lists contain.
        if (str.contains("客服") || str.contains("管理") || str.contains("咪聊")) return false
        MiChatApplication.configInfo?.let { configInfo ->
            var ncjy = configInfo.ncjyWord
            // The nickname list falls back to the general banned list when it is empty.
            if (TextUtils.isEmpty(ncjy)) ncjy = configInfo.jinyongWord
            ncjy.split("、").forEach {
                if (str.contains(it) && !TextUtils.isEmpty(it.trim())) {
                    return false
                }
            }
        }
        // One character that ToolUtils.matches rejects is enough to refuse the whole name.
        str.forEach {
            if (!ToolUtils.matches(it.toString())) {
                return false
            }
        }
        return true
    }

    //评论检测
    fun isInspectPingLun(str: String): Boolean {
        if (isCombination(str)) {
            return false
        }
        MiChatApplication.configInfo?.let { configInfo ->
            var pljy = configInfo.pljyWord
            // The comment list falls back to the general banned list in the same way.
            if (TextUtils.isEmpty(pljy)) pljy = configInfo.jinyongWord
            pljy.split("、").forEach {
                if (str.contains(it) && !TextUtils.isEmpty(it.trim())) {
                    return false
                }
            }
        }
        str.forEach {
            if (!ToolUtils.matches(it.toString())) {
                return false
            }
        }
        return true
    }

    //检测排版字符
    fun isCombination(str: String): Boolean {
        // The count covers the whole string, not runs of characters. For example, "abc12" and
        // "hello" both reach 5 and return true.
        var state = 0
        str.forEach {
            //汉字
            if ("\u4e00\u4e8c\u4e09\u56db\u4e94\u516d\u4e03\u516b\u4e5d\u5341".contains(it.toString()))
                state++
            else if ("零壹贰叁肆伍陆柒捌玖拾".contains(it.toString()))
                state++
            else if ("0123456789".contains(it.toString()))
                state++
            else if ("abcdefghijklmnopqrstuvwxyz".contains(it.toString()))
                state++
            else if ("abcdefghijklmnopqrstuvwxyz".contains(it.toString().lowercase()))
                // Uppercase letters miss the lowercase set above and are counted here through
                // lowercase().
                state++
            if (state >= 5) return true
        }
        return false
    }

    /**
     * 检验字符合法性
     * @param sign 1:检测非法字符 混淆
     */
    fun isLegality(str: String, sign: Int): String {
        // These lists are filled only when sign is 1.
        val hzzf = ArrayList<String>()//汉字字符
        val hzzf1 = ArrayList<String>()//汉字字符
        val szzf = ArrayList<String>()//数字字符
        val zmzf = ArrayList<String>()//字母字符
        val Zmzf = ArrayList<String>()//字母字符
        var strA = ""
        str.forEach {
            // Whitespace and characters rejected by ToolUtils.matches are dropped from the result.
            if (it.toString().trim().isNotEmpty() && ToolUtils.matches(it.toString())) {//true 合法字符
                if (sign == 1) {
                    //收集汉字字符
                    if ("\u4e00\u4e8c\u4e09\u56db\u4e94\u516d\u4e03\u516b\u4e5d\u5341".contains(it.toString()))
                        hzzf.add(it.toString())
                    if ("零壹贰叁肆伍陆柒捌玖拾".contains(it.toString()))
                        hzzf1.add(it.toString())
                    //收集数字字符
                    if ("0123456789".contains(it.toString()))
                        szzf.add(it.toString())
                    //收集小字母
                    if ("abcdefghijklmnopqrstuvwxyz".contains(it.toString()))
                        zmzf.add(it.toString())
                    //收集大字母
                    if ("ABCDEFGHIJKLMNOPQRSTUVWXYZ".contains(it.toString()))
                        Zmzf.add(it.toString())
                }
                strA += it
            }
        }
        // For each of the five classes, one collected character is picked at random, weighted by
        // how often it occurs, and all of its occurrences become "*". For example, "abc123" could
        // become "a*c1*3".
        if (sign == 1) {
            if (hzzf.size > 0) {
                val randomNum = (0 until hzzf.size).random()
                strA = strA.replace(hzzf[randomNum], "*")//汉字
            }
            if (hzzf1.size > 0) {
                val randomNum = (0 until hzzf1.size).random()
                strA = strA.replace(hzzf1[randomNum], "*")//汉字
            }
            if (szzf.size > 0) {
                val randomNum = (0 until szzf.size).random()
                strA = strA.replace(szzf[randomNum], "*")//数字
            }
            if (zmzf.size > 0) {
                val randomNum = (0 until zmzf.size).random()
                strA = strA.replace(zmzf[randomNum], "*")//小写
            }
            if (Zmzf.size > 0) {
                val randomNum = (0 until Zmzf.size).random()
                strA = strA.replace(Zmzf[randomNum], "*")//大写
            }
        }
        return strA
    }
}

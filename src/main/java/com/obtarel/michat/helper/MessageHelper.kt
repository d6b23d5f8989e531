/*
 * Turns an IM SDK message into a short preview string. Text messages and unknown element types
 * give an empty string. For custom messages, the payload bytes are parsed as JSON into CustomBean,
 * then routed by version and businessID. The result is either a fixed bracketed label, the
 * payload's text, or, for system messages, a notice built from resid and type or cut out of
 * messageObj by getCenText. Subtype fields are reached by serialising the parsed bean back to JSON
 * and parsing it again as the matching subtype bean.
 */
package com.obtarel.michat.helper

import com.obtarel.michat.model.data.bean.message.CustomBean
import com.obtarel.michat.model.data.bean.message.CustomFileBean
import com.obtarel.michat.model.data.bean.message.CustomImageBean
import com.obtarel.michat.model.data.bean.message.CustomLocationBean
import com.obtarel.michat.model.data.bean.message.CustomSystemBean
import com.obtarel.michat.model.data.bean.message.CustomTextBean
import com.obtarel.michat.model.data.bean.message.CustomVoiceBean
import com.obtarel.michat.utils.LogUtil
import com.google.gson.Gson
import com.tencent.imsdk.v2.V2TIMMessage

object MessageHelper {

    fun getMessageContent(messageInfo: V2TIMMessage): String {
        // One Gson instance per call is shared by every branch, both for parsing and for
        // re-serialising.
        val gson =  Gson()
        val elemType = messageInfo.elemType
        var content: String
        when (elemType) {
            // Plain text elements currently yield an empty preview, not their text.
            V2TIMMessage.V2TIM_ELEM_TYPE_TEXT -> {
                //do nothing now
                content = ""
            }

            V2TIMMessage.V2TIM_ELEM_TYPE_CUSTOM -> {
                //判断业务自定义类型
                val customElem = messageInfo.customElem
                LogUtil.e("custom data -> ${messageInfo.customElem}")
                //此处为约定的JSON数据格式
                var data: CustomBean? = null
                try {
                    // The custom element's byte array is decoded as a String (Kotlin's
                    // String(ByteArray) uses UTF-8). A parse exception is only logged, which
                    // leaves data null and sends control to the early return below.
                    data = gson.fromJson(String(customElem.data), CustomBean::class.java)
                } catch (e: Exception) {
                    LogUtil.e("json -> ${customElem.data} -- ${e.message}")
                }
                // This also covers Gson returning null for empty input, so an empty payload gives
                // "" here.
                if (data == null) {
                    LogUtil.e("no custom data -> ${String(customElem.data)}")
                    return ""
                } else if (data.version == 4) {
                    // Version 4 payloads are routed by an "app:"-prefixed businessID. Gift and
                    // unknown IDs need no subtype parse.
                    when (data.businessID) {
                        "app:image" -> {
                            // The preview label is fixed whatever the parsed image bean holds. The
                            // location, voice and file branches follow the same pattern.
                            val imageData = gson.fromJson(
                                gson.toJson(data),
                                CustomImageBean::class.java
                            )
                            content = "[图片]"
                        }

                        "app:text" -> {
                            // Only the text branch uses a subtype field, taking the bean's content
                            // as the preview.
                            content = gson.fromJson(
                                gson.toJson(data),
                                CustomTextBean::class.java
                            ).content

                        }


                        "app:gift" -> {
                            content = "[礼物]"
                        }

                        "app:location" -> {
                            val bean = gson.fromJson(
                                gson.toJson(data),
                                CustomLocationBean::class.java
                            )
                            content = "[位置信息]"
                        }

                        "app:voice" -> {
                            val bean =
                                gson.fromJson(
                                    gson.toJson(data),
                                    CustomVoiceBean::class.java
                                )
                            content = "[语音]"
                        }

                        "app:file" -> {
                            val bean = gson.fromJson(
                                gson.toJson(data),
                                CustomFileBean::class.java
                            )
                            content = "[文件]"
                        }

                        else -> {
                            //do nothing now
                            content = ""
                        }
                    }
                } else if (data.version == 0) {
                    // Under version 0, only the "systemSend" businessID is handled; any other ID
                    // gives "".
                    when (data.businessID) {
                        "systemSend" -> {
                            val bean =
                                gson.fromJson(
                                    gson.toJson(data),
                                    CustomSystemBean::class.java
                                )
                            // Computed lazily, so it is parsed only for the fallback type; missing
                            // markers give an empty text.
                            val cenText by lazy { getCenText(bean.messageObj, "content=", ",") }
                            // Types 21, 22, 4 and 11 prefix resid to a fixed relation notice:
                            // blacklisted, unblacklisted, unfollowed and followed. For example,
                            // resid "u1" with type 11 gives "u1关注了你". Every other type falls back
                            // to the text cut from messageObj.
                            content = when (data.type) {
                                21 -> {
                                    bean.resid + "将你拉进黑名单"
                                }
                                22 -> {
                                    bean.resid + "将你移除黑名单"
                                }
                                4 -> {
                                    bean.resid + "取关了你"
                                }
                                11 -> {
                                    bean.resid + "关注了你"
                                }
                                else -> {
                                    cenText
                                }
                            }
                            LogUtil.d("content : $content")
                            if (content != null) {
                                // The three keyword rules run in order, and a later match
                                // overwrites an earlier one. For example, text containing both
                                // "动态收益" and "已通过审核" first becomes the income notice. Because that
                                // notice itself contains "动态", it then matches the second rule and
                                // ends as "您的动态已通过审核".
                                if (content.indexOf("动态收益", 0, false) > -1) {
                                    content = "您有一条新的动态收益！"
                                }
                                if (content.indexOf(
                                        "动态",
                                        0,
                                        false
                                    ) > -1 && content.indexOf("已通过审核", 0, false) > -1
                                ) {
                                    content = "您的动态已通过审核"
                                }
                                if (content.indexOf("自拍认证已经通过", 0, false) > -1) {
                                    content = "自拍认证已经通过！"
                                }
                            }
                        }

                        else -> {
                            content = ""
                            //do nothing now
                        }
                    }

                } else {
                    //do nothing now
                    content = ""
                }
            }
            else -> {
                //do nothing now
                content = ""
            }
        }
        return content
    }

    /**
     * 获取两个字符串间的值
     */
    private fun getCenText(resData: String, pattern1: String, pattern2: String): String {
        //先截掉模版1之前的字符串
        var str_resource = resData
        // Both markers must appear, pattern2 after pattern1, or an empty string is returned.
        val start = str_resource.indexOf(pattern1, 0, false)
        // A missing start marker gives "" rather than the whole input.
        if (start < 0) return ""
        str_resource = str_resource.substring(start)
        //去掉模版1，再截取到模版2为止
        str_resource = str_resource.replace(pattern1, "")
        // The value ends at the first pattern2, so a value that contains a comma is cut short. For
        // example, "{id=9, content=hi there, x=1}" gives "hi there".
        val end = str_resource.indexOf(pattern2, 0, false)
        // A missing end marker after the start also gives "".
        if (end < 0) return ""
        str_resource = str_resource.substring(0, end)
        return str_resource
    }
}

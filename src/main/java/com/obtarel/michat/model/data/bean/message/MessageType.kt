/*
 * Message type constants: string tags for kinds of message content, and integer codes for actions
 * such as withdrawal, blacklist and follow.
 */
package com.obtarel.michat.model.data.bean.message

object MessageType {
    /**
     * 消息自定义类型
     */
    const val TEXT = "app:text"
    const val IMAGE = "app:image"
    const val VOICE = "app:voice"
    const val FILE = "app:file"
    const val LOCATION = "app:location"
    /**
     * Unlike the other tags, this one has no "app:" prefix.
     */
    const val SYSTEM_SEND = "systemSend"
    const val GIFT = "app:gift"


    /**
     * The integer codes do not follow one numbering range, so check a new value against all of
     * these.
     */
    const val SCREEN_VIOLATION = 111//屏幕违规
    const val BATCH = 102//群发
    const val WITHDRAWAL = 101//撤回
    const val ADD_BLACKLIST = 21
    const val REMOVE_BLACKLIST = 22
    const val ADD_FOLLOW = 11
    const val REMOVE_FOLLOW = 4
    const val DELETE_MESSAGE_FO_ID = 202202
    const val SYSTEM_SEND_IMAGE = 202201

}

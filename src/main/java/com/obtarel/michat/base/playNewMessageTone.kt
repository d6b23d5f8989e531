/*
 * Picks the raw sound that becomes the app-wide warning tone for an incoming custom message, then
 * plays it if the sound setting is on. A dedicated tone is chosen only when the current user is
 * the configured service account for the message's action type. Any other case, including a null
 * message, uses the default message voice.
 */
package com.obtarel.michat.base

import com.obtarel.michat.R
import com.obtarel.michat.audio.eventbus.EventBusConfig
import com.obtarel.michat.helper.DataStoreHelper
import com.obtarel.michat.model.data.bean.message.CustomBean
import com.obtarel.michat.utils.SoundPoolUtils

suspend fun playNewMessageTone(data: CustomBean?) {
    val myUserId = MiChatApplication.userId
    val configInfo = MiChatApplication.configInfo
    MiChatApplication.warningTone = if (data == null) {
        R.raw.michat_message_voice
    } else {
        // Branches are checked in order, so the first matching pair wins.
        if (myUserId == configInfo?.dtKeFuId && data.actionType == EventBusConfig.SYSTEM_ACTION_TYPE_DT) {
            R.raw.dt_warning_tone
        } else if (myUserId == configInfo?.txKeFuId && data.actionType == EventBusConfig.SYSTEM_ACTION_TYPE_TX) {
            R.raw.tx_warning_tone
        } else if (myUserId == configInfo?.txxcKeFuId && data.actionType == EventBusConfig.SYSTEM_ACTION_TYPE_TXXC) {
            R.raw.txxc_warning_tone
        } else if (myUserId == configInfo?.tsKeFuId && data.actionType == EventBusConfig.SYSTEM_ACTION_TYPE_TS) {
            R.raw.ts_warning_tone
        } else if (myUserId == configInfo?.zpKeFuId && data.actionType == EventBusConfig.SYSTEM_ACTION_TYPE_ZP) {
            R.raw.zp_warning_tone
        } else if (myUserId == configInfo?.nsKeFuId && data.actionType == EventBusConfig.SYSTEM_ACTION_TYPE_NS) {
            R.raw.ns_warning_tone
        } else {
            R.raw.michat_message_voice
        }
    }
    // warningTone is already updated here even when sound is off.
    if (DataStoreHelper.getSound()) SoundPoolUtils.getInstance(MiChatApplication.mContext)
        .playMayWait(false)
}

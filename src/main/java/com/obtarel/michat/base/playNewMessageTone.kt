package com.obtarel.michat.base

import com.obtarel.michat.R
import com.obtarel.michat.helper.DataStoreHelper
import com.obtarel.michat.model.data.bean.message.CustomBean
import com.obtarel.michat.utils.SoundPoolUtils

suspend fun playNewMessageTone(data: CustomBean?) {
    val wssUserInfo = MiChatApplication.userId
    val configInfo = MiChatApplication.configInfo
    // Null data always selects the default message voice.
    MiChatApplication.warningTone = if (data == null) {
        R.raw.michat_message_voice
    } else {
        // A special tone needs both the user id matching that config's KeFu id and the paired
        // actionType (999 down to 994). The first match wins, and anything else falls back to the
        // default.
        if (wssUserInfo == configInfo?.dtKeFuId && data.actionType == 999) {
            R.raw.dt_warning_tone
        } else if (wssUserInfo == configInfo?.txKeFuId && data.actionType == 998) {
            R.raw.tx_warning_tone
        } else if (wssUserInfo == configInfo?.txxcKeFuId && data.actionType == 997) {
            R.raw.txxc_warning_tone
        } else if (wssUserInfo == configInfo?.tsKeFuId && data.actionType == 996) {
            R.raw.ts_warning_tone
        } else if (wssUserInfo == configInfo?.zpKeFuId && data.actionType == 995) {
            R.raw.zp_warning_tone
        } else if (wssUserInfo == configInfo?.nsKeFuId && data.actionType == 994) {
            R.raw.ns_warning_tone
        } else {
            R.raw.michat_message_voice
        }
    }
    // warningTone is set even when sound is off. Only playback depends on getSound().
    if (DataStoreHelper.getSound()) SoundPoolUtils.getInstance(MiChatApplication.mContext)
        .playMayWait(false)
}

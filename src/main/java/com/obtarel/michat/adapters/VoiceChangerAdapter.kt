/*
 * Labels each row of a voice-changer picker with a fixed display name chosen from the Tencent
 * SDK's TXVoiceChangerType value, and the adapter holds the enum constants themselves as its
 * items.
 */
package com.obtarel.michat.adapters

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.obtarel.michat.R
import com.tencent.liteav.audio.TXAudioEffectManager.TXVoiceChangerType

class VoiceChangerAdapter(layoutResId: Int) :
    BaseQuickAdapter<TXVoiceChangerType, BaseViewHolder>(layoutResId, null) {
    override fun convert(holder: BaseViewHolder, item: TXVoiceChangerType) {
        // This when is an expression over an enum, so it must cover every constant, and a constant
        // added to TXVoiceChangerType would stop this from compiling until a label is added here.
        val text = when (item) {
            TXVoiceChangerType.TXLiveVoiceChangerType_0 -> "原声"
            TXVoiceChangerType.TXLiveVoiceChangerType_1 -> "熊孩子"
            TXVoiceChangerType.TXLiveVoiceChangerType_2 -> "萝莉"
            TXVoiceChangerType.TXLiveVoiceChangerType_3 -> "大叔"
            TXVoiceChangerType.TXLiveVoiceChangerType_4 -> "重金属"
            TXVoiceChangerType.TXLiveVoiceChangerType_5 -> "感冒"
            TXVoiceChangerType.TXLiveVoiceChangerType_6 -> "外国人"
            TXVoiceChangerType.TXLiveVoiceChangerType_7 -> "困兽"
            TXVoiceChangerType.TXLiveVoiceChangerType_8 -> "死肥宅"
            TXVoiceChangerType.TXLiveVoiceChangerType_9 -> "强电流"
            TXVoiceChangerType.TXLiveVoiceChangerType_10 -> "重机械"
            TXVoiceChangerType.TXLiveVoiceChangerType_11 -> "空灵"
        }
        holder.setText(R.id.voice_changer_name, text)
    }
}

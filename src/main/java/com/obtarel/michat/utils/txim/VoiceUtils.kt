/*
 * Maps the Tencent audio effect enum values for voice changing and reverb to named constants,
 * exposes the changers as an ordered list and as an index-keyed map, and offers a suspend call
 * that asks the message service to deduct money for a call. The list and the map hold the same
 * twelve changers in the same order, so a position in one is the key in the other. The reverb
 * constants are not gathered into any collection here.
 */
package com.obtarel.michat.utils.txim

import com.obtarel.michat.api.MessageService
import com.obtarel.michat.base.MiChatApplication
import com.obtarel.michat.model.data.RetrofitFactory
import com.obtarel.michat.model.data.bean.login.DefaultBean
import com.tencent.liteav.audio.TXAudioEffectManager

object VoiceUtils {


    /**
     * Each changer constant aliases the enum entry with the same suffix number, from 0 through 11.
     */
    val CLOSE_CHANGER = TXAudioEffectManager.TXVoiceChangerType.TXLiveVoiceChangerType_0
    val CHILD_CHANGER =TXAudioEffectManager.TXVoiceChangerType.TXLiveVoiceChangerType_1
    val LOLI_CHANGER = TXAudioEffectManager.TXVoiceChangerType.TXLiveVoiceChangerType_2
    val UNCLE_CHANGER =TXAudioEffectManager.TXVoiceChangerType.TXLiveVoiceChangerType_3
    val METAL_CHANGER = TXAudioEffectManager.TXVoiceChangerType.TXLiveVoiceChangerType_4
    val COLD_CHANGER = TXAudioEffectManager.TXVoiceChangerType.TXLiveVoiceChangerType_5
    val FOREIGNER_CHANGER = TXAudioEffectManager.TXVoiceChangerType.TXLiveVoiceChangerType_6
    val ANIMAL_CHANGER = TXAudioEffectManager.TXVoiceChangerType.TXLiveVoiceChangerType_7
    val FET_HOUSE_CHANGER = TXAudioEffectManager.TXVoiceChangerType.TXLiveVoiceChangerType_8
    val CURRENT_CHANGER = TXAudioEffectManager.TXVoiceChangerType.TXLiveVoiceChangerType_9
    val MACHINERY_CHANGER = TXAudioEffectManager.TXVoiceChangerType.TXLiveVoiceChangerType_10
    val ETHEREAL_CHANGER = TXAudioEffectManager.TXVoiceChangerType.TXLiveVoiceChangerType_11

    /**
     * The reverb constants follow the same pattern for suffixes 0 through 7.
     */
    val CLOSE_REVERB =TXAudioEffectManager.TXVoiceReverbType.TXLiveVoiceReverbType_0
    val KTV_REVERB = TXAudioEffectManager.TXVoiceReverbType.TXLiveVoiceReverbType_1
    val SMALL_ROOM_REVERB =TXAudioEffectManager.TXVoiceReverbType.TXLiveVoiceReverbType_2
    val BIG_ROOM_REVERB = TXAudioEffectManager.TXVoiceReverbType.TXLiveVoiceReverbType_3
    val OVERCAST_REVERB =TXAudioEffectManager.TXVoiceReverbType.TXLiveVoiceReverbType_4
    val SONOROUS_REVERB =TXAudioEffectManager.TXVoiceReverbType.TXLiveVoiceReverbType_5
    val METAL_REVERB = TXAudioEffectManager.TXVoiceReverbType.TXLiveVoiceReverbType_6
    val MAGNETIC_REVERB =TXAudioEffectManager.TXVoiceReverbType.TXLiveVoiceReverbType_7

    val voiceChangerList = mutableListOf<TXAudioEffectManager.TXVoiceChangerType>(
        CLOSE_CHANGER,
        CHILD_CHANGER,
        LOLI_CHANGER,
        UNCLE_CHANGER,
        METAL_CHANGER,
        COLD_CHANGER,
        FOREIGNER_CHANGER,
        ANIMAL_CHANGER,
        FET_HOUSE_CHANGER,
        CURRENT_CHANGER,
        MACHINERY_CHANGER,
        ETHEREAL_CHANGER
    )

    /**
     * Keys match positions in voiceChangerList, so key 3 and voiceChangerList[3] both give
     * UNCLE_CHANGER; both collections are mutable, so this match holds only while neither is
     * changed.
     */
    val changerMap =
        mutableMapOf(0 to CLOSE_CHANGER,
                    1 to CHILD_CHANGER,
                    2 to LOLI_CHANGER,
                    3 to UNCLE_CHANGER,
                    4 to METAL_CHANGER,
                    5 to COLD_CHANGER,
                    6 to FOREIGNER_CHANGER,
                    7 to ANIMAL_CHANGER,
                    8 to FET_HOUSE_CHANGER,
                    9 to CURRENT_CHANGER,
                    10 to MACHINERY_CHANGER,
                    11 to ETHEREAL_CHANGER)

    /**
     * Without a stored user token this returns null at once and sends no request; otherwise it
     * passes the token, the call type and a possibly null caller id to the service and returns its
     * result.
     */
    suspend fun deductionMoney(callType :Int,fromUserId:String?) :DefaultBean?{
        val token =  MiChatApplication.userToken?: return null
        val api = RetrofitFactory.instance.getService(MessageService::class.java)
        return api.deductionMoney(token = token,callType = callType,fromUserId = fromUserId)
    }
}

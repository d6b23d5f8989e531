// Stand-in for TRTC's audio effect manager: one per process, records the voice changer type.
package com.tencent.liteav.audio;

public class TXAudioEffectManagerImpl implements TXAudioEffectManager {
    private static final TXAudioEffectManagerImpl INSTANCE = new TXAudioEffectManagerImpl();
    private volatile TXVoiceChangerType voiceChangerType = TXVoiceChangerType.TXLiveVoiceChangerType_0;

    public static TXAudioEffectManagerImpl getInstance() {
        return INSTANCE;
    }

    @Override
    public void setVoiceChangerType(TXVoiceChangerType type) {
        voiceChangerType = type;
    }

    public TXVoiceChangerType getVoiceChangerType() {
        return voiceChangerType;
    }
}

/*
 * Declares one void method that receives a VoiceActivity instance for an implementer to act on.
 */
package com.obtarel.michat.view.activity;

public interface VoiceActivity_GeneratedInjector {
    void injectVoiceActivity(VoiceActivity voiceActivity);
}

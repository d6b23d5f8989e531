/*
 * Declares one method that takes an AudioRecordActivity to inject, returning nothing.
 */
package com.obtarel.michat.audio.ui;

public interface AudioRecordActivity_GeneratedInjector {
  void injectAudioRecordActivity(AudioRecordActivity audioRecordActivity);
}

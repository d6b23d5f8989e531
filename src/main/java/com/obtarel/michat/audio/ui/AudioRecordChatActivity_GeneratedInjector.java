/*
 * Declares one method that takes an AudioRecordChatActivity to inject, returning nothing.
 */
package com.obtarel.michat.audio.ui;

public interface AudioRecordChatActivity_GeneratedInjector {
  void injectAudioRecordChatActivity(AudioRecordChatActivity audioRecordChatActivity);
}

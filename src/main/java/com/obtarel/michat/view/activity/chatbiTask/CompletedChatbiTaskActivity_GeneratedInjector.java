/*
 * Declares one void method that receives a CompletedChatbiTaskActivity instance for an implementer
 * to act on.
 */
package com.obtarel.michat.view.activity.chatbiTask;

public interface CompletedChatbiTaskActivity_GeneratedInjector {
    void injectCompletedChatbiTaskActivity(CompletedChatbiTaskActivity completedChatbiTaskActivity);
}

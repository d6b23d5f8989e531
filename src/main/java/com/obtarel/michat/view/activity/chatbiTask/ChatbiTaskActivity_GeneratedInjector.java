/*
 * Declares one void method that receives a ChatbiTaskActivity instance for an implementer to act
 * on.
 */
package com.obtarel.michat.view.activity.chatbiTask;

public interface ChatbiTaskActivity_GeneratedInjector {
    void injectChatbiTaskActivity(ChatbiTaskActivity chatbiTaskActivity);
}

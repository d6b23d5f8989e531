/*
 * Declares one void method that receives a ChatbiTaskDetailActivity instance for an implementer to
 * act on.
 */
package com.obtarel.michat.view.activity.chatbiTask;

public interface ChatbiTaskDetailActivity_GeneratedInjector {
    void injectChatbiTaskDetailActivity(ChatbiTaskDetailActivity chatbiTaskDetailActivity);
}

/*
 * Declares one void method that receives a MessageChatActivity instance for an implementer to act
 * on.
 */
package com.obtarel.michat.view.activity;

public interface MessageChatActivity_GeneratedInjector {
    void injectMessageChatActivity(MessageChatActivity messageChatActivity);
}

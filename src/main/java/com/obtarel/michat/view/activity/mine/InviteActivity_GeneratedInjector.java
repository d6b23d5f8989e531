/*
 * Declares one void method that receives an InviteActivity instance for an implementer to act on.
 */
package com.obtarel.michat.view.activity.mine;

public interface InviteActivity_GeneratedInjector {
    void injectInviteActivity(InviteActivity inviteActivity);
}

/*
 * Declares one void method that receives an InviteWomanFragment instance for an implementer to act
 * on.
 */
package com.obtarel.michat.view.activity.mine;

public interface InviteWomanFragment_GeneratedInjector {
    void injectInviteWomanFragment(InviteWomanFragment inviteWomanFragment);
}

/*
 * Declares one void method that receives an InviteManFragment instance for an implementer to act
 * on.
 */
package com.obtarel.michat.view.activity.mine;

public interface InviteManFragment_GeneratedInjector {
    void injectInviteManFragment(InviteManFragment inviteManFragment);
}

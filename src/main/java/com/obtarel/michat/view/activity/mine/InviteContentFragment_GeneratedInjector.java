/*
 * Declares one void method that receives an InviteContentFragment instance for an implementer to
 * act on.
 */
package com.obtarel.michat.view.activity.mine;

public interface InviteContentFragment_GeneratedInjector {
    void injectInviteContentFragment(InviteContentFragment inviteContentFragment);
}

/*
 * Declares one method that takes an InviteContentActivity to inject its members.
 */
package com.obtarel.michat.model.data.bean.mine;

public interface InviteContentActivity_GeneratedInjector {
  void injectInviteContentActivity(InviteContentActivity inviteContentActivity);
}

/*
 * Declares one method that takes a LockDialog to inject its members.
 */
package com.obtarel.michat.dialog;

public interface LockDialog_GeneratedInjector {
  void injectLockDialog(LockDialog lockDialog);
}

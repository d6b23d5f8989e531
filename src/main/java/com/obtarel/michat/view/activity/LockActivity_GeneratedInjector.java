/*
 * Declares one void method that receives a LockActivity instance for an implementer to act on.
 */
package com.obtarel.michat.view.activity;

public interface LockActivity_GeneratedInjector {
    void injectLockActivity(LockActivity lockActivity);
}

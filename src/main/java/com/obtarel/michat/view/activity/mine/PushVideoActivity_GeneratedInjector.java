/*
 * Declares one void method that receives a PushVideoActivity instance for an implementer to act
 * on.
 */
package com.obtarel.michat.view.activity.mine;

public interface PushVideoActivity_GeneratedInjector {
    void injectPushVideoActivity(PushVideoActivity pushVideoActivity);
}

/*
 * Declares one void method that receives a PushDynamicActivity instance for an implementer to act
 * on.
 */
package com.obtarel.michat.view.activity.dynamic;

public interface PushDynamicActivity_GeneratedInjector {
    void injectPushDynamicActivity(PushDynamicActivity pushDynamicActivity);
}

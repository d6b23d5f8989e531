/*
 * Declares one void method that receives a DynamicVideoActivity instance for an implementer to act
 * on.
 */
package com.obtarel.michat.view.activity.mine;

public interface DynamicVideoActivity_GeneratedInjector {
    void injectDynamicVideoActivity(DynamicVideoActivity dynamicVideoActivity);
}

/*
 * Declares one void method that receives a DynamicContentActivity instance for an implementer to
 * act on.
 */
package com.obtarel.michat.view.activity.home;

public interface DynamicContentActivity_GeneratedInjector {
    void injectDynamicContentActivity(DynamicContentActivity dynamicContentActivity);
}

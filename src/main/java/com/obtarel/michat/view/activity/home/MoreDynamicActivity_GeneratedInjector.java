/*
 * Declares one void method that receives a MoreDynamicActivity instance for an implementer to act
 * on.
 */
package com.obtarel.michat.view.activity.home;

public interface MoreDynamicActivity_GeneratedInjector {
    void injectMoreDynamicActivity(MoreDynamicActivity moreDynamicActivity);
}

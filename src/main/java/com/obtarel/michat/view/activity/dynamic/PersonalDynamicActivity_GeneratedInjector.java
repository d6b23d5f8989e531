/*
 * Declares one void method that receives a PersonalDynamicActivity instance for an implementer to
 * act on.
 */
package com.obtarel.michat.view.activity.dynamic;

public interface PersonalDynamicActivity_GeneratedInjector {
    void injectPersonalDynamicActivity(PersonalDynamicActivity personalDynamicActivity);
}

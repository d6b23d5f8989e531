/*
 * Declares one void method that receives a PersonalHomeActivity instance for an implementer to act
 * on.
 */
package com.obtarel.michat.view.activity.home;

public interface PersonalHomeActivity_GeneratedInjector {
    void injectPersonalHomeActivity(PersonalHomeActivity personalHomeActivity);
}

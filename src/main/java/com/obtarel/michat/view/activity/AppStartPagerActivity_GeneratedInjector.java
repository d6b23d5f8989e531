/*
 * Declares one void method that receives an AppStartPagerActivity instance for an implementer to
 * act on.
 */
package com.obtarel.michat.view.activity;

public interface AppStartPagerActivity_GeneratedInjector {
    void injectAppStartPagerActivity(AppStartPagerActivity appStartPagerActivity);
}

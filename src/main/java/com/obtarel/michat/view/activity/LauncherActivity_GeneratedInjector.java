/*
 * Declares one void method that receives a LauncherActivity instance for an implementer to act on.
 */
package com.obtarel.michat.view.activity;

public interface LauncherActivity_GeneratedInjector {
    void injectLauncherActivity(LauncherActivity launcherActivity);
}

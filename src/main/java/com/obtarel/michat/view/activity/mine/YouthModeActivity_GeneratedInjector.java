/*
 * Declares one void method that receives a YouthModeActivity instance for an implementer to act
 * on.
 */
package com.obtarel.michat.view.activity.mine;

public interface YouthModeActivity_GeneratedInjector {
    void injectYouthModeActivity(YouthModeActivity youthModeActivity);
}

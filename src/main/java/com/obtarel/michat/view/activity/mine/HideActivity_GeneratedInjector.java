/*
 * Declares one void method that receives a HideActivity instance for an implementer to act on.
 */
package com.obtarel.michat.view.activity.mine;

public interface HideActivity_GeneratedInjector {
    void injectHideActivity(HideActivity hideActivity);
}

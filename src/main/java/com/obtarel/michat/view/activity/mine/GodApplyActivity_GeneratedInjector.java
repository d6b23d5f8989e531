/*
 * Declares one void method that receives a GodApplyActivity instance for an implementer to act on.
 */
package com.obtarel.michat.view.activity.mine;

public interface GodApplyActivity_GeneratedInjector {
    void injectGodApplyActivity(GodApplyActivity godApplyActivity);
}

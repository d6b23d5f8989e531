/*
 * Declares one void method that receives a SelfVideoActivity instance for an implementer to act
 * on.
 */
package com.obtarel.michat.view.activity.mine;

public interface SelfVideoActivity_GeneratedInjector {
    void injectSelfVideoActivity(SelfVideoActivity selfVideoActivity);
}

/*
 * Declares one void method that receives a LookMeActivity instance for an implementer to act on.
 */
package com.obtarel.michat.view.activity.mine;

public interface LookMeActivity_GeneratedInjector {
    void injectLookMeActivity(LookMeActivity lookMeActivity);
}

/*
 * Declares one void method that receives a RealNameAuthActivity instance for an implementer to act
 * on.
 */
package com.obtarel.michat.view.activity.mine;

public interface RealNameAuthActivity_GeneratedInjector {
    void injectRealNameAuthActivity(RealNameAuthActivity realNameAuthActivity);
}

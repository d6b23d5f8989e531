/*
 * Declares one void method that receives a RechargeActivity instance for an implementer to act on.
 */
package com.obtarel.michat.view.activity.mine;

public interface RechargeActivity_GeneratedInjector {
    void injectRechargeActivity(RechargeActivity rechargeActivity);
}

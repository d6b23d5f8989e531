/*
 * Declares one void method that receives a MineRechargeActivity instance for an implementer to act
 * on.
 */
package com.obtarel.michat.view.activity.mine;

public interface MineRechargeActivity_GeneratedInjector {
    void injectMineRechargeActivity(MineRechargeActivity mineRechargeActivity);
}

/*
 * Declares one void method that receives a VipActivity instance for an implementer to act on.
 */
package com.obtarel.michat.view.activity.mine;

public interface VipActivity_GeneratedInjector {
    void injectVipActivity(VipActivity vipActivity);
}

/*
 * Declares one void method that receives a MineGiftActivity instance for an implementer to act on.
 */
package com.obtarel.michat.view.activity.mine;

public interface MineGiftActivity_GeneratedInjector {
    void injectMineGiftActivity(MineGiftActivity mineGiftActivity);
}

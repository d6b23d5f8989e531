/*
 * Declares one void method that receives a BuyWishActivity instance for an implementer to act on.
 */
package com.obtarel.michat.view.activity.mine;

public interface BuyWishActivity_GeneratedInjector {
    void injectBuyWishActivity(BuyWishActivity buyWishActivity);
}

/*
 * Declares one void method that receives a WishActivity instance for an implementer to act on.
 */
package com.obtarel.michat.view.activity.mine;

public interface WishActivity_GeneratedInjector {
    void injectWishActivity(WishActivity wishActivity);
}

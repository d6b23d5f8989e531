/*
 * Declares one void method that receives a PushWishActivity instance for an implementer to act on.
 */
package com.obtarel.michat.view.activity.mine;

public interface PushWishActivity_GeneratedInjector {
    void injectPushWishActivity(PushWishActivity pushWishActivity);
}

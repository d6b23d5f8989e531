/*
 * Declares one void method that receives a SelfPictureActivity instance for an implementer to act
 * on.
 */
package com.obtarel.michat.view.activity.mine;

public interface SelfPictureActivity_GeneratedInjector {
    void injectSelfPictureActivity(SelfPictureActivity selfPictureActivity);
}

/*
 * Declares one void method that receives a SelfPhotoActivity instance for an implementer to act
 * on.
 */
package com.obtarel.michat.view.activity.mine;

public interface SelfPhotoActivity_GeneratedInjector {
    void injectSelfPhotoActivity(SelfPhotoActivity selfPhotoActivity);
}

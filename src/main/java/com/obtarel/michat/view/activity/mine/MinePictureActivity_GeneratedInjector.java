/*
 * Declares one void method that receives a MinePictureActivity instance for an implementer to act
 * on.
 */
package com.obtarel.michat.view.activity.mine;

public interface MinePictureActivity_GeneratedInjector {
    void injectMinePictureActivity(MinePictureActivity minePictureActivity);
}

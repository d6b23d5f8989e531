/*
 * Declares one void method that receives an ImageSelectorActivity instance for an implementer to
 * act on.
 */
package com.obtarel.michat.view.activity;

public interface ImageSelectorActivity_GeneratedInjector {
    void injectImageSelectorActivity(ImageSelectorActivity imageSelectorActivity);
}

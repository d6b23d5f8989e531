/*
 * Declares one void method that receives an UploadPhotoActivity instance for an implementer to act
 * on.
 */
package com.obtarel.michat.view.activity.mine;

public interface UploadPhotoActivity_GeneratedInjector {
    void injectUploadPhotoActivity(UploadPhotoActivity uploadPhotoActivity);
}

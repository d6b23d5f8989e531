/*
 * Declares one void method taking a PictureActivity instance.
 */
package com.obtarel.michat.view.fragment.home.dynamic;

public interface PictureActivity_GeneratedInjector {
  void injectPictureActivity(PictureActivity pictureActivity);
}

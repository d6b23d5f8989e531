/*
 * Declares one void method taking a PictureActivityTwo instance.
 */
package com.obtarel.michat.view.fragment.home.dynamic;

public interface PictureActivityTwo_GeneratedInjector {
  void injectPictureActivityTwo(PictureActivityTwo pictureActivityTwo);
}

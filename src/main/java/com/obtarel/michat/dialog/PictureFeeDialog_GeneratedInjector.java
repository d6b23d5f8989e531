/*
 * Declares one method that takes a PictureFeeDialog to inject its members.
 */
package com.obtarel.michat.dialog;

public interface PictureFeeDialog_GeneratedInjector {
  void injectPictureFeeDialog(PictureFeeDialog pictureFeeDialog);
}

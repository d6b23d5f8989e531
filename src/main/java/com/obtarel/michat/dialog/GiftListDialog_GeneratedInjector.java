/*
 * Declares one method that takes a GiftListDialog to inject its members.
 */
package com.obtarel.michat.dialog;

public interface GiftListDialog_GeneratedInjector {
  void injectGiftListDialog(GiftListDialog giftListDialog);
}

/*
 * Declares one void method taking a ChatSquareFragment instance.
 */
package com.obtarel.michat.view.fragment.home.home;

public interface ChatSquareFragment_GeneratedInjector {
  void injectChatSquareFragment(ChatSquareFragment chatSquareFragment);
}

/*
 * Declares one void method taking a MessageChildFragment instance.
 */
package com.obtarel.michat.view.fragment.home.message;

public interface MessageChildFragment_GeneratedInjector {
  void injectMessageChildFragment(MessageChildFragment messageChildFragment);
}

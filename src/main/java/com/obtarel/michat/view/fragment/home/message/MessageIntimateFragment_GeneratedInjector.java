/*
 * Declares one void method taking a MessageIntimateFragment instance.
 */
package com.obtarel.michat.view.fragment.home.message;

public interface MessageIntimateFragment_GeneratedInjector {
  void injectMessageIntimateFragment(MessageIntimateFragment messageIntimateFragment);
}

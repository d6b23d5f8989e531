/*
 * Declares one void method taking a DynamicFragment instance.
 */
package com.obtarel.michat.view.fragment.home.dynamic;

public interface DynamicFragment_GeneratedInjector {
  void injectDynamicFragment(DynamicFragment dynamicFragment);
}

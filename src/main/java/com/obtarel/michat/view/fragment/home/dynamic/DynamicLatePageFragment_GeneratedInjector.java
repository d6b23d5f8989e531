/*
 * Declares one void method taking a DynamicLatePageFragment instance.
 */
package com.obtarel.michat.view.fragment.home.dynamic;

public interface DynamicLatePageFragment_GeneratedInjector {
  void injectDynamicLatePageFragment(DynamicLatePageFragment dynamicLatePageFragment);
}

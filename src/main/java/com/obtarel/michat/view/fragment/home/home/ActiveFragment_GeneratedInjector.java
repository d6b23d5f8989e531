/*
 * Declares one void method taking an ActiveFragment instance.
 */
package com.obtarel.michat.view.fragment.home.home;

public interface ActiveFragment_GeneratedInjector {
  void injectActiveFragment(ActiveFragment activeFragment);
}

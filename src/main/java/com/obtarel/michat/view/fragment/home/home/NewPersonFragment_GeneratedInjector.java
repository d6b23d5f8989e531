/*
 * Declares one void method taking a NewPersonFragment instance.
 */
package com.obtarel.michat.view.fragment.home.home;

public interface NewPersonFragment_GeneratedInjector {
  void injectNewPersonFragment(NewPersonFragment newPersonFragment);
}

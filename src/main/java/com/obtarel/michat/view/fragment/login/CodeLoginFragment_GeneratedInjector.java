/*
 * Declares one void method taking a CodeLoginFragment instance.
 */
package com.obtarel.michat.view.fragment.login;

public interface CodeLoginFragment_GeneratedInjector {
  void injectCodeLoginFragment(CodeLoginFragment codeLoginFragment);
}

/*
 * Declares one void method taking a LoginFragment instance.
 */
package com.obtarel.michat.view.fragment.login;

public interface LoginFragment_GeneratedInjector {
  void injectLoginFragment(LoginFragment loginFragment);
}

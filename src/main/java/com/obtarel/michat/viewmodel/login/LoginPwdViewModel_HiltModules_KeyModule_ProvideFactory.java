/*
 * Wraps KeyModule.provide() for LoginPwdViewModel as a Dagger Factory<String>, backed by one
 * shared stateless instance.
 */
package com.obtarel.michat.viewmodel.login;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class LoginPwdViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static LoginPwdViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // A null return from the @Provides method would raise NullPointerException here; the constant
    // string returned keeps that from happening.
    return Preconditions.checkNotNullFromProvides(LoginPwdViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * Loaded on the first create() call, so the single instance is built lazily and thread-safely
   * under class-initialization rules.
   */
  private static final class InstanceHolder {
    private static final LoginPwdViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new LoginPwdViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}

/*
 * Dagger factory for KeyModule's string: get() and the static provide() both return
 * KeyModule.provide() after a non-null check, and create() returns one shared instance.
 */
package com.obtarel.michat.viewmodel.home;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SelectChatViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static SelectChatViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(SelectChatViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * Class initialization builds INSTANCE once, on the first create() call.
   */
  private static final class InstanceHolder {
    private static final SelectChatViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new SelectChatViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}

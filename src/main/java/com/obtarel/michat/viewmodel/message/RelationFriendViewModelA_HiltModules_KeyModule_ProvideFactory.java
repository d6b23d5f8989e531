/*
 * Supplies one String through Dagger's Factory interface by calling the static
 * RelationFriendViewModelA_HiltModules.KeyModule.provide and rejecting a null result. create
 * always returns the same instance, which the nested holder class builds on first use.
 */
package com.obtarel.michat.viewmodel.message;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class RelationFriendViewModelA_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static RelationFriendViewModelA_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // checkNotNullFromProvides throws NullPointerException when the module method returns null, so
    // get never yields null.
    return Preconditions.checkNotNullFromProvides(RelationFriendViewModelA_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final RelationFriendViewModelA_HiltModules_KeyModule_ProvideFactory INSTANCE = new RelationFriendViewModelA_HiltModules_KeyModule_ProvideFactory();
  }
}

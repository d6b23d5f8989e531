/*
 * Hands out the RelationFriendViewModel key string from
 * RelationFriendViewModel_HiltModules.KeyModule as a Dagger Factory. create returns one shared
 * instance from a holder class, and get delegates to the static provide.
 */
package com.obtarel.michat.viewmodel.message;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class RelationFriendViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static RelationFriendViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // Throws NullPointerException if the module returns null; with the constant returned by
    // KeyModule this does not happen.
    return Preconditions.checkNotNullFromProvides(RelationFriendViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final RelationFriendViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new RelationFriendViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}

/*
 * Exposes the class-name key from KeyModule as a Dagger Factory of String, with one shared factory
 * object.
 */
package com.obtarel.michat.viewmodel.message;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class RelationFollowViewModelA_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static RelationFollowViewModelA_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // checkNotNullFromProvides throws if provide returns null, which a string literal cannot.
    return Preconditions.checkNotNullFromProvides(RelationFollowViewModelA_HiltModules.KeyModule.provide());
  }

  /**
   * The holder is initialized on the first call to create, so INSTANCE is built once and only
   * then.
   */
  private static final class InstanceHolder {
    private static final RelationFollowViewModelA_HiltModules_KeyModule_ProvideFactory INSTANCE = new RelationFollowViewModelA_HiltModules_KeyModule_ProvideFactory();
  }
}

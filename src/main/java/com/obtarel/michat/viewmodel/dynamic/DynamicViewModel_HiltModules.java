/*
 * Registers the dynamic package's DynamicViewModel with Hilt in two halves: BindsModule puts the
 * injected instance into a ViewModel map keyed by its fully qualified class name, and KeyModule
 * adds that same name to a string set.
 */
package com.obtarel.michat.viewmodel.dynamic;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class DynamicViewModel_HiltModules {
  private DynamicViewModel_HiltModules() {
  }

  @dagger.Module
  public static abstract class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.obtarel.michat.viewmodel.dynamic.DynamicViewModel")
    public abstract ViewModel binds(DynamicViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      // Must equal BindsModule's map key.
      return "com.obtarel.michat.viewmodel.dynamic.DynamicViewModel";
    }
  }
}

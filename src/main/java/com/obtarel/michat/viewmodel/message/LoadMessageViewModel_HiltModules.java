/*
 * Registers LoadMessageViewModel with Hilt. BindsModule maps its full class name to the instance
 * in a ViewModel map, and KeyModule adds the same name to a set of strings.
 */
package com.obtarel.michat.viewmodel.message;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class LoadMessageViewModel_HiltModules {
  private LoadMessageViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * This key must stay identical to the string KeyModule returns, since the two entries are
     * paired by that text.
     */
    @Binds
    @IntoMap
    @StringKey("com.obtarel.michat.viewmodel.message.LoadMessageViewModel")
    public abstract ViewModel binds(LoadMessageViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.obtarel.michat.viewmodel.message.LoadMessageViewModel";
    }
  }
}

/*
 * Registers LoginCodeViewModel in two Dagger multibindings under the string
 * "com.obtarel.michat.viewmodel.login.LoginCodeViewModel". BindsModule adds it to a string-keyed
 * ViewModel map, and KeyModule adds the same string to a Set<String>, so both literals must stay
 * identical.
 */
package com.obtarel.michat.viewmodel.login;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class LoginCodeViewModel_HiltModules {
  private LoginCodeViewModel_HiltModules() {
  }

  @dagger.Module
  public static abstract class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.obtarel.michat.viewmodel.login.LoginCodeViewModel")
    public abstract ViewModel binds(LoginCodeViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.obtarel.michat.viewmodel.login.LoginCodeViewModel";
    }
  }
}

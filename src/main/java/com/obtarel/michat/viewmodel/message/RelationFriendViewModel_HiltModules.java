/*
 * Registers RelationFriendViewModel in two Dagger multibindings under its fully qualified class
 * name. KeyModule contributes that name to a String set, and BindsModule puts the injected
 * instance into a String-keyed map typed as ViewModel. The same text must appear in both places
 * for the set entry and the map key to line up.
 */
package com.obtarel.michat.viewmodel.message;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class RelationFriendViewModel_HiltModules {
  private RelationFriendViewModel_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.obtarel.michat.viewmodel.message.RelationFriendViewModel";
    }
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Abstract with no body: Dagger fulfils the binding from the RelationFriendViewModel it can
     * already construct, only widening the type to ViewModel.
     */
    @Binds
    @IntoMap
    @StringKey("com.obtarel.michat.viewmodel.message.RelationFriendViewModel")
    public abstract ViewModel binds(RelationFriendViewModel vm);
  }
}

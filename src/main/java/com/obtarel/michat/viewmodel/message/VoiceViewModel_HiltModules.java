/*
 * Registers VoiceViewModel in Dagger multibindings using its fully qualified class name as the
 * key. KeyModule adds the name to a String set, and BindsModule maps that same name to the view
 * model as a ViewModel. Both strings have to stay equal.
 */
package com.obtarel.michat.viewmodel.message;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class VoiceViewModel_HiltModules {
  private VoiceViewModel_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.obtarel.michat.viewmodel.message.VoiceViewModel";
    }
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Body-less binding: Dagger reuses the VoiceViewModel binding and exposes it as ViewModel in
     * the map.
     */
    @Binds
    @IntoMap
    @StringKey("com.obtarel.michat.viewmodel.message.VoiceViewModel")
    public abstract ViewModel binds(VoiceViewModel vm);
  }
}

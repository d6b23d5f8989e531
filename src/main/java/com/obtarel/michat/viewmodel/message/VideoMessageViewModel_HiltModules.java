/*
 * Ties VideoMessageViewModel into Dagger multibindings keyed by its fully qualified name.
 * KeyModule puts the name into a String set, and BindsModule puts the instance into a String-keyed
 * ViewModel map. Editing one key without the other leaves them mismatched.
 */
package com.obtarel.michat.viewmodel.message;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class VideoMessageViewModel_HiltModules {
  private VideoMessageViewModel_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.obtarel.michat.viewmodel.message.VideoMessageViewModel";
    }
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * No implementation is written; Dagger binds the existing VideoMessageViewModel binding under
     * the ViewModel supertype.
     */
    @Binds
    @IntoMap
    @StringKey("com.obtarel.michat.viewmodel.message.VideoMessageViewModel")
    public abstract ViewModel binds(VideoMessageViewModel vm);
  }
}

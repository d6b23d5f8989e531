/*
 * Builds the dependency component for the app and injects the application with it.
 * componentManager holds the one component, and generatedComponent hands it out. onCreate injects
 * MiChatApplication through MiChatApplication_GeneratedInjector before BaseApplication.onCreate
 * runs.
 */
package com.obtarel.michat.base;

import com.obtarel.framework.BaseApplication;
import dagger.hilt.android.internal.managers.ApplicationComponentManager;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Hilt's generated base of MiChatApplication: it builds the singleton component that every
 * activity and fragment component hangs off, and injects the application.
 */
public abstract class Hilt_MiChatApplication extends BaseApplication implements GeneratedComponentManagerHolder {
  /**
   * The supplier hands this application to the component as its application context.
   */
  private final ApplicationComponentManager componentManager = new ApplicationComponentManager(
      () -> DaggerMiChatApplication_HiltComponents_SingletonC.builder()
          .applicationContextModule(new ApplicationContextModule(Hilt_MiChatApplication.this))
          .build());

  @Override
  public final ApplicationComponentManager componentManager() {
    return componentManager;
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public void onCreate() {
    ((MiChatApplication_GeneratedInjector) generatedComponent()).injectMiChatApplication(UnsafeCasts.<MiChatApplication>unsafeCast(this));
    // Injection comes first, so the injected fields are already set when BaseApplication.onCreate
    // runs.
    super.onCreate();
  }
}

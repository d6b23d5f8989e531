/*
 * Builds the activity's component manager on first use and routes injection and view-model
 * creation through it. Injection runs before the superclass's onCreate, and the default view-model
 * factory wraps AppCompatActivity's own so Hilt-provided view models can be created.
 */
package com.obtarel.michat.wxapi;

import android.os.Bundle;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Hilt's generated base of WXPayEntryActivity: its activity component, default view-model factory
 * and injection.
 */
public abstract class Hilt_WXPayEntryActivity extends AppCompatActivity implements GeneratedComponentManagerHolder {
  /**
   * volatile so that a manager assigned on one thread is visible to others.
   */
  private volatile ActivityComponentManager componentManager;
  private boolean injected = false;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    // Before super.onCreate, so members are set before any superclass creation code runs.
    inject();
    super.onCreate(savedInstanceState);
  }

  @Override
  public final ActivityComponentManager componentManager() {
    if (componentManager == null) {
      componentManager = new ActivityComponentManager(this);
    }
    return componentManager;
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  protected void inject() {
    // The flag keeps a repeated call from injecting twice.
    if (!injected) {
      injected = true;
      ((WXPayEntryActivity_GeneratedInjector) this.generatedComponent()).injectWXPayEntryActivity(UnsafeCasts.<WXPayEntryActivity>unsafeCast(this));
    }
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }
}

/*
 * Gives GiftListDialog its Hilt injection: onAttach calls inject, which casts the fragment
 * component to the GiftListDialog injector and hands it this dialog. The component comes from a
 * FragmentComponentManager made on first use and then kept. getDefaultViewModelProviderFactory
 * wraps the superclass factory in Hilt's fragment factory.
 */
package com.obtarel.michat.dialog;

import android.content.Context;
import androidx.lifecycle.ViewModelProvider;
import com.obtarel.music.base.BaseDralogFragment;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Hilt's generated base of GiftListDialog: its fragment component, default view-model factory and injection.
 */
public abstract class Hilt_GiftListDialog extends BaseDralogFragment implements GeneratedComponentManagerHolder {
  private volatile FragmentComponentManager componentManager;
  /**
   * Set before the injector runs, so later onAttach calls on the same instance do not inject
   * again.
   */
  private boolean injected = false;

  @Override
  public void onAttach(Context context) {
    // Injection follows super.onAttach, so injected fields are still unset while the superclass's
    // onAttach runs.
    super.onAttach(context);
    inject();
  }

  @Override
  public final FragmentComponentManager componentManager() {
    if (componentManager == null) {
      componentManager = new FragmentComponentManager(this);
    }
    return componentManager;
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  protected void inject() {
    if (!injected) {
      injected = true;
      ((GiftListDialog_GeneratedInjector) this.generatedComponent()).injectGiftListDialog(UnsafeCasts.<GiftListDialog>unsafeCast(this));
    }
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }
}

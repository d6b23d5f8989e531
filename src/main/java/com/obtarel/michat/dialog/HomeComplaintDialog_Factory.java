/*
 * Dagger Factory that builds a HomeComplaintDialog from an id provider and a listener provider.
 * Each get call pulls a fresh value from both providers and passes them to newInstance, so every
 * call yields a new dialog. create only wraps the two providers, and newInstance builds a dialog
 * directly from plain values without any provider.
 */
package com.obtarel.michat.dialog;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class HomeComplaintDialog_Factory implements Factory<HomeComplaintDialog> {
  private final Provider<String> idProvider;

  private final Provider<HomeComplaintDialog.DialogListener> listenerProvider;

  public HomeComplaintDialog_Factory(Provider<String> idProvider,
      Provider<HomeComplaintDialog.DialogListener> listenerProvider) {
    this.idProvider = idProvider;
    this.listenerProvider = listenerProvider;
  }

  @Override
  public HomeComplaintDialog get() {
    return newInstance(idProvider.get(), listenerProvider.get());
  }

  public static HomeComplaintDialog_Factory create(Provider<String> idProvider,
      Provider<HomeComplaintDialog.DialogListener> listenerProvider) {
    return new HomeComplaintDialog_Factory(idProvider, listenerProvider);
  }

  public static HomeComplaintDialog newInstance(String id,
      HomeComplaintDialog.DialogListener listener) {
    return new HomeComplaintDialog(id, listener);
  }
}

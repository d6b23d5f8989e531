/*
 * Builds SexSelectViewModel objects for Dagger out of a Context provider and a LoginRepository
 * provider. create() stores the providers untouched. Each get() resolves both and passes them to
 * newInstance(), where the constructor is called, so every get() returns a new view model built
 * from current provider results.
 */
package com.obtarel.michat.viewmodel.login;

import android.content.Context;

import com.obtarel.michat.model.data.LoginRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SexSelectViewModel_Factory implements Factory<SexSelectViewModel> {
  private final Provider<Context> contextProvider;

  private final Provider<LoginRepository> loginRepositoryProvider;

  public SexSelectViewModel_Factory(Provider<Context> contextProvider,
      Provider<LoginRepository> loginRepositoryProvider) {
    this.contextProvider = contextProvider;
    this.loginRepositoryProvider = loginRepositoryProvider;
  }

  /**
   * The providers are invoked per call, so whether the Context or repository is shared depends on
   * their binding scopes.
   */
  @Override
  public SexSelectViewModel get() {
    return newInstance(contextProvider.get(), loginRepositoryProvider.get());
  }

  public static SexSelectViewModel_Factory create(Provider<Context> contextProvider,
      Provider<LoginRepository> loginRepositoryProvider) {
    return new SexSelectViewModel_Factory(contextProvider, loginRepositoryProvider);
  }

  /**
   * Bypasses the providers for callers that already have both dependencies.
   */
  public static SexSelectViewModel newInstance(Context context, LoginRepository loginRepository) {
    return new SexSelectViewModel(context, loginRepository);
  }
}

/*
 * Builds ResetPwdViewModel objects for Dagger out of a Context provider and a LoginRepository
 * provider. create() keeps the providers unresolved. Every get() resolves both and passes them to
 * newInstance(), the sole place the constructor is invoked, so repeated get() calls return
 * distinct view models.
 */
package com.obtarel.michat.viewmodel.login;

import android.content.Context;

import com.obtarel.michat.model.data.LoginRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ResetPwdViewModel_Factory implements Factory<ResetPwdViewModel> {
  private final Provider<Context> contextProvider;

  private final Provider<LoginRepository> loginRepositoryProvider;

  public ResetPwdViewModel_Factory(Provider<Context> contextProvider,
      Provider<LoginRepository> loginRepositoryProvider) {
    this.contextProvider = contextProvider;
    this.loginRepositoryProvider = loginRepositoryProvider;
  }

  /**
   * Dependencies are fetched at call time, so their sharing follows the scoping of their own
   * bindings rather than anything here.
   */
  @Override
  public ResetPwdViewModel get() {
    return newInstance(contextProvider.get(), loginRepositoryProvider.get());
  }

  public static ResetPwdViewModel_Factory create(Provider<Context> contextProvider,
      Provider<LoginRepository> loginRepositoryProvider) {
    return new ResetPwdViewModel_Factory(contextProvider, loginRepositoryProvider);
  }

  /**
   * Direct construction path for callers that already hold both dependencies.
   */
  public static ResetPwdViewModel newInstance(Context context, LoginRepository loginRepository) {
    return new ResetPwdViewModel(context, loginRepository);
  }
}

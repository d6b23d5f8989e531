/*
 * Builds LoginPwdViewModel objects for Dagger out of a Context provider and a LoginRepository
 * provider. create() captures the providers without invoking them. Each get() resolves both at
 * that moment and passes the results to newInstance(), the single constructor call site, so every
 * get() yields a new view model.
 */
package com.obtarel.michat.viewmodel.login;

import android.content.Context;

import com.obtarel.michat.model.data.LoginRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LoginPwdViewModel_Factory implements Factory<LoginPwdViewModel> {
  private final Provider<Context> contextProvider;

  private final Provider<LoginRepository> loginRepositoryProvider;

  public LoginPwdViewModel_Factory(Provider<Context> contextProvider,
      Provider<LoginRepository> loginRepositoryProvider) {
    this.contextProvider = contextProvider;
    this.loginRepositoryProvider = loginRepositoryProvider;
  }

  /**
   * Providers are asked anew on each call, so whether instances are shared is decided by the
   * scoping of the Context and LoginRepository bindings.
   */
  @Override
  public LoginPwdViewModel get() {
    return newInstance(contextProvider.get(), loginRepositoryProvider.get());
  }

  public static LoginPwdViewModel_Factory create(Provider<Context> contextProvider,
      Provider<LoginRepository> loginRepositoryProvider) {
    return new LoginPwdViewModel_Factory(contextProvider, loginRepositoryProvider);
  }

  /**
   * Usable without providers when both dependencies are already at hand.
   */
  public static LoginPwdViewModel newInstance(Context context, LoginRepository loginRepository) {
    return new LoginPwdViewModel(context, loginRepository);
  }
}

/*
 * Builds LoginCodeViewModel objects for Dagger out of two providers, one for an Android Context
 * and one for a LoginRepository. create() only stores the providers. Each get() then asks both
 * providers for a value and hands the two values to newInstance(), which is the only place the
 * constructor is called.
 */
package com.obtarel.michat.viewmodel.login;

import android.content.Context;

import com.obtarel.michat.model.data.LoginRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LoginCodeViewModel_Factory implements Factory<LoginCodeViewModel> {
  private final Provider<Context> contextProvider;

  private final Provider<LoginRepository> loginRepositoryProvider;

  public LoginCodeViewModel_Factory(Provider<Context> contextProvider,
      Provider<LoginRepository> loginRepositoryProvider) {
    this.contextProvider = contextProvider;
    this.loginRepositoryProvider = loginRepositoryProvider;
  }

  /**
   * Both providers are queried again on every call, so whether the Context and repository are
   * shared between view models depends on how their own bindings are scoped.
   */
  @Override
  public LoginCodeViewModel get() {
    return newInstance(contextProvider.get(), loginRepositoryProvider.get());
  }

  public static LoginCodeViewModel_Factory create(Provider<Context> contextProvider,
      Provider<LoginRepository> loginRepositoryProvider) {
    return new LoginCodeViewModel_Factory(contextProvider, loginRepositoryProvider);
  }

  /**
   * Static and provider-free, so callers that already hold both dependencies can build the view
   * model directly.
   */
  public static LoginCodeViewModel newInstance(Context context,
      LoginRepository loginRepository) {
    return new LoginCodeViewModel(context, loginRepository);
  }
}

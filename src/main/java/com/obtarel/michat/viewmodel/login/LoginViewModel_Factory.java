/*
 * Builds LoginViewModel objects for Dagger out of a Context provider and a LoginRepository
 * provider. create() stores the providers; get() resolves both and forwards them to newInstance(),
 * which holds the only constructor call. Each get() therefore makes a fresh view model.
 */
package com.obtarel.michat.viewmodel.login;

import android.content.Context;

import com.obtarel.michat.model.data.LoginRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LoginViewModel_Factory implements Factory<LoginViewModel> {
  private final Provider<Context> contextProvider;

  private final Provider<LoginRepository> repositoryProvider;

  public LoginViewModel_Factory(Provider<Context> contextProvider,
      Provider<LoginRepository> repositoryProvider) {
    this.contextProvider = contextProvider;
    this.repositoryProvider = repositoryProvider;
  }

  /**
   * Calling both providers per request defers dependency lookup until a view model is actually
   * needed.
   */
  @Override
  public LoginViewModel get() {
    return newInstance(contextProvider.get(), repositoryProvider.get());
  }

  public static LoginViewModel_Factory create(Provider<Context> contextProvider,
      Provider<LoginRepository> repositoryProvider) {
    return new LoginViewModel_Factory(contextProvider, repositoryProvider);
  }

  /**
   * Lets callers that already hold a Context and repository skip the providers entirely.
   */
  public static LoginViewModel newInstance(Context context, LoginRepository repository) {
    return new LoginViewModel(context, repository);
  }
}

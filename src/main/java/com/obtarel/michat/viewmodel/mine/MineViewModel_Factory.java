/*
 * Creates MineViewModel instances for Dagger from a Context and a MineRepository. The constructor
 * captures both providers. get reads one value from each and forwards them to newInstance, and
 * create is a static alias for the constructor.
 */
package com.obtarel.michat.viewmodel.mine;

import android.content.Context;

import com.obtarel.michat.model.data.MineRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MineViewModel_Factory implements Factory<MineViewModel> {
  private final Provider<Context> contextProvider;

  private final Provider<MineRepository> mineRepositoryProvider;

  public MineViewModel_Factory(Provider<Context> contextProvider,
      Provider<MineRepository> mineRepositoryProvider) {
    this.contextProvider = contextProvider;
    this.mineRepositoryProvider = mineRepositoryProvider;
  }

  @Override
  public MineViewModel get() {
    // Builds a new MineViewModel per call; the Context provider is read first.
    return newInstance(contextProvider.get(), mineRepositoryProvider.get());
  }

  public static MineViewModel_Factory create(Provider<Context> contextProvider,
      Provider<MineRepository> mineRepositoryProvider) {
    return new MineViewModel_Factory(contextProvider, mineRepositoryProvider);
  }

  /**
   * Direct construction when both dependencies are already at hand.
   */
  public static MineViewModel newInstance(Context context, MineRepository mineRepository) {
    return new MineViewModel(context, mineRepository);
  }
}

/*
 * Builds VideoViewModel instances for Dagger from a single MineRepository provider stored at
 * construction. get reads the repository from the provider and passes it to newInstance, which
 * calls the constructor. No Context is involved.
 */
package com.obtarel.michat.viewmodel.mine;

import com.obtarel.michat.model.data.MineRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class VideoViewModel_Factory implements Factory<VideoViewModel> {
  private final Provider<MineRepository> mineRepositoryProvider;

  public VideoViewModel_Factory(Provider<MineRepository> mineRepositoryProvider) {
    this.mineRepositoryProvider = mineRepositoryProvider;
  }

  @Override
  public VideoViewModel get() {
    // Returns a new VideoViewModel per call; the repository instance is whatever the provider
    // yields.
    return newInstance(mineRepositoryProvider.get());
  }

  public static VideoViewModel_Factory create(Provider<MineRepository> mineRepositoryProvider) {
    return new VideoViewModel_Factory(mineRepositoryProvider);
  }

  public static VideoViewModel newInstance(MineRepository mineRepository) {
    return new VideoViewModel(mineRepository);
  }
}

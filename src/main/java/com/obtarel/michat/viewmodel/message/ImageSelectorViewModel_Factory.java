/*
 * Builds ImageSelectorViewModel objects for Dagger. The instance made by create keeps two
 * providers, and each get call pulls a Context and a MessageRepository from them and hands both to
 * newInstance, which runs the constructor.
 */
package com.obtarel.michat.viewmodel.message;

import android.content.Context;

import com.obtarel.michat.model.data.MessageRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ImageSelectorViewModel_Factory implements Factory<ImageSelectorViewModel> {
  private final Provider<Context> contextProvider;

  private final Provider<MessageRepository> messageRepositoryProvider;

  public ImageSelectorViewModel_Factory(Provider<Context> contextProvider,
      Provider<MessageRepository> messageRepositoryProvider) {
    this.contextProvider = contextProvider;
    this.messageRepositoryProvider = messageRepositoryProvider;
  }

  @Override
  public ImageSelectorViewModel get() {
    // Both providers are asked on every call and newInstance always uses new, so each get yields a
    // distinct view model even when the providers hand back shared dependencies.
    return newInstance(contextProvider.get(), messageRepositoryProvider.get());
  }

  public static ImageSelectorViewModel_Factory create(Provider<Context> contextProvider,
      Provider<MessageRepository> messageRepositoryProvider) {
    return new ImageSelectorViewModel_Factory(contextProvider, messageRepositoryProvider);
  }

  public static ImageSelectorViewModel newInstance(Context context,
      MessageRepository messageRepository) {
    return new ImageSelectorViewModel(context, messageRepository);
  }
}

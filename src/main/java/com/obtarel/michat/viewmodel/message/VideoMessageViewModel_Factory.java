/*
 * Produces VideoMessageViewModel objects for Dagger. The Context and MessageRepository providers
 * are kept from the constructor. Each get asks both providers for a value and passes the values to
 * newInstance, which invokes the view model constructor.
 */
package com.obtarel.michat.viewmodel.message;

import android.content.Context;

import com.obtarel.michat.model.data.MessageRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class VideoMessageViewModel_Factory implements Factory<VideoMessageViewModel> {
  private final Provider<Context> contextProvider;

  private final Provider<MessageRepository> messageRepositoryProvider;

  public VideoMessageViewModel_Factory(Provider<Context> contextProvider,
      Provider<MessageRepository> messageRepositoryProvider) {
    this.contextProvider = contextProvider;
    this.messageRepositoryProvider = messageRepositoryProvider;
  }

  @Override
  public VideoMessageViewModel get() {
    // Nothing is cached here: repeated calls give distinct view models, though the Context and
    // repository may be shared if their providers return the same object.
    return newInstance(contextProvider.get(), messageRepositoryProvider.get());
  }

  /**
   * Equivalent to calling the constructor; it is static so callers need no existing factory to
   * obtain one.
   */
  public static VideoMessageViewModel_Factory create(Provider<Context> contextProvider,
      Provider<MessageRepository> messageRepositoryProvider) {
    return new VideoMessageViewModel_Factory(contextProvider, messageRepositoryProvider);
  }

  public static VideoMessageViewModel newInstance(Context context,
      MessageRepository messageRepository) {
    return new VideoMessageViewModel(context, messageRepository);
  }
}

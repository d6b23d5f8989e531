/*
 * Builds VoiceViewModel objects from a Context and a MessageRepository supplied by Dagger
 * providers. The providers are stored once. get resolves both on every call and passes them to
 * newInstance, which runs the constructor.
 */
package com.obtarel.michat.viewmodel.message;

import android.content.Context;

import com.obtarel.michat.model.data.MessageRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class VoiceViewModel_Factory implements Factory<VoiceViewModel> {
  private final Provider<Context> contextProvider;

  private final Provider<MessageRepository> messageRepositoryProvider;

  public VoiceViewModel_Factory(Provider<Context> contextProvider,
      Provider<MessageRepository> messageRepositoryProvider) {
    this.contextProvider = contextProvider;
    this.messageRepositoryProvider = messageRepositoryProvider;
  }

  @Override
  public VoiceViewModel get() {
    // Each call constructs a fresh VoiceViewModel, with the Context resolved before the
    // repository.
    return newInstance(contextProvider.get(), messageRepositoryProvider.get());
  }

  public static VoiceViewModel_Factory create(Provider<Context> contextProvider,
      Provider<MessageRepository> messageRepositoryProvider) {
    return new VoiceViewModel_Factory(contextProvider, messageRepositoryProvider);
  }

  /**
   * Takes ready dependencies directly, bypassing the providers.
   */
  public static VoiceViewModel newInstance(Context context, MessageRepository messageRepository) {
    return new VoiceViewModel(context, messageRepository);
  }
}

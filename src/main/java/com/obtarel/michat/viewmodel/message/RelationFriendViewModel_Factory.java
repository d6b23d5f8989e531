/*
 * Creates RelationFriendViewModel instances for Dagger from a Context provider and a
 * MessageRepository provider, both fixed at construction. get pulls one value from each provider
 * and hands them to newInstance, which calls the constructor directly. create is a static
 * shorthand for the constructor.
 */
package com.obtarel.michat.viewmodel.message;

import android.content.Context;

import com.obtarel.michat.model.data.MessageRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RelationFriendViewModel_Factory implements Factory<RelationFriendViewModel> {
  private final Provider<Context> contextProvider;

  private final Provider<MessageRepository> messageRepositoryProvider;

  public RelationFriendViewModel_Factory(Provider<Context> contextProvider,
      Provider<MessageRepository> messageRepositoryProvider) {
    this.contextProvider = contextProvider;
    this.messageRepositoryProvider = messageRepositoryProvider;
  }

  @Override
  public RelationFriendViewModel get() {
    // Builds a new view model on every call. Java evaluates arguments left to right, so the
    // Context provider is queried before the repository provider.
    return newInstance(contextProvider.get(), messageRepositoryProvider.get());
  }

  public static RelationFriendViewModel_Factory create(Provider<Context> contextProvider,
      Provider<MessageRepository> messageRepositoryProvider) {
    return new RelationFriendViewModel_Factory(contextProvider, messageRepositoryProvider);
  }

  /**
   * Usable without providers when the caller already holds both dependencies.
   */
  public static RelationFriendViewModel newInstance(Context context,
      MessageRepository messageRepository) {
    return new RelationFriendViewModel(context, messageRepository);
  }
}

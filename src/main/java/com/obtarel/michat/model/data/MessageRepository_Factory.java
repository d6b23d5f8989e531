/*
 * Dagger factory for MessageRepository, which has no dependencies. create returns one shared
 * factory, built on first use through the holder class. Each get call makes a new repository
 * through newInstance.
 */
package com.obtarel.michat.model.data;

import dagger.internal.Factory;

public final class MessageRepository_Factory implements Factory<MessageRepository> {
  @Override
  public MessageRepository get() {
    return newInstance();
  }

  public static MessageRepository_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static MessageRepository newInstance() {
    return new MessageRepository();
  }

  private static final class InstanceHolder {
    private static final MessageRepository_Factory INSTANCE = new MessageRepository_Factory();
  }
}

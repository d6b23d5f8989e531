/*
 * Dagger factory for SystemRepository, which has no dependencies. create returns one shared
 * factory, built on first use through the holder class. Each get call makes a new repository
 * through newInstance.
 */
package com.obtarel.michat.model.data;

import dagger.internal.Factory;

public final class SystemRepository_Factory implements Factory<SystemRepository> {
  @Override
  public SystemRepository get() {
    return newInstance();
  }

  public static SystemRepository_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static SystemRepository newInstance() {
    return new SystemRepository();
  }

  private static final class InstanceHolder {
    private static final SystemRepository_Factory INSTANCE = new SystemRepository_Factory();
  }
}

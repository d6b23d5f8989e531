/*
 * Dagger factory for DynamicRepository, which has no dependencies. create returns one shared
 * factory, built on first use through the holder class. Each get call makes a new repository
 * through newInstance.
 */
package com.obtarel.michat.model.data;

import dagger.internal.Factory;

public final class DynamicRepository_Factory implements Factory<DynamicRepository> {
  @Override
  public DynamicRepository get() {
    return newInstance();
  }

  public static DynamicRepository_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static DynamicRepository newInstance() {
    return new DynamicRepository();
  }

  private static final class InstanceHolder {
    private static final DynamicRepository_Factory INSTANCE = new DynamicRepository_Factory();
  }
}

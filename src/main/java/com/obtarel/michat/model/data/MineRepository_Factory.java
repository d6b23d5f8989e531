/*
 * Dagger factory for MineRepository, which has no dependencies. create returns one shared factory,
 * built on first use through the holder class. Each get call makes a new repository through
 * newInstance.
 */
package com.obtarel.michat.model.data;

import dagger.internal.Factory;

public final class MineRepository_Factory implements Factory<MineRepository> {
  @Override
  public MineRepository get() {
    return newInstance();
  }

  public static MineRepository_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static MineRepository newInstance() {
    return new MineRepository();
  }

  private static final class InstanceHolder {
    private static final MineRepository_Factory INSTANCE = new MineRepository_Factory();
  }
}

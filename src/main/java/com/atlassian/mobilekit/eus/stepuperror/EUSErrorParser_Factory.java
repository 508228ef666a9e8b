/*
 * Creates EUSErrorParser objects with its no-argument constructor. create() returns one shared
 * factory, while get() and newInstance() build a new parser on each call.
 */
package com.atlassian.mobilekit.eus.stepuperror;

import dagger.internal.Factory;

public final class EUSErrorParser_Factory implements Factory<EUSErrorParser> {
  @Override
  public EUSErrorParser get() {
    return newInstance();
  }

  public static EUSErrorParser_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static EUSErrorParser newInstance() {
    return new EUSErrorParser();
  }

  /**
   * This class is loaded only when create() first reads INSTANCE, so the shared factory is built
   * once and lazily.
   */
  private static final class InstanceHolder {
    private static final EUSErrorParser_Factory INSTANCE = new EUSErrorParser_Factory();
  }
}

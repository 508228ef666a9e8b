/*
 * Dagger factory for AndroidCurrentTimeMillis, which takes no dependencies. Each get() and each
 * newInstance() call returns a new instance from the no-argument constructor.
 */
package com.atlassian.mobilekit.module.authentication.createsite.impl;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Builds a AndroidCurrentTimeMillis from its dependencies; a new one on each call.
 */
public final class AndroidCurrentTimeMillis_Factory implements Factory<AndroidCurrentTimeMillis> {
  public AndroidCurrentTimeMillis_Factory() {
  }

  @Override
  public AndroidCurrentTimeMillis get() {
    return newInstance();
  }

  /**
   * Returns a new factory each time; the factory holds no state, so separate instances behave
   * alike.
   */
  public static AndroidCurrentTimeMillis_Factory create() {
    return new AndroidCurrentTimeMillis_Factory();
  }

  public static AndroidCurrentTimeMillis newInstance() {
    return new AndroidCurrentTimeMillis();
  }
}

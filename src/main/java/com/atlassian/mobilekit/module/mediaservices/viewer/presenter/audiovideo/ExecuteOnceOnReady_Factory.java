/*
 * Supplies ExecuteOnceOnReady objects, which need no dependencies. create always returns the
 * single factory held by the holder class, while get and newInstance build a new
 * ExecuteOnceOnReady on each call.
 */
package com.atlassian.mobilekit.module.mediaservices.viewer.presenter.audiovideo;

import dagger.internal.Factory;

public final class ExecuteOnceOnReady_Factory implements Factory<ExecuteOnceOnReady> {
  @Override
  public ExecuteOnceOnReady get() {
    return newInstance();
  }

  public static ExecuteOnceOnReady_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ExecuteOnceOnReady newInstance() {
    return new ExecuteOnceOnReady();
  }

  private static final class InstanceHolder {
    private static final ExecuteOnceOnReady_Factory INSTANCE = new ExecuteOnceOnReady_Factory();
  }
}

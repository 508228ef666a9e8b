/*
 * Supplies FullscreenManager objects, which need no dependencies. create always returns the one
 * factory kept in the holder class, but get and newInstance build a new FullscreenManager each
 * time they are called.
 */
package com.atlassian.mobilekit.module.mediaservices.viewer.presenter;

import dagger.internal.Factory;

public final class FullscreenManager_Factory implements Factory<FullscreenManager> {
  @Override
  public FullscreenManager get() {
    return newInstance();
  }

  public static FullscreenManager_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static FullscreenManager newInstance() {
    return new FullscreenManager();
  }

  private static final class InstanceHolder {
    private static final FullscreenManager_Factory INSTANCE = new FullscreenManager_Factory();
  }
}

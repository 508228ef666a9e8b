/*
 * Supplies ShareActivityStarter objects, which need no dependencies. create always returns the
 * single factory held by the lazily loaded holder class, while get and newInstance build a new
 * ShareActivityStarter on every call.
 */
package com.atlassian.mobilekit.module.mediaservices.viewer.fetch.share;

import dagger.internal.Factory;

public final class ShareActivityStarter_Factory implements Factory<ShareActivityStarter> {
  @Override
  public ShareActivityStarter get() {
    return newInstance();
  }

  public static ShareActivityStarter_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ShareActivityStarter newInstance() {
    return new ShareActivityStarter();
  }

  private static final class InstanceHolder {
    private static final ShareActivityStarter_Factory INSTANCE = new ShareActivityStarter_Factory();
  }
}

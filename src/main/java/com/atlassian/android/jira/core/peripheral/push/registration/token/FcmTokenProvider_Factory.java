/*
 * Supplies FcmTokenProvider instances, which take no dependencies; create() hands out one shared
 * factory kept in the nested holder class, while each get() constructs a new provider.
 */
package com.atlassian.android.jira.core.peripheral.push.registration.token;

import dagger.internal.Factory;

public final class FcmTokenProvider_Factory implements Factory<FcmTokenProvider> {
  @Override
  public FcmTokenProvider get() {
    return newInstance();
  }

  public static FcmTokenProvider_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static FcmTokenProvider newInstance() {
    return new FcmTokenProvider();
  }

  private static final class InstanceHolder {
    private static final FcmTokenProvider_Factory INSTANCE = new FcmTokenProvider_Factory();
  }
}

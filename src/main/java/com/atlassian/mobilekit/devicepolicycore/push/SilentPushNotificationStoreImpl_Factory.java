/*
 * Builds SilentPushNotificationStoreImpl for Dagger from a Context. get() resolves the Context and
 * calls newInstance, which runs the constructor.
 */
package com.atlassian.mobilekit.devicepolicycore.push;

import android.content.Context;
import dagger.internal.Factory;
import dagger.internal.Provider;

public final class SilentPushNotificationStoreImpl_Factory implements Factory<SilentPushNotificationStoreImpl> {
  private final Provider<Context> contextProvider;

  public SilentPushNotificationStoreImpl_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public SilentPushNotificationStoreImpl get() {
    return newInstance(contextProvider.get());
  }

  public static SilentPushNotificationStoreImpl_Factory create(Provider<Context> contextProvider) {
    return new SilentPushNotificationStoreImpl_Factory(contextProvider);
  }

  /**
   * Each call makes a new store, but they all read the same named preferences file, so their state
   * is shared.
   */
  public static SilentPushNotificationStoreImpl newInstance(Context context) {
    return new SilentPushNotificationStoreImpl(context);
  }
}

/*
 * Supplies AndroidNetworkManager to the dependency graph. The constructor stores a Context
 * provider, get() pulls a Context and passes it to newInstance, and newInstance calls the
 * constructor.
 */
package com.atlassian.mobilekit.module.authentication.managers;

import android.content.Context;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Builds a AndroidNetworkManager from its dependencies; a new one on each call.
 */
public final class AndroidNetworkManager_Factory implements Factory<AndroidNetworkManager> {
  private final Provider<Context> contextProvider;

  public AndroidNetworkManager_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public AndroidNetworkManager get() {
    // The Context is read at each get(), so each manager is built over whatever the provider
    // returns at that moment.
    return newInstance(contextProvider.get());
  }

  public static AndroidNetworkManager_Factory create(Provider<Context> contextProvider) {
    return new AndroidNetworkManager_Factory(contextProvider);
  }

  public static AndroidNetworkManager newInstance(Context context) {
    return new AndroidNetworkManager(context);
  }
}

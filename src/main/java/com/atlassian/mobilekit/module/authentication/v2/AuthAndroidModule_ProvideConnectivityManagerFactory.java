/*
 * Obtains Android's ConnectivityManager through the module's provideConnectivityManager, given a
 * Context. get() resolves the context from contextProvider, passes it on, and then checks the
 * result for null.
 */
package com.atlassian.mobilekit.module.authentication.v2;

import android.content.Context;
import android.net.ConnectivityManager;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Supplies ConnectivityManager through AuthAndroidModule.provideConnectivityManager; a new call on each get().
 */
public final class AuthAndroidModule_ProvideConnectivityManagerFactory implements Factory<ConnectivityManager> {
  private final AuthAndroidModule module;

  /**
   * Queried only in get(), once per call.
   */
  private final Provider<Context> contextProvider;

  public AuthAndroidModule_ProvideConnectivityManagerFactory(AuthAndroidModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public ConnectivityManager get() {
    // The context is fetched here, not at construction, so the factory can exist before a Context
    // is available.
    return provideConnectivityManager(module, contextProvider.get());
  }

  public static AuthAndroidModule_ProvideConnectivityManagerFactory create(AuthAndroidModule module, Provider<Context> contextProvider) {
    return new AuthAndroidModule_ProvideConnectivityManagerFactory(module, contextProvider);
  }

  public static ConnectivityManager provideConnectivityManager(AuthAndroidModule instance, Context context) {
    // If provideConnectivityManager returns null, checkNotNullFromProvides throws a
    // NullPointerException instead of passing null on.
    return Preconditions.checkNotNullFromProvides(instance.provideConnectivityManager(context));
  }
}

/*
 * Supplies the system ConnectivityManager from a Context: get() resolves the Context through its
 * provider, hands it to provideConnectivityManager, and null-checks the answer.
 */
package com.atlassian.mobilekit.module.authentication.tokens.di;

import android.content.Context;
import android.net.ConnectivityManager;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Supplies ConnectivityManager through LibAuthTokenModule.provideConnectivityManager; a new call on each get().
 */
public final class LibAuthTokenModule_ProvideConnectivityManagerFactory implements Factory<ConnectivityManager> {
  /**
   * Kept as a provider, so the Context is only fetched when a manager is requested.
   */
  private final Provider<Context> contextProvider;

  public LibAuthTokenModule_ProvideConnectivityManagerFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public ConnectivityManager get() {
    return provideConnectivityManager(contextProvider.get());
  }

  public static LibAuthTokenModule_ProvideConnectivityManagerFactory create(Provider<Context> contextProvider) {
    return new LibAuthTokenModule_ProvideConnectivityManagerFactory(contextProvider);
  }

  public static ConnectivityManager provideConnectivityManager(Context context) {
    // A null from the module method makes checkNotNullFromProvides throw rather than inject null.
    return Preconditions.checkNotNullFromProvides(LibAuthTokenModule.INSTANCE.provideConnectivityManager(context));
  }
}

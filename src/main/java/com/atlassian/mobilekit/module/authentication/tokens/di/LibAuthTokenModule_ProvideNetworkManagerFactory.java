/*
 * Builds a NetworkManager from a Context: get() reads the Context from its provider, passes it to
 * provideNetworkManager on the module object and null-checks the result.
 */
package com.atlassian.mobilekit.module.authentication.tokens.di;

import android.content.Context;
import com.atlassian.mobilekit.module.authentication.managers.NetworkManager;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Supplies NetworkManager through LibAuthTokenModule.provideNetworkManager; a new call on each get().
 */
public final class LibAuthTokenModule_ProvideNetworkManagerFactory implements Factory<NetworkManager> {
  /**
   * The Context is fetched per call, not captured when the factory is made.
   */
  private final Provider<Context> contextProvider;

  public LibAuthTokenModule_ProvideNetworkManagerFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public NetworkManager get() {
    return provideNetworkManager(contextProvider.get());
  }

  public static LibAuthTokenModule_ProvideNetworkManagerFactory create(Provider<Context> contextProvider) {
    return new LibAuthTokenModule_ProvideNetworkManagerFactory(contextProvider);
  }

  public static NetworkManager provideNetworkManager(Context context) {
    // Static path for a Context already in hand; a null result throws instead of being injected.
    return Preconditions.checkNotNullFromProvides(LibAuthTokenModule.INSTANCE.provideNetworkManager(context));
  }
}

/*
 * Supplies a NetworkManager through LibAuthModule.provideNetworkManager. The module is the
 * factory's only state, and it is consulted each time an instance is requested.
 */
package com.atlassian.mobilekit.module.authentication.di;

import com.atlassian.mobilekit.module.authentication.managers.NetworkManager;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Supplies NetworkManager through LibAuthModule.provideNetworkManager; a new call on each get().
 */
public final class LibAuthModule_ProvideNetworkManagerFactory implements Factory<NetworkManager> {
  private final LibAuthModule module;

  public LibAuthModule_ProvideNetworkManagerFactory(LibAuthModule module) {
    this.module = module;
  }

  @Override
  public NetworkManager get() {
    // Delegates to the static helper so the module call and null check live in one place.
    return provideNetworkManager(module);
  }

  public static LibAuthModule_ProvideNetworkManagerFactory create(LibAuthModule module) {
    return new LibAuthModule_ProvideNetworkManagerFactory(module);
  }

  public static NetworkManager provideNetworkManager(LibAuthModule instance) {
    // A null NetworkManager from the module raises a NullPointerException instead of being
    // injected.
    return Preconditions.checkNotNullFromProvides(instance.provideNetworkManager());
  }
}

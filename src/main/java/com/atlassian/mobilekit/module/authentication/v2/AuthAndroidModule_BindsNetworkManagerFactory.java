/*
 * Hands out NetworkManager by routing an AndroidNetworkManager through the module's
 * bindsNetworkManager. get() resolves the AndroidNetworkManager first, then calls the module, then
 * checks that the result is not null.
 */
package com.atlassian.mobilekit.module.authentication.v2;

import com.atlassian.mobilekit.module.authentication.managers.AndroidNetworkManager;
import com.atlassian.mobilekit.module.authentication.managers.NetworkManager;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Supplies NetworkManager through AuthAndroidModule.bindsNetworkManager; a new call on each get().
 */
public final class AuthAndroidModule_BindsNetworkManagerFactory implements Factory<NetworkManager> {
  private final AuthAndroidModule module;

  /**
   * Resolved lazily in get() rather than in the constructor.
   */
  private final Provider<AndroidNetworkManager> implProvider;

  public AuthAndroidModule_BindsNetworkManagerFactory(AuthAndroidModule module, Provider<AndroidNetworkManager> implProvider) {
    this.module = module;
    this.implProvider = implProvider;
  }

  @Override
  public NetworkManager get() {
    return bindsNetworkManager(module, implProvider.get());
  }

  public static AuthAndroidModule_BindsNetworkManagerFactory create(AuthAndroidModule module, Provider<AndroidNetworkManager> implProvider) {
    return new AuthAndroidModule_BindsNetworkManagerFactory(module, implProvider);
  }

  public static NetworkManager bindsNetworkManager(AuthAndroidModule instance, AndroidNetworkManager impl) {
    // Lets a caller holding an AndroidNetworkManager get the bound NetworkManager directly; a null
    // result throws a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.bindsNetworkManager(impl));
  }
}

/*
 * Makes IsConnectedToVpnImpl available as IsConnectedToVpn. Construction and create only store the
 * module and the provider. Each get() then resolves the implementation, passes it through the
 * module's bindsIsConnectedToVpn, and returns the non-null result.
 */
package com.atlassian.mobilekit.module.authentication.v2;

import com.atlassian.mobilekit.module.authentication.rest.IsConnectedToVpn;
import com.atlassian.mobilekit.module.authentication.rest.IsConnectedToVpnImpl;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Supplies IsConnectedToVpn through AuthAndroidModule.bindsIsConnectedToVpn; a new call on each get().
 */
public final class AuthAndroidModule_BindsIsConnectedToVpnFactory implements Factory<IsConnectedToVpn> {
  private final AuthAndroidModule module;

  /**
   * Not queried until get(), so this factory can be wired before the implementation exists.
   */
  private final Provider<IsConnectedToVpnImpl> implProvider;

  public AuthAndroidModule_BindsIsConnectedToVpnFactory(AuthAndroidModule module, Provider<IsConnectedToVpnImpl> implProvider) {
    this.module = module;
    this.implProvider = implProvider;
  }

  @Override
  public IsConnectedToVpn get() {
    return bindsIsConnectedToVpn(module, implProvider.get());
  }

  public static AuthAndroidModule_BindsIsConnectedToVpnFactory create(AuthAndroidModule module, Provider<IsConnectedToVpnImpl> implProvider) {
    return new AuthAndroidModule_BindsIsConnectedToVpnFactory(module, implProvider);
  }

  public static IsConnectedToVpn bindsIsConnectedToVpn(AuthAndroidModule instance, IsConnectedToVpnImpl impl) {
    // Static form for a ready IsConnectedToVpnImpl; a null module result throws.
    return Preconditions.checkNotNullFromProvides(instance.bindsIsConnectedToVpn(impl));
  }
}

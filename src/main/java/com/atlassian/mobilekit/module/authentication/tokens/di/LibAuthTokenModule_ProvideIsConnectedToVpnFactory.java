/*
 * Exposes IsConnectedToVpnImpl as the IsConnectedToVpn interface: get() pulls an implementation
 * from its provider and returns the module method's non-null result.
 */
package com.atlassian.mobilekit.module.authentication.tokens.di;

import com.atlassian.mobilekit.module.authentication.rest.IsConnectedToVpn;
import com.atlassian.mobilekit.module.authentication.rest.IsConnectedToVpnImpl;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Supplies IsConnectedToVpn through LibAuthTokenModule.provideIsConnectedToVpn; a new call on each get().
 */
public final class LibAuthTokenModule_ProvideIsConnectedToVpnFactory implements Factory<IsConnectedToVpn> {
  /**
   * Resolved at each get(), not at construction, so building the factory does not build the
   * implementation.
   */
  private final Provider<IsConnectedToVpnImpl> implProvider;

  public LibAuthTokenModule_ProvideIsConnectedToVpnFactory(Provider<IsConnectedToVpnImpl> implProvider) {
    this.implProvider = implProvider;
  }

  @Override
  public IsConnectedToVpn get() {
    return provideIsConnectedToVpn(implProvider.get());
  }

  public static LibAuthTokenModule_ProvideIsConnectedToVpnFactory create(Provider<IsConnectedToVpnImpl> implProvider) {
    return new LibAuthTokenModule_ProvideIsConnectedToVpnFactory(implProvider);
  }

  public static IsConnectedToVpn provideIsConnectedToVpn(IsConnectedToVpnImpl impl) {
    // checkNotNullFromProvides throws a NullPointerException if the module method hands back null.
    return Preconditions.checkNotNullFromProvides(LibAuthTokenModule.INSTANCE.provideIsConnectedToVpn(impl));
  }
}

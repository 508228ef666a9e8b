/*
 * Supplies IsConnectedToVpnImpl through Dagger's Factory interface, taking the ConnectivityManager
 * from a provider rather than from a Context.
 */
package com.atlassian.mobilekit.module.authentication.rest;

import android.net.ConnectivityManager;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Builds an IsConnectedToVpnImpl over the connectivity manager.
 */
public final class IsConnectedToVpnImpl_Factory implements Factory<IsConnectedToVpnImpl> {
  private final Provider<ConnectivityManager> connectivityManagerProvider;

  public IsConnectedToVpnImpl_Factory(Provider<ConnectivityManager> connectivityManagerProvider) {
    this.connectivityManagerProvider = connectivityManagerProvider;
  }

  @Override
  public IsConnectedToVpnImpl get() {
    // The manager is fetched on every get(). The checker reads the active network at each invoke()
    // rather than at construction, so a kept instance still reflects network changes.
    return newInstance(connectivityManagerProvider.get());
  }

  public static IsConnectedToVpnImpl_Factory create(
      Provider<ConnectivityManager> connectivityManagerProvider) {
    return new IsConnectedToVpnImpl_Factory(connectivityManagerProvider);
  }

  public static IsConnectedToVpnImpl newInstance(ConnectivityManager connectivityManager) {
    return new IsConnectedToVpnImpl(connectivityManager);
  }
}

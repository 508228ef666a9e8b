/*
 * Supplies AuthTokenRestClient through Dagger's Factory interface. get() resolves the three
 * providers, and newInstance hands them to the client constructor; nothing is cached between
 * calls.
 */
package com.atlassian.mobilekit.module.authentication.rest;

import com.atlassian.mobilekit.module.authentication.config.DynamicConfig;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Builds a AuthTokenRestClient from its request tracker, dynamic config and VPN check.
 */
public final class AuthTokenRestClient_Factory implements Factory<AuthTokenRestClient> {
  private final Provider<NetworkRequestTracker> trackerProvider;

  private final Provider<DynamicConfig> dynamicConfigProvider;

  private final Provider<IsConnectedToVpn> isConnectedToVpnProvider;

  public AuthTokenRestClient_Factory(Provider<NetworkRequestTracker> trackerProvider,
      Provider<DynamicConfig> dynamicConfigProvider,
      Provider<IsConnectedToVpn> isConnectedToVpnProvider) {
    this.trackerProvider = trackerProvider;
    this.dynamicConfigProvider = dynamicConfigProvider;
    this.isConnectedToVpnProvider = isConnectedToVpnProvider;
  }

  @Override
  public AuthTokenRestClient get() {
    // Each call builds a new client. Every client keeps its own service map and its own lazily
    // built OkHttpClient, so services made by one client are not reused by another.
    return newInstance(trackerProvider.get(), dynamicConfigProvider.get(), isConnectedToVpnProvider.get());
  }

  public static AuthTokenRestClient_Factory create(Provider<NetworkRequestTracker> trackerProvider,
      Provider<DynamicConfig> dynamicConfigProvider,
      Provider<IsConnectedToVpn> isConnectedToVpnProvider) {
    return new AuthTokenRestClient_Factory(trackerProvider, dynamicConfigProvider, isConnectedToVpnProvider);
  }

  /**
   * The order matches AuthTokenRestClient's constructor, which forwards all three values unchanged
   * to AuthBaseRestClient.
   */
  public static AuthTokenRestClient newInstance(NetworkRequestTracker tracker, DynamicConfig dynamicConfig,
      IsConnectedToVpn isConnectedToVpn) {
    return new AuthTokenRestClient(tracker, dynamicConfig, isConnectedToVpn);
  }
}

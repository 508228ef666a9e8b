/*
 * Dagger factory for RestClient. create only stores three providers, and each get() pulls a value
 * from every provider and constructs a new RestClient, keeping no instance of its own.
 */
package com.atlassian.mobilekit.module.authentication.rest;

import com.atlassian.mobilekit.module.authentication.config.DynamicConfig;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Builds a RestClient from its request tracker, dynamic config and VPN check.
 */
public final class RestClient_Factory implements Factory<RestClient> {
  private final Provider<NetworkRequestTracker> trackerProvider;

  private final Provider<DynamicConfig> dynamicConfigProvider;

  private final Provider<IsConnectedToVpn> isConnectedToVpnProvider;

  public RestClient_Factory(Provider<NetworkRequestTracker> trackerProvider,
      Provider<DynamicConfig> dynamicConfigProvider,
      Provider<IsConnectedToVpn> isConnectedToVpnProvider) {
    this.trackerProvider = trackerProvider;
    this.dynamicConfigProvider = dynamicConfigProvider;
    this.isConnectedToVpnProvider = isConnectedToVpnProvider;
  }

  @Override
  public RestClient get() {
    // The providers are read on every call, in constructor order; any scoping or reuse belongs to
    // those providers, not to this factory.
    return newInstance(trackerProvider.get(), dynamicConfigProvider.get(), isConnectedToVpnProvider.get());
  }

  public static RestClient_Factory create(Provider<NetworkRequestTracker> trackerProvider,
      Provider<DynamicConfig> dynamicConfigProvider,
      Provider<IsConnectedToVpn> isConnectedToVpnProvider) {
    return new RestClient_Factory(trackerProvider, dynamicConfigProvider, isConnectedToVpnProvider);
  }

  /**
   * Builds directly from ready values, for callers that resolved the dependencies themselves;
   * get() also routes through here.
   */
  public static RestClient newInstance(NetworkRequestTracker tracker, DynamicConfig dynamicConfig,
      IsConnectedToVpn isConnectedToVpn) {
    return new RestClient(tracker, dynamicConfig, isConnectedToVpn);
  }
}

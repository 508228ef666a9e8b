/*
 * Dagger factory for ConnectivityStatusImpl. get takes a ConnectivityManager from the held
 * provider on each call and passes it to newInstance, so any reuse of instances comes from the
 * component's scoping, not from this class. create and newInstance are the static entry points
 * that the component uses.
 */
package com.atlassian.jira.infrastructure.connectivity.impl;

import android.net.ConnectivityManager;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds a new ConnectivityStatusImpl over the provided ConnectivityManager on every call.
 */
public final class ConnectivityStatusImpl_Factory implements Factory<ConnectivityStatusImpl> {
  private final Provider<ConnectivityManager> connectivityManagerProvider;

  public ConnectivityStatusImpl_Factory(Provider<ConnectivityManager> connectivityManagerProvider) {
    this.connectivityManagerProvider = connectivityManagerProvider;
  }

  @Override
  public ConnectivityStatusImpl get() {
    return newInstance(connectivityManagerProvider.get());
  }

  public static ConnectivityStatusImpl_Factory create(
      Provider<ConnectivityManager> connectivityManagerProvider) {
    return new ConnectivityStatusImpl_Factory(connectivityManagerProvider);
  }

  public static ConnectivityStatusImpl newInstance(ConnectivityManager connectivityManager) {
    return new ConnectivityStatusImpl(connectivityManager);
  }
}

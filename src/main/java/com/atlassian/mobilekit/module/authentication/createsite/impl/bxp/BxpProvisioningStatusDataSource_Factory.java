/*
 * Supplies BxpProvisioningStatusDataSource, built around one OkHttpClient that is taken from its
 * provider only when get() runs. newInstance builds one directly from a client already in hand,
 * skipping the provider.
 */
package com.atlassian.mobilekit.module.authentication.createsite.impl.bxp;

import dagger.internal.Factory;
import javax.inject.Provider;
import okhttp3.OkHttpClient;

/**
 * Builds a BxpProvisioningStatusDataSource from its dependencies; a new one on each call.
 */
public final class BxpProvisioningStatusDataSource_Factory implements Factory<BxpProvisioningStatusDataSource> {
  private final Provider<OkHttpClient> okHttpClientProvider;

  public BxpProvisioningStatusDataSource_Factory(Provider<OkHttpClient> okHttpClientProvider) {
    this.okHttpClientProvider = okHttpClientProvider;
  }

  @Override
  public BxpProvisioningStatusDataSource get() {
    // Gives a new data source on each call, using whatever client the provider returns at that
    // moment.
    return newInstance(okHttpClientProvider.get());
  }

  public static BxpProvisioningStatusDataSource_Factory create(Provider<OkHttpClient> okHttpClientProvider) {
    return new BxpProvisioningStatusDataSource_Factory(okHttpClientProvider);
  }

  public static BxpProvisioningStatusDataSource newInstance(OkHttpClient okHttpClient) {
    return new BxpProvisioningStatusDataSource(okHttpClient);
  }
}

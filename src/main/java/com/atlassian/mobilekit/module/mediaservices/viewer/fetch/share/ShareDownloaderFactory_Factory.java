/*
 * Supplies ShareDownloaderFactory objects built around a BinaryService provider. Unlike the
 * factories that resolve their providers, get passes the provider itself rather than a
 * BinaryService, so no BinaryService is obtained when the ShareDownloaderFactory is created.
 */
package com.atlassian.mobilekit.module.mediaservices.viewer.fetch.share;

import com.atlassian.mobilekit.module.mediaservices.apiclient.binary.BinaryService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ShareDownloaderFactory_Factory implements Factory<ShareDownloaderFactory> {
  private final Provider<BinaryService> binaryServiceProvider;

  public ShareDownloaderFactory_Factory(Provider<BinaryService> binaryServiceProvider) {
    this.binaryServiceProvider = binaryServiceProvider;
  }

  @Override
  public ShareDownloaderFactory get() {
    // The provider is forwarded unresolved; any call to it is left to ShareDownloaderFactory, and
    // each get returns a new ShareDownloaderFactory sharing that one provider.
    return newInstance(binaryServiceProvider);
  }

  public static ShareDownloaderFactory_Factory create(
      Provider<BinaryService> binaryServiceProvider) {
    return new ShareDownloaderFactory_Factory(binaryServiceProvider);
  }

  public static ShareDownloaderFactory newInstance(Provider<BinaryService> binaryService) {
    return new ShareDownloaderFactory(binaryService);
  }
}

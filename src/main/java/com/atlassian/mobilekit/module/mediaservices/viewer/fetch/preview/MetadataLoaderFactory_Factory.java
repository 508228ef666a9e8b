/*
 * Produces MetadataLoaderFactory instances from a MetadataService provider and a Boolean provider
 * for enabling the code presenter. Neither provider is resolved here. get() passes both Provider
 * objects straight to newInstance, so this class never reads the service or the flag value and
 * leaves that to MetadataLoaderFactory.
 */
package com.atlassian.mobilekit.module.mediaservices.viewer.fetch.preview;

import com.atlassian.mobilekit.module.mediaservices.apiclient.items.MetadataService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MetadataLoaderFactory_Factory implements Factory<MetadataLoaderFactory> {
  private final Provider<MetadataService> metadataServiceProvider;

  /**
   * The flag arrives as a provider of a boxed Boolean, and this class neither unboxes it nor reads
   * it.
   */
  private final Provider<Boolean> codePresenterEnabledProvider;

  public MetadataLoaderFactory_Factory(Provider<MetadataService> metadataServiceProvider,
      Provider<Boolean> codePresenterEnabledProvider) {
    this.metadataServiceProvider = metadataServiceProvider;
    this.codePresenterEnabledProvider = codePresenterEnabledProvider;
  }

  @Override
  public MetadataLoaderFactory get() {
    return newInstance(metadataServiceProvider, codePresenterEnabledProvider);
  }

  public static MetadataLoaderFactory_Factory create(
      Provider<MetadataService> metadataServiceProvider,
      Provider<Boolean> codePresenterEnabledProvider) {
    return new MetadataLoaderFactory_Factory(metadataServiceProvider, codePresenterEnabledProvider);
  }

  public static MetadataLoaderFactory newInstance(Provider<MetadataService> metadataServiceProvider,
      Provider<Boolean> codePresenterEnabledProvider) {
    return new MetadataLoaderFactory(metadataServiceProvider, codePresenterEnabledProvider);
  }
}

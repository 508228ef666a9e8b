/*
 * Builds PreviewDownloaderFactory instances from an ImageService provider and a BinaryService
 * provider. get() forwards the providers themselves rather than their values, so no service is
 * requested while this factory runs. Each get() still produces a separate PreviewDownloaderFactory
 * holding the same two providers.
 */
package com.atlassian.mobilekit.module.mediaservices.viewer.fetch.preview;

import com.atlassian.mobilekit.module.mediaservices.apiclient.binary.BinaryService;
import com.atlassian.mobilekit.module.mediaservices.apiclient.image.ImageService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PreviewDownloaderFactory_Factory implements Factory<PreviewDownloaderFactory> {
  private final Provider<ImageService> imageServiceProvider;

  private final Provider<BinaryService> binaryServiceProvider;

  public PreviewDownloaderFactory_Factory(Provider<ImageService> imageServiceProvider,
      Provider<BinaryService> binaryServiceProvider) {
    this.imageServiceProvider = imageServiceProvider;
    this.binaryServiceProvider = binaryServiceProvider;
  }

  @Override
  public PreviewDownloaderFactory get() {
    // No value is checked here, so a provider that throws or returns null goes unnoticed until
    // PreviewDownloaderFactory asks it for a service.
    return newInstance(imageServiceProvider, binaryServiceProvider);
  }

  public static PreviewDownloaderFactory_Factory create(Provider<ImageService> imageServiceProvider,
      Provider<BinaryService> binaryServiceProvider) {
    return new PreviewDownloaderFactory_Factory(imageServiceProvider, binaryServiceProvider);
  }

  public static PreviewDownloaderFactory newInstance(Provider<ImageService> imageServiceProvider,
      Provider<BinaryService> binaryServiceProvider) {
    return new PreviewDownloaderFactory(imageServiceProvider, binaryServiceProvider);
  }
}

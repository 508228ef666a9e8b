/*
 * Builds a MetadataService through a MediaViewerModule from a RetrofitCreator and a MetadataCache
 * taken from their providers. The shape matches the ImageService factory: the constructor stores
 * the module and both providers, and every get() resolves both dependencies before calling the
 * module. Sharing of the client or cache therefore depends on those providers' scoping.
 */
package com.atlassian.mobilekit.module.mediaservices.viewer.dagger;

import com.atlassian.mobilekit.module.mediaservices.apiclient.items.MetadataCache;
import com.atlassian.mobilekit.module.mediaservices.apiclient.items.MetadataService;
import com.atlassian.mobilekit.module.mediaservices.apiclient.retrofit.RetrofitCreator;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MediaViewerModule_MetadataService$viewer_releaseFactory implements Factory<MetadataService> {
  private final MediaViewerModule module;

  private final Provider<RetrofitCreator> retrofitCreatorProvider;

  private final Provider<MetadataCache> metadataCacheProvider;

  public MediaViewerModule_MetadataService$viewer_releaseFactory(MediaViewerModule module,
      Provider<RetrofitCreator> retrofitCreatorProvider,
      Provider<MetadataCache> metadataCacheProvider) {
    this.module = module;
    this.retrofitCreatorProvider = retrofitCreatorProvider;
    this.metadataCacheProvider = metadataCacheProvider;
  }

  @Override
  public MetadataService get() {
    // The RetrofitCreator is resolved before the MetadataCache, in the same order as the module
    // method's parameters.
    return metadataService$viewer_release(module, retrofitCreatorProvider.get(), metadataCacheProvider.get());
  }

  public static MediaViewerModule_MetadataService$viewer_releaseFactory create(
      MediaViewerModule module, Provider<RetrofitCreator> retrofitCreatorProvider,
      Provider<MetadataCache> metadataCacheProvider) {
    return new MediaViewerModule_MetadataService$viewer_releaseFactory(module, retrofitCreatorProvider, metadataCacheProvider);
  }

  /**
   * Static path for callers that already have both dependencies. A null result from the module
   * makes checkNotNullFromProvides throw NullPointerException instead of letting a null service be
   * injected.
   */
  public static MetadataService metadataService$viewer_release(MediaViewerModule instance,
      RetrofitCreator retrofitCreator, MetadataCache metadataCache) {
    return Preconditions.checkNotNullFromProvides(instance.metadataService$viewer_release(retrofitCreator, metadataCache));
  }
}

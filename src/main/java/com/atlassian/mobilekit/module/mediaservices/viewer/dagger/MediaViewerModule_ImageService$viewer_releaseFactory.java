/*
 * Builds an ImageService by passing a RetrofitCreator and an ImageCache, both resolved from their
 * providers, to a MediaViewerModule method. The factory keeps the module and both providers. Each
 * get() reads both providers and calls the module again, so whether one client or cache is shared
 * depends on how those providers are scoped.
 */
package com.atlassian.mobilekit.module.mediaservices.viewer.dagger;

import com.atlassian.mobilekit.module.mediaservices.apiclient.image.ImageCache;
import com.atlassian.mobilekit.module.mediaservices.apiclient.image.ImageService;
import com.atlassian.mobilekit.module.mediaservices.apiclient.retrofit.RetrofitCreator;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MediaViewerModule_ImageService$viewer_releaseFactory implements Factory<ImageService> {
  private final MediaViewerModule module;

  private final Provider<RetrofitCreator> retrofitCreatorProvider;

  private final Provider<ImageCache> imageCacheProvider;

  public MediaViewerModule_ImageService$viewer_releaseFactory(MediaViewerModule module,
      Provider<RetrofitCreator> retrofitCreatorProvider,
      Provider<ImageCache> imageCacheProvider) {
    this.module = module;
    this.retrofitCreatorProvider = retrofitCreatorProvider;
    this.imageCacheProvider = imageCacheProvider;
  }

  @Override
  public ImageService get() {
    // retrofitCreatorProvider is read before imageCacheProvider, matching the parameter order of
    // the module method.
    return imageService$viewer_release(module, retrofitCreatorProvider.get(), imageCacheProvider.get());
  }

  public static MediaViewerModule_ImageService$viewer_releaseFactory create(MediaViewerModule module,
      Provider<RetrofitCreator> retrofitCreatorProvider,
      Provider<ImageCache> imageCacheProvider) {
    return new MediaViewerModule_ImageService$viewer_releaseFactory(module, retrofitCreatorProvider, imageCacheProvider);
  }

  /**
   * Static form for callers that already hold both dependencies. checkNotNullFromProvides throws
   * NullPointerException if the module returns null, so a missing service fails at injection.
   */
  public static ImageService imageService$viewer_release(MediaViewerModule instance,
      RetrofitCreator retrofitCreator, ImageCache imageCache) {
    return Preconditions.checkNotNullFromProvides(instance.imageService$viewer_release(retrofitCreator, imageCache));
  }
}

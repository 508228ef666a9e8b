/*
 * Dagger Factory supplying ImagePresenterFactory instances from four stored providers. get hands
 * the providers to newInstance without calling them, so the inflater, fullscreen manager, image
 * loader and events are fetched only inside ImagePresenterFactory.create. The static create wraps
 * providers into this Factory, and newInstance builds the presenter factory directly. No null
 * checks happen here; the ImagePresenterFactory constructor throws for any null provider forwarded
 * through get or newInstance.
 */
package com.atlassian.mobilekit.module.mediaservices.viewer.presenter.image;

import android.view.LayoutInflater;

import com.atlassian.mobilekit.module.mediaservices.viewer.MediaViewerEvents;
import com.atlassian.mobilekit.module.mediaservices.viewer.presenter.FullscreenManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ImagePresenterFactory_Factory implements Factory<ImagePresenterFactory> {
  private final Provider<LayoutInflater> layoutInflaterProvider;

  private final Provider<FullscreenManager> fullscreenManagerProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<MediaViewerEvents> mediaViewerEventsProvider;

  public ImagePresenterFactory_Factory(Provider<LayoutInflater> layoutInflaterProvider,
      Provider<FullscreenManager> fullscreenManagerProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<MediaViewerEvents> mediaViewerEventsProvider) {
    this.layoutInflaterProvider = layoutInflaterProvider;
    this.fullscreenManagerProvider = fullscreenManagerProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.mediaViewerEventsProvider = mediaViewerEventsProvider;
  }

  @Override
  public ImagePresenterFactory get() {
    // A new ImagePresenterFactory is built per get, and the four providers are shared by every
    // factory this instance produces.
    return newInstance(layoutInflaterProvider, fullscreenManagerProvider, imageLoaderProvider, mediaViewerEventsProvider);
  }

  /**
   * The parameter order (inflater, fullscreen manager, image loader, events) must match the
   * constructor and newInstance, since each is passed through positionally.
   */
  public static ImagePresenterFactory_Factory create(
      Provider<LayoutInflater> layoutInflaterProvider,
      Provider<FullscreenManager> fullscreenManagerProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<MediaViewerEvents> mediaViewerEventsProvider) {
    return new ImagePresenterFactory_Factory(layoutInflaterProvider, fullscreenManagerProvider, imageLoaderProvider, mediaViewerEventsProvider);
  }

  /**
   * Builds directly from providers, for callers that bypass get, and resolves none of them.
   */
  public static ImagePresenterFactory newInstance(Provider<LayoutInflater> layoutInflaterProvider,
      Provider<FullscreenManager> fullscreenManagerProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<MediaViewerEvents> mediaViewerEventsProvider) {
    return new ImagePresenterFactory(layoutInflaterProvider, fullscreenManagerProvider, imageLoaderProvider, mediaViewerEventsProvider);
  }
}

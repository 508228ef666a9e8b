/*
 * Builds an ImagePresenter for one MediaViewerItem from providers of an inflater, a fullscreen
 * manager, an image loader and events. Every create call asks each provider again, so the
 * presenter gets whatever instance each provider returns at that moment. Providers are
 * null-checked once, at construction. Provided values and the item are checked per create call,
 * with messages counting four and five arguments respectively.
 */
package com.atlassian.mobilekit.module.mediaservices.viewer.presenter.image;

import android.view.LayoutInflater;

import com.atlassian.mobilekit.module.mediaservices.viewer.MediaViewerEvents;
import com.atlassian.mobilekit.module.mediaservices.viewer.MediaViewerItem;
import com.atlassian.mobilekit.module.mediaservices.viewer.presenter.FullscreenManager;

import javax.inject.Provider;

public final class ImagePresenterFactory {
  private final Provider<LayoutInflater> layoutInflaterProvider;

  private final Provider<FullscreenManager> fullscreenManagerProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<MediaViewerEvents> mediaViewerEventsProvider;

  public ImagePresenterFactory(Provider<LayoutInflater> layoutInflaterProvider,
      Provider<FullscreenManager> fullscreenManagerProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<MediaViewerEvents> mediaViewerEventsProvider) {
    // Order is inflater, fullscreen manager, image loader, events, so "Argument 3 of 4" points at
    // the image loader provider.
    this.layoutInflaterProvider = checkNotNull(layoutInflaterProvider, 1, 4);
    this.fullscreenManagerProvider = checkNotNull(fullscreenManagerProvider, 2, 4);
    this.imageLoaderProvider = checkNotNull(imageLoaderProvider, 3, 4);
    this.mediaViewerEventsProvider = checkNotNull(mediaViewerEventsProvider, 4, 4);
  }

  public ImagePresenter create(MediaViewerItem item) {
    // The providers resolve left to right and the item is checked last. With a null loader from
    // imageLoaderProvider, the error reads "Argument 3 of 5" and the events provider is not
    // called.
    return new ImagePresenter(checkNotNull(layoutInflaterProvider.get(), 1, 5), checkNotNull(fullscreenManagerProvider.get(), 2, 5), checkNotNull(imageLoaderProvider.get(), 3, 5), checkNotNull(mediaViewerEventsProvider.get(), 4, 5), checkNotNull(item, 5, 5));
  }

  /**
   * Returns the value unchanged for inline use. On null it throws NullPointerException whose text
   * gives the position and total, as in "Argument 5 of 5" for a null item.
   */
  private static <T> T checkNotNull(T reference, int argumentIndex, int count) {
    if (reference == null) {
      throw new NullPointerException("@AutoFactory method argument is null but is not marked @Nullable. Argument "
          + argumentIndex + " of " + count);
    }
    return reference;
  }
}

/*
 * Builds a DocumentPresenter for one MediaViewerItem from injected providers of an inflater,
 * events and a fullscreen manager, calling each provider anew on every create. Constructor
 * arguments are null-checked at once. Values from the providers and the item are checked per
 * create call, so a provider returning null fails only when a presenter is requested.
 */
package com.atlassian.mobilekit.module.mediaservices.viewer.presenter.document;

import android.view.LayoutInflater;

import com.atlassian.mobilekit.module.mediaservices.viewer.MediaViewerEvents;
import com.atlassian.mobilekit.module.mediaservices.viewer.MediaViewerItem;
import com.atlassian.mobilekit.module.mediaservices.viewer.presenter.FullscreenManager;

import javax.inject.Provider;

public final class DocumentPresenterFactory {
  private final Provider<LayoutInflater> layoutInflaterProvider;

  private final Provider<MediaViewerEvents> mediaViewerEventsProvider;

  private final Provider<FullscreenManager> fullscreenManagerProvider;

  public DocumentPresenterFactory(Provider<LayoutInflater> layoutInflaterProvider,
      Provider<MediaViewerEvents> mediaViewerEventsProvider,
      Provider<FullscreenManager> fullscreenManagerProvider) {
    // The order here is inflater, events, fullscreen manager, unlike the code presenter factory,
    // so "Argument 1 of 3" means the inflater provider.
    this.layoutInflaterProvider = checkNotNull(layoutInflaterProvider, 1, 3);
    this.mediaViewerEventsProvider = checkNotNull(mediaViewerEventsProvider, 2, 3);
    this.fullscreenManagerProvider = checkNotNull(fullscreenManagerProvider, 3, 3);
  }

  public DocumentPresenter create(MediaViewerItem item) {
    // Providers resolve left to right; if the events provider returns null, the error reads
    // "Argument 2 of 4" and later providers are never called.
    return new DocumentPresenter(checkNotNull(layoutInflaterProvider.get(), 1, 4), checkNotNull(mediaViewerEventsProvider.get(), 2, 4), checkNotNull(fullscreenManagerProvider.get(), 3, 4), checkNotNull(item, 4, 4));
  }

  /**
   * Returns its input so checks can sit inline. The message's index and count identify which value
   * was null, for example "Argument 4 of 4" for the item.
   */
  private static <T> T checkNotNull(T reference, int argumentIndex, int count) {
    if (reference == null) {
      throw new NullPointerException("@AutoFactory method argument is null but is not marked @Nullable. Argument "
          + argumentIndex + " of " + count);
    }
    return reference;
  }
}

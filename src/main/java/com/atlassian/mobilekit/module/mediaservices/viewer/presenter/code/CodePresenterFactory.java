/*
 * Builds a CodePresenter for one MediaViewerItem from three injected providers. Each create call
 * pulls a fresh events object, inflater and fullscreen manager from those providers. Every value
 * passes through checkNotNull. A null provider therefore fails when this factory is constructed,
 * while a null provided value or a null item fails only when a presenter is requested.
 */
package com.atlassian.mobilekit.module.mediaservices.viewer.presenter.code;

import android.view.LayoutInflater;

import com.atlassian.mobilekit.module.mediaservices.viewer.MediaViewerEvents;
import com.atlassian.mobilekit.module.mediaservices.viewer.MediaViewerItem;
import com.atlassian.mobilekit.module.mediaservices.viewer.presenter.FullscreenManager;

import javax.inject.Provider;

public final class CodePresenterFactory {
  private final Provider<MediaViewerEvents> mediaViewerEventsProvider;

  private final Provider<LayoutInflater> layoutInflaterProvider;

  private final Provider<FullscreenManager> fullscreenManagerProvider;

  public CodePresenterFactory(Provider<MediaViewerEvents> mediaViewerEventsProvider,
      Provider<LayoutInflater> layoutInflaterProvider,
      Provider<FullscreenManager> fullscreenManagerProvider) {
    // The index and count only feed the error text, so a null here reports "Argument 1 of 3".
    this.mediaViewerEventsProvider = checkNotNull(mediaViewerEventsProvider, 1, 3);
    this.layoutInflaterProvider = checkNotNull(layoutInflaterProvider, 2, 3);
    this.fullscreenManagerProvider = checkNotNull(fullscreenManagerProvider, 3, 3);
  }

  public CodePresenter create(MediaViewerItem item) {
    // Each provider's get runs once per create, and the results are checked in constructor order;
    // the item is checked last, as argument 4 of 4.
    return new CodePresenter(checkNotNull(mediaViewerEventsProvider.get(), 1, 4), checkNotNull(layoutInflaterProvider.get(), 2, 4), checkNotNull(fullscreenManagerProvider.get(), 3, 4), checkNotNull(item, 4, 4));
  }

  /**
   * Returns the reference unchanged so it can wrap an assignment or an argument inline. A null in
   * create's item slot throws NullPointerException ending in "Argument 4 of 4".
   */
  private static <T> T checkNotNull(T reference, int argumentIndex, int count) {
    if (reference == null) {
      throw new NullPointerException("@AutoFactory method argument is null but is not marked @Nullable. Argument "
          + argumentIndex + " of " + count);
    }
    return reference;
  }
}

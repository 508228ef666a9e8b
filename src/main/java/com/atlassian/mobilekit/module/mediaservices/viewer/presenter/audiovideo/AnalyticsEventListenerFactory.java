/*
 * Builds the AnalyticsEventListener for one player. It ties the player, its view and the item
 * being played to a MediaViewerEvents taken from an injected provider. The provider is checked for
 * null once in the constructor. Each create() call checks all four values again before building
 * the listener.
 */
package com.atlassian.mobilekit.module.mediaservices.viewer.presenter.audiovideo;

import android.view.View;
import com.atlassian.mobilekit.module.mediaservices.viewer.MediaViewerEvents;
import com.atlassian.mobilekit.module.mediaservices.viewer.MediaViewerItem;
import com.google.android.exoplayer2.ExoPlayer;
import javax.inject.Inject;
import javax.inject.Provider;

/**
 * Creates one AnalyticsEventListener per player, view and item.
 */
public final class AnalyticsEventListenerFactory {
  private final Provider<MediaViewerEvents> mediaViewerEventsProvider;

  @Inject
  public AnalyticsEventListenerFactory(Provider<MediaViewerEvents> mediaViewerEventsProvider) {
    this.mediaViewerEventsProvider = checkNotNull(mediaViewerEventsProvider, 1, 1);
  }

  /**
   * The events object comes from the provider on each call, while the other three come from the
   * caller; a null is reported by its position, e.g. a null playerView reads "Argument 3 of 4".
   */
  public AnalyticsEventListener create(ExoPlayer exoPlayer, View playerView, MediaViewerItem mediaViewerItem) {
    return new AnalyticsEventListener(checkNotNull(mediaViewerEventsProvider.get(), 1, 4), checkNotNull(exoPlayer, 2, 4), checkNotNull(playerView, 3, 4), checkNotNull(mediaViewerItem, 4, 4));
  }

  private static <T> T checkNotNull(T reference, int argumentIndex, int parametersCount) {
    if (reference == null) {
      throw new NullPointerException("@AutoFactory method argument is null but is not marked @Nullable. Argument " + argumentIndex + " of " + parametersCount);
    }
    return reference;
  }
}

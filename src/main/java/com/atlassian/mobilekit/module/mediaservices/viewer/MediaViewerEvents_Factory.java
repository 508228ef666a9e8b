/*
 * Supplies MediaViewerEvents objects built from an AtlassianAnonymousTracking and a
 * FullscreenManager, each taken from its own provider.
 */
package com.atlassian.mobilekit.module.mediaservices.viewer;

import com.atlassian.mobilekit.module.core.analytics.interfaces.AtlassianAnonymousTracking;
import com.atlassian.mobilekit.module.mediaservices.viewer.presenter.FullscreenManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MediaViewerEvents_Factory implements Factory<MediaViewerEvents> {
  private final Provider<AtlassianAnonymousTracking> atlassianAnonymousTrackingProvider;

  private final Provider<FullscreenManager> fullscreenManagerProvider;

  public MediaViewerEvents_Factory(
      Provider<AtlassianAnonymousTracking> atlassianAnonymousTrackingProvider,
      Provider<FullscreenManager> fullscreenManagerProvider) {
    this.atlassianAnonymousTrackingProvider = atlassianAnonymousTrackingProvider;
    this.fullscreenManagerProvider = fullscreenManagerProvider;
  }

  @Override
  public MediaViewerEvents get() {
    // Both providers are queried on each call, tracking first, and the results are passed
    // unchecked to a new MediaViewerEvents. Whether repeated calls share one FullscreenManager
    // depends on what that provider returns.
    return newInstance(atlassianAnonymousTrackingProvider.get(), fullscreenManagerProvider.get());
  }

  public static MediaViewerEvents_Factory create(
      Provider<AtlassianAnonymousTracking> atlassianAnonymousTrackingProvider,
      Provider<FullscreenManager> fullscreenManagerProvider) {
    return new MediaViewerEvents_Factory(atlassianAnonymousTrackingProvider, fullscreenManagerProvider);
  }

  /**
   * Builds the events object directly from dependencies that are already resolved, skipping the
   * providers.
   */
  public static MediaViewerEvents newInstance(AtlassianAnonymousTracking atlassianAnonymousTracking,
      FullscreenManager fullscreenManager) {
    return new MediaViewerEvents(atlassianAnonymousTracking, fullscreenManager);
  }
}

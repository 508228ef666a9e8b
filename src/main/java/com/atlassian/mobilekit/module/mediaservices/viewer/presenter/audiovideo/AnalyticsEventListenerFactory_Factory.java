/*
 * Supplies AnalyticsEventListenerFactory objects. It passes the MediaViewerEvents provider
 * unresolved rather than a MediaViewerEvents value, so no events object is fetched when the
 * factory is built; any lookup is left to AnalyticsEventListenerFactory.
 */
package com.atlassian.mobilekit.module.mediaservices.viewer.presenter.audiovideo;

import com.atlassian.mobilekit.module.mediaservices.viewer.MediaViewerEvents;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AnalyticsEventListenerFactory_Factory implements Factory<AnalyticsEventListenerFactory> {
  private final Provider<MediaViewerEvents> mediaViewerEventsProvider;

  public AnalyticsEventListenerFactory_Factory(
      Provider<MediaViewerEvents> mediaViewerEventsProvider) {
    // Kept without a null check and never called by this class.
    this.mediaViewerEventsProvider = mediaViewerEventsProvider;
  }

  @Override
  public AnalyticsEventListenerFactory get() {
    // Each get returns a new AnalyticsEventListenerFactory, all sharing this one provider.
    return newInstance(mediaViewerEventsProvider);
  }

  public static AnalyticsEventListenerFactory_Factory create(
      Provider<MediaViewerEvents> mediaViewerEventsProvider) {
    return new AnalyticsEventListenerFactory_Factory(mediaViewerEventsProvider);
  }

  public static AnalyticsEventListenerFactory newInstance(
      Provider<MediaViewerEvents> mediaViewerEvents) {
    return new AnalyticsEventListenerFactory(mediaViewerEvents);
  }
}

/*
 * Creates DefaultFilmStripItemListener objects from three dependencies: an event tracker, the
 * media services configuration and an app type info source. create wraps the providers in a
 * factory, and get resolves all three. newInstance passes the three values straight to the
 * listener's constructor, so the constructor's argument order is the one contract this code must
 * keep.
 */
package com.atlassian.android.jira.core.features.issue.media;

import com.atlassian.android.jira.core.common.external.mobilekit.analytics.tracker.JiraUserEventTracker;
import com.atlassian.android.jira.core.features.issue.view.AppTypeInfoProvider;
import com.atlassian.mobilekit.module.mediaservices.apiclient.MediaServicesConfiguration;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DefaultFilmStripItemListener_Factory implements Factory<DefaultFilmStripItemListener> {
  private final Provider<JiraUserEventTracker> trackerProvider;

  private final Provider<MediaServicesConfiguration> mediaConfigurationProvider;

  /**
   * Inside this class the name refers to the Provider wrapper, so get() must be called on it to
   * reach the AppTypeInfoProvider itself.
   */
  private final Provider<AppTypeInfoProvider> appTypeInfoProvider;

  public DefaultFilmStripItemListener_Factory(Provider<JiraUserEventTracker> trackerProvider,
      Provider<MediaServicesConfiguration> mediaConfigurationProvider,
      Provider<AppTypeInfoProvider> appTypeInfoProvider) {
    this.trackerProvider = trackerProvider;
    this.mediaConfigurationProvider = mediaConfigurationProvider;
    this.appTypeInfoProvider = appTypeInfoProvider;
  }

  @Override
  public DefaultFilmStripItemListener get() {
    // Each call builds a new listener, and the providers are asked in tracker, configuration, app
    // type order.
    return newInstance(trackerProvider.get(), mediaConfigurationProvider.get(), appTypeInfoProvider.get());
  }

  public static DefaultFilmStripItemListener_Factory create(
      Provider<JiraUserEventTracker> trackerProvider,
      Provider<MediaServicesConfiguration> mediaConfigurationProvider,
      Provider<AppTypeInfoProvider> appTypeInfoProvider) {
    return new DefaultFilmStripItemListener_Factory(trackerProvider, mediaConfigurationProvider, appTypeInfoProvider);
  }

  public static DefaultFilmStripItemListener newInstance(JiraUserEventTracker tracker,
      MediaServicesConfiguration mediaConfiguration, AppTypeInfoProvider appTypeInfoProvider) {
    return new DefaultFilmStripItemListener(tracker, mediaConfiguration, appTypeInfoProvider);
  }
}

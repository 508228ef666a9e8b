/*
 * Creates MobileConfigRemoteDataSource objects for Dagger by combining a RestMobileConfigClient
 * with a JiraUserEventTracker. The create method stores the two providers. get() then pulls a
 * value from each and hands both to newInstance, which invokes the data source constructor
 * directly.
 */
package com.atlassian.android.jira.core.common.external.jiraplatform.mobile.config.data.remote;

import com.atlassian.android.jira.core.common.external.jiraplatform.mobile.config.RestMobileConfigClient;
import com.atlassian.android.jira.core.common.external.mobilekit.analytics.tracker.JiraUserEventTracker;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MobileConfigRemoteDataSource_Factory implements Factory<MobileConfigRemoteDataSource> {
  private final Provider<RestMobileConfigClient> restProvider;

  private final Provider<JiraUserEventTracker> trackerProvider;

  public MobileConfigRemoteDataSource_Factory(Provider<RestMobileConfigClient> restProvider,
      Provider<JiraUserEventTracker> trackerProvider) {
    this.restProvider = restProvider;
    this.trackerProvider = trackerProvider;
  }

  @Override
  public MobileConfigRemoteDataSource get() {
    // Nothing is cached here, so every get() builds a new data source, although the client and
    // tracker it receives may be shared if their providers are scoped.
    return newInstance(restProvider.get(), trackerProvider.get());
  }

  public static MobileConfigRemoteDataSource_Factory create(
      Provider<RestMobileConfigClient> restProvider, Provider<JiraUserEventTracker> trackerProvider) {
    return new MobileConfigRemoteDataSource_Factory(restProvider, trackerProvider);
  }

  public static MobileConfigRemoteDataSource newInstance(RestMobileConfigClient rest,
      JiraUserEventTracker tracker) {
    return new MobileConfigRemoteDataSource(rest, tracker);
  }
}

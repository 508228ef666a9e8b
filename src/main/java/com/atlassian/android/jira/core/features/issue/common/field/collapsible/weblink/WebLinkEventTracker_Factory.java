/*
 * Builds WebLinkEventTracker objects for Dagger around a JiraUserEventTracker. The factory keeps
 * only the provider, and get resolves it and passes the result to newInstance, so each tracker is
 * built with whatever the provider returns at that moment.
 */
package com.atlassian.android.jira.core.features.issue.common.field.collapsible.weblink;

import com.atlassian.android.jira.core.common.external.mobilekit.analytics.tracker.JiraUserEventTracker;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class WebLinkEventTracker_Factory implements Factory<WebLinkEventTracker> {
  private final Provider<JiraUserEventTracker> trackerProvider;

  public WebLinkEventTracker_Factory(Provider<JiraUserEventTracker> trackerProvider) {
    this.trackerProvider = trackerProvider;
  }

  @Override
  public WebLinkEventTracker get() {
    // A new WebLinkEventTracker comes back from each call; any sharing must come from the
    // binding's scope.
    return newInstance(trackerProvider.get());
  }

  public static WebLinkEventTracker_Factory create(
      Provider<JiraUserEventTracker> trackerProvider) {
    return new WebLinkEventTracker_Factory(trackerProvider);
  }

  public static WebLinkEventTracker newInstance(JiraUserEventTracker tracker) {
    return new WebLinkEventTracker(tracker);
  }
}

/*
 * Builds WebLinkPagesFieldContainer objects for Dagger, each with a JiraUserEventTracker for
 * analytics. get resolves the stored provider and forwards to newInstance, so the tracker is
 * fetched lazily, once per container, rather than when the factory is created.
 */
package com.atlassian.android.jira.core.features.issue.common.field.collapsible.weblink;

import com.atlassian.android.jira.core.common.external.mobilekit.analytics.tracker.JiraUserEventTracker;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class WebLinkPagesFieldContainer_Factory implements Factory<WebLinkPagesFieldContainer> {
  private final Provider<JiraUserEventTracker> analyticsProvider;

  public WebLinkPagesFieldContainer_Factory(Provider<JiraUserEventTracker> analyticsProvider) {
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public WebLinkPagesFieldContainer get() {
    // Called once per container request; the provider may return the same tracker or a new one
    // depending on its scope.
    return newInstance(analyticsProvider.get());
  }

  public static WebLinkPagesFieldContainer_Factory create(
      Provider<JiraUserEventTracker> analyticsProvider) {
    return new WebLinkPagesFieldContainer_Factory(analyticsProvider);
  }

  public static WebLinkPagesFieldContainer newInstance(JiraUserEventTracker analytics) {
    return new WebLinkPagesFieldContainer(analytics);
  }
}

/*
 * Supplies DefaultIssueLinkStore objects, each built around an IssueLinksAnalytics taken from the
 * held provider. get() resolves the provider and delegates to newInstance, so every call yields a
 * new store. create takes a provider to hold, while newInstance takes a ready value.
 */
package com.atlassian.android.jira.core.features.issue.common.field.collapsible.task.linkedissues.data;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DefaultIssueLinkStore_Factory implements Factory<DefaultIssueLinkStore> {
  private final Provider<IssueLinksAnalytics> analyticsProvider;

  public DefaultIssueLinkStore_Factory(Provider<IssueLinksAnalytics> analyticsProvider) {
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public DefaultIssueLinkStore get() {
    return newInstance(analyticsProvider.get());
  }

  public static DefaultIssueLinkStore_Factory create(
      Provider<IssueLinksAnalytics> analyticsProvider) {
    return new DefaultIssueLinkStore_Factory(analyticsProvider);
  }

  public static DefaultIssueLinkStore newInstance(IssueLinksAnalytics analytics) {
    return new DefaultIssueLinkStore(analytics);
  }
}

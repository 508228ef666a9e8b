/*
 * Supplies SubHeaderFieldDisplay instances to a Dagger graph, building each one from the
 * feature-flag config that its provider returns.
 */
package com.atlassian.android.jira.core.features.issue.common.field.subheader;

import com.atlassian.android.jira.core.features.issue.ViewIssueFeatureFlagConfig;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SubHeaderFieldDisplay_Factory implements Factory<SubHeaderFieldDisplay> {
  private final Provider<ViewIssueFeatureFlagConfig> issueRemoteConfigProvider;

  public SubHeaderFieldDisplay_Factory(
      Provider<ViewIssueFeatureFlagConfig> issueRemoteConfigProvider) {
    this.issueRemoteConfigProvider = issueRemoteConfigProvider;
  }

  @Override
  public SubHeaderFieldDisplay get() {
    // The config provider is read on every get, so each display receives whatever the provider
    // returns at that moment rather than a value captured when the factory was built.
    return newInstance(issueRemoteConfigProvider.get());
  }

  public static SubHeaderFieldDisplay_Factory create(
      Provider<ViewIssueFeatureFlagConfig> issueRemoteConfigProvider) {
    return new SubHeaderFieldDisplay_Factory(issueRemoteConfigProvider);
  }

  public static SubHeaderFieldDisplay newInstance(
      ViewIssueFeatureFlagConfig issueRemoteConfig) {
    return new SubHeaderFieldDisplay(issueRemoteConfig);
  }
}

/*
 * Builds a CompositeIssueAllFieldsUseCase for Dagger from a single feature flag config. get()
 * pulls the config from its provider on each call and passes it to newInstance, so every get()
 * constructs a new use case rather than reusing one. create() only wraps the provider.
 */
package com.atlassian.android.jira.core.features.issue.common.usecase;

import com.atlassian.android.jira.core.features.issue.ViewIssueFeatureFlagConfig;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CompositeIssueAllFieldsUseCase_Factory implements Factory<CompositeIssueAllFieldsUseCase> {
  private final Provider<ViewIssueFeatureFlagConfig> viewIssueFeatureFlagConfigProvider;

  public CompositeIssueAllFieldsUseCase_Factory(
      Provider<ViewIssueFeatureFlagConfig> viewIssueFeatureFlagConfigProvider) {
    this.viewIssueFeatureFlagConfigProvider = viewIssueFeatureFlagConfigProvider;
  }

  @Override
  public CompositeIssueAllFieldsUseCase get() {
    return newInstance(viewIssueFeatureFlagConfigProvider.get());
  }

  public static CompositeIssueAllFieldsUseCase_Factory create(
      Provider<ViewIssueFeatureFlagConfig> viewIssueFeatureFlagConfigProvider) {
    return new CompositeIssueAllFieldsUseCase_Factory(viewIssueFeatureFlagConfigProvider);
  }

  /**
   * Static construction path for callers that already hold a config and have no provider.
   */
  public static CompositeIssueAllFieldsUseCase newInstance(
      ViewIssueFeatureFlagConfig viewIssueFeatureFlagConfig) {
    return new CompositeIssueAllFieldsUseCase(viewIssueFeatureFlagConfig);
  }
}

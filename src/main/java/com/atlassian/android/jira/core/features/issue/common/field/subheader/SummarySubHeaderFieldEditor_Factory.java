/*
 * Builds SummarySubHeaderFieldEditor instances from a debounce interval and the view-issue
 * feature-flag config, both drawn from providers when get runs.
 */
package com.atlassian.android.jira.core.features.issue.common.field.subheader;

import com.atlassian.android.jira.core.features.issue.ViewIssueFeatureFlagConfig;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SummarySubHeaderFieldEditor_Factory implements Factory<SummarySubHeaderFieldEditor> {
  /**
   * This is a boxed Long provider. Its value is unboxed when passed to the long parameter of
   * newInstance, so a null from it would throw a NullPointerException.
   */
  private final Provider<Long> debounceMillisProvider;

  private final Provider<ViewIssueFeatureFlagConfig> viewIssueRemoteConfigProvider;

  public SummarySubHeaderFieldEditor_Factory(Provider<Long> debounceMillisProvider,
      Provider<ViewIssueFeatureFlagConfig> viewIssueRemoteConfigProvider) {
    this.debounceMillisProvider = debounceMillisProvider;
    this.viewIssueRemoteConfigProvider = viewIssueRemoteConfigProvider;
  }

  @Override
  public SummarySubHeaderFieldEditor get() {
    return newInstance(debounceMillisProvider.get(), viewIssueRemoteConfigProvider.get());
  }

  public static SummarySubHeaderFieldEditor_Factory create(
      Provider<Long> debounceMillisProvider,
      Provider<ViewIssueFeatureFlagConfig> viewIssueRemoteConfigProvider) {
    return new SummarySubHeaderFieldEditor_Factory(debounceMillisProvider, viewIssueRemoteConfigProvider);
  }

  /**
   * Takes the interval already unboxed, so direct callers pass a primitive and bypass the
   * providers entirely.
   */
  public static SummarySubHeaderFieldEditor newInstance(long debounceMillis,
      ViewIssueFeatureFlagConfig viewIssueRemoteConfig) {
    return new SummarySubHeaderFieldEditor(debounceMillis, viewIssueRemoteConfig);
  }
}

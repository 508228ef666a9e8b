/*
 * Builds SubHeaderFieldEditor instances for a Dagger graph from three providers: a
 * FragmentManager, a SummarySubHeaderFieldEditor and the view-issue feature-flag config. Nothing
 * is resolved when the factory is made. Instead, get pulls one value from each provider and passes
 * them to newInstance, which can also be called directly with values already in hand.
 */
package com.atlassian.android.jira.core.features.issue.common.field.subheader;

import androidx.fragment.app.FragmentManager;

import com.atlassian.android.jira.core.features.issue.ViewIssueFeatureFlagConfig;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SubHeaderFieldEditor_Factory implements Factory<SubHeaderFieldEditor> {
  private final Provider<FragmentManager> fragmentManagerProvider;

  private final Provider<SummarySubHeaderFieldEditor> summaryEditorProvider;

  private final Provider<ViewIssueFeatureFlagConfig> viewIssueRemoteConfigProvider;

  public SubHeaderFieldEditor_Factory(Provider<FragmentManager> fragmentManagerProvider,
      Provider<SummarySubHeaderFieldEditor> summaryEditorProvider,
      Provider<ViewIssueFeatureFlagConfig> viewIssueRemoteConfigProvider) {
    this.fragmentManagerProvider = fragmentManagerProvider;
    this.summaryEditorProvider = summaryEditorProvider;
    this.viewIssueRemoteConfigProvider = viewIssueRemoteConfigProvider;
  }

  @Override
  public SubHeaderFieldEditor get() {
    // The arguments are fetched in constructor order. Each get makes a new editor, and whether the
    // summary editor inside it is shared depends on how that provider is scoped.
    return newInstance(fragmentManagerProvider.get(), summaryEditorProvider.get(), viewIssueRemoteConfigProvider.get());
  }

  public static SubHeaderFieldEditor_Factory create(
      Provider<FragmentManager> fragmentManagerProvider,
      Provider<SummarySubHeaderFieldEditor> summaryEditorProvider,
      Provider<ViewIssueFeatureFlagConfig> viewIssueRemoteConfigProvider) {
    return new SubHeaderFieldEditor_Factory(fragmentManagerProvider, summaryEditorProvider, viewIssueRemoteConfigProvider);
  }

  public static SubHeaderFieldEditor newInstance(FragmentManager fragmentManager,
      SummarySubHeaderFieldEditor summaryEditor,
      ViewIssueFeatureFlagConfig viewIssueRemoteConfig) {
    return new SubHeaderFieldEditor(fragmentManager, summaryEditor, viewIssueRemoteConfig);
  }
}

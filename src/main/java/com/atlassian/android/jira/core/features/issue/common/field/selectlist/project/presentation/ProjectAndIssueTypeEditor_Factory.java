/*
 * Creates ProjectAndIssueTypeEditor objects for Dagger from two Providers: one for the editor's
 * Config and one for a FragmentManager. get() resolves both at call time and passes them to
 * newInstance in constructor order. create only stores the Providers, and newInstance serves
 * callers that already hold both values.
 */
package com.atlassian.android.jira.core.features.issue.common.field.selectlist.project.presentation;

import androidx.fragment.app.FragmentManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ProjectAndIssueTypeEditor_Factory implements Factory<ProjectAndIssueTypeEditor> {
  private final Provider<ProjectAndIssueTypeEditor.Config> configProvider;

  private final Provider<FragmentManager> fragmentManagerProvider;

  public ProjectAndIssueTypeEditor_Factory(Provider<ProjectAndIssueTypeEditor.Config> configProvider,
      Provider<FragmentManager> fragmentManagerProvider) {
    this.configProvider = configProvider;
    this.fragmentManagerProvider = fragmentManagerProvider;
  }

  @Override
  public ProjectAndIssueTypeEditor get() {
    // Java evaluates arguments left to right, so the Config provider is always asked before the
    // FragmentManager provider.
    return newInstance(configProvider.get(), fragmentManagerProvider.get());
  }

  public static ProjectAndIssueTypeEditor_Factory create(
      Provider<ProjectAndIssueTypeEditor.Config> configProvider,
      Provider<FragmentManager> fragmentManagerProvider) {
    return new ProjectAndIssueTypeEditor_Factory(configProvider, fragmentManagerProvider);
  }

  public static ProjectAndIssueTypeEditor newInstance(ProjectAndIssueTypeEditor.Config config,
      FragmentManager fragmentManager) {
    return new ProjectAndIssueTypeEditor(config, fragmentManager);
  }
}

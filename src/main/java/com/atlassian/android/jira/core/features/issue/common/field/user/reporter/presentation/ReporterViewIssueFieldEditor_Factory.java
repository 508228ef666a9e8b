/*
 * Builds ReporterViewIssueFieldEditor objects for Dagger. Each get call draws a FragmentManager
 * from the held provider and hands it to the editor constructor, so repeated calls give separate
 * editors and never reuse an earlier one.
 */
package com.atlassian.android.jira.core.features.issue.common.field.user.reporter.presentation;

import androidx.fragment.app.FragmentManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ReporterViewIssueFieldEditor_Factory implements Factory<ReporterViewIssueFieldEditor> {
  private final Provider<FragmentManager> fragmentManagerProvider;

  public ReporterViewIssueFieldEditor_Factory(Provider<FragmentManager> fragmentManagerProvider) {
    this.fragmentManagerProvider = fragmentManagerProvider;
  }

  @Override
  public ReporterViewIssueFieldEditor get() {
    return newInstance(fragmentManagerProvider.get());
  }

  /**
   * Only stores the provider without calling it; no FragmentManager is needed until get runs.
   */
  public static ReporterViewIssueFieldEditor_Factory create(
      Provider<FragmentManager> fragmentManagerProvider) {
    return new ReporterViewIssueFieldEditor_Factory(fragmentManagerProvider);
  }

  public static ReporterViewIssueFieldEditor newInstance(FragmentManager fragmentManager) {
    return new ReporterViewIssueFieldEditor(fragmentManager);
  }
}

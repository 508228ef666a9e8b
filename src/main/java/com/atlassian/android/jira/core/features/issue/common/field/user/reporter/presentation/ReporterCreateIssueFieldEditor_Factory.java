/*
 * Builds ReporterCreateIssueFieldEditor objects for Dagger. On every get call it takes a
 * FragmentManager from the held provider and passes it to the editor constructor, so each call
 * yields a new editor tied to whatever FragmentManager the provider returns at that moment.
 */
package com.atlassian.android.jira.core.features.issue.common.field.user.reporter.presentation;

import androidx.fragment.app.FragmentManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ReporterCreateIssueFieldEditor_Factory implements Factory<ReporterCreateIssueFieldEditor> {
  /**
   * Read only inside get, never at construction, so the FragmentManager is resolved lazily.
   */
  private final Provider<FragmentManager> fragmentManagerProvider;

  public ReporterCreateIssueFieldEditor_Factory(
      Provider<FragmentManager> fragmentManagerProvider) {
    this.fragmentManagerProvider = fragmentManagerProvider;
  }

  @Override
  public ReporterCreateIssueFieldEditor get() {
    return newInstance(fragmentManagerProvider.get());
  }

  public static ReporterCreateIssueFieldEditor_Factory create(
      Provider<FragmentManager> fragmentManagerProvider) {
    return new ReporterCreateIssueFieldEditor_Factory(fragmentManagerProvider);
  }

  /**
   * The only place the editor constructor is called, shared by get and by direct callers.
   */
  public static ReporterCreateIssueFieldEditor newInstance(FragmentManager fragmentManager) {
    return new ReporterCreateIssueFieldEditor(fragmentManager);
  }
}

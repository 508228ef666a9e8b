/*
 * Creates CmdbFieldEditor objects for the dependency graph from a FragmentManager and a
 * GetIssueId. Both are fetched from their providers inside get(), so each editor receives the
 * values current when it is built rather than when the factory was created.
 */
package com.atlassian.android.jira.core.features.issue.common.field.cmdb.presentation;

import androidx.fragment.app.FragmentManager;

import com.atlassian.android.jira.core.features.issue.common.field.collapsible.task.hierarchy.data.GetIssueId;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CmdbFieldEditor_Factory implements Factory<CmdbFieldEditor> {
  private final Provider<FragmentManager> fragmentManagerProvider;

  private final Provider<GetIssueId> getIssueIdProvider;

  public CmdbFieldEditor_Factory(Provider<FragmentManager> fragmentManagerProvider,
      Provider<GetIssueId> getIssueIdProvider) {
    this.fragmentManagerProvider = fragmentManagerProvider;
    this.getIssueIdProvider = getIssueIdProvider;
  }

  @Override
  public CmdbFieldEditor get() {
    return newInstance(fragmentManagerProvider.get(), getIssueIdProvider.get());
  }

  public static CmdbFieldEditor_Factory create(Provider<FragmentManager> fragmentManagerProvider,
      Provider<GetIssueId> getIssueIdProvider) {
    return new CmdbFieldEditor_Factory(fragmentManagerProvider, getIssueIdProvider);
  }

  /**
   * Takes the two values in the same order as the editor's constructor, for building one without
   * going through providers.
   */
  public static CmdbFieldEditor newInstance(FragmentManager fragmentManager,
      GetIssueId getIssueId) {
    return new CmdbFieldEditor(fragmentManager, getIssueId);
  }
}

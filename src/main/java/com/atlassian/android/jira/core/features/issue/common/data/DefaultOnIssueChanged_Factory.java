/*
 * Supplies DefaultOnIssueChanged objects to Dagger. get() resolves a Set of OnIssueFieldsChanged
 * targets and then a Set of OnProjectSelectionChanged targets. newInstance passes both, in that
 * order, to the DefaultOnIssueChanged constructor. Neither set is copied, filtered or checked for
 * emptiness here.
 */
package com.atlassian.android.jira.core.features.issue.common.data;

import dagger.internal.Factory;

import java.util.Set;

import javax.inject.Provider;

public final class DefaultOnIssueChanged_Factory implements Factory<DefaultOnIssueChanged> {
  /**
   * Its element type, OnIssueFieldsChanged, is also what the DefaultOnCreateMetaChanged factory
   * takes for its only set.
   */
  private final Provider<Set<OnIssueFieldsChanged>> issueFieldsChangedTargetsProvider;

  private final Provider<Set<OnProjectSelectionChanged>> issueProjectSelectionChangedTargetsProvider;

  public DefaultOnIssueChanged_Factory(
      Provider<Set<OnIssueFieldsChanged>> issueFieldsChangedTargetsProvider,
      Provider<Set<OnProjectSelectionChanged>> issueProjectSelectionChangedTargetsProvider) {
    this.issueFieldsChangedTargetsProvider = issueFieldsChangedTargetsProvider;
    this.issueProjectSelectionChangedTargetsProvider = issueProjectSelectionChangedTargetsProvider;
  }

  @Override
  public DefaultOnIssueChanged get() {
    return newInstance(issueFieldsChangedTargetsProvider.get(), issueProjectSelectionChangedTargetsProvider.get());
  }

  public static DefaultOnIssueChanged_Factory create(
      Provider<Set<OnIssueFieldsChanged>> issueFieldsChangedTargetsProvider,
      Provider<Set<OnProjectSelectionChanged>> issueProjectSelectionChangedTargetsProvider) {
    return new DefaultOnIssueChanged_Factory(issueFieldsChangedTargetsProvider, issueProjectSelectionChangedTargetsProvider);
  }

  public static DefaultOnIssueChanged newInstance(
      Set<OnIssueFieldsChanged> issueFieldsChangedTargets,
      Set<OnProjectSelectionChanged> issueProjectSelectionChangedTargets) {
    // Generic types are invariant, so a Set of OnIssueFieldsChanged cannot be passed where a Set
    // of OnProjectSelectionChanged is expected. Swapping these two arguments therefore fails to
    // compile.
    return new DefaultOnIssueChanged(issueFieldsChangedTargets, issueProjectSelectionChangedTargets);
  }
}

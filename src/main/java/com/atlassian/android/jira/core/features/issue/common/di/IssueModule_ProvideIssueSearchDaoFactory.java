/*
 * Supplies the issue search DAO by passing the concrete DAO implementation through the module's
 * provideIssueSearchDao, which returns it under the DAO interface type. get resolves the
 * implementation from implProvider each time it runs, and the static provide method null-checks
 * what the module returns.
 */
package com.atlassian.android.jira.core.features.issue.common.di;

import com.atlassian.android.jira.core.features.search.data.local.IssueSearchDao;
import com.atlassian.android.jira.core.features.search.data.local.IssueSearchDaoImpl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class IssueModule_ProvideIssueSearchDaoFactory implements Factory<IssueSearchDao> {
  private final IssueModule module;

  private final Provider<IssueSearchDaoImpl> implProvider;

  public IssueModule_ProvideIssueSearchDaoFactory(IssueModule module,
      Provider<IssueSearchDaoImpl> implProvider) {
    this.module = module;
    this.implProvider = implProvider;
  }

  @Override
  public IssueSearchDao get() {
    return provideIssueSearchDao(module, implProvider.get());
  }

  public static IssueModule_ProvideIssueSearchDaoFactory create(IssueModule module,
      Provider<IssueSearchDaoImpl> implProvider) {
    return new IssueModule_ProvideIssueSearchDaoFactory(module, implProvider);
  }

  public static IssueSearchDao provideIssueSearchDao(IssueModule instance,
      IssueSearchDaoImpl impl) {
    // Also callable directly with an implementation already in hand, skipping the provider; the
    // null check still applies.
    return Preconditions.checkNotNullFromProvides(instance.provideIssueSearchDao(impl));
  }
}

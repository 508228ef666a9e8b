/*
 * Maps the concrete issue search repository to the IssueSearchRepository interface type through
 * the module's provideIssueSearchRepositoryImpl. get draws the implementation from implProvider
 * and hands it to the static provide method, which calls the module and rejects a null return with
 * a NullPointerException.
 */
package com.atlassian.android.jira.core.features.issue.common.di;

import com.atlassian.android.jira.core.features.issue.common.data.IssueSearchRepositoryImpl;
import com.atlassian.jira.feature.issue.filter.IssueSearchRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class IssueModule_ProvideIssueSearchRepositoryImplFactory implements Factory<IssueSearchRepository> {
  private final IssueModule module;

  private final Provider<IssueSearchRepositoryImpl> implProvider;

  public IssueModule_ProvideIssueSearchRepositoryImplFactory(IssueModule module,
      Provider<IssueSearchRepositoryImpl> implProvider) {
    this.module = module;
    this.implProvider = implProvider;
  }

  @Override
  public IssueSearchRepository get() {
    // The factory's result is typed as the interface, even though the provider and method name
    // refer to the implementation.
    return provideIssueSearchRepositoryImpl(module, implProvider.get());
  }

  public static IssueModule_ProvideIssueSearchRepositoryImplFactory create(IssueModule module,
      Provider<IssueSearchRepositoryImpl> implProvider) {
    return new IssueModule_ProvideIssueSearchRepositoryImplFactory(module, implProvider);
  }

  public static IssueSearchRepository provideIssueSearchRepositoryImpl(IssueModule instance,
      IssueSearchRepositoryImpl impl) {
    return Preconditions.checkNotNullFromProvides(instance.provideIssueSearchRepositoryImpl(impl));
  }
}

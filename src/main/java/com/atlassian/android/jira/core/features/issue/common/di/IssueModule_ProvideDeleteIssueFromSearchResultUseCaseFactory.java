/*
 * Produces an OnIssueDeletedUseCase by passing a DeleteIssueFromSearchResultUseCase from its
 * provider to the issue module's provideDeleteIssueFromSearchResultUseCase. Consumers that request
 * OnIssueDeletedUseCase therefore receive whatever the module builds from the search-result
 * deletion use case. Each get call fetches the use case and calls the module again.
 */
package com.atlassian.android.jira.core.features.issue.common.di;

import com.atlassian.android.jira.core.features.search.data.DeleteIssueFromSearchResultUseCase;
import com.atlassian.android.jira.core.features.issue.common.data.OnIssueDeletedUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class IssueModule_ProvideDeleteIssueFromSearchResultUseCaseFactory implements Factory<OnIssueDeletedUseCase> {
  private final IssueModule module;

  private final Provider<DeleteIssueFromSearchResultUseCase> useCaseProvider;

  public IssueModule_ProvideDeleteIssueFromSearchResultUseCaseFactory(IssueModule module,
      Provider<DeleteIssueFromSearchResultUseCase> useCaseProvider) {
    this.module = module;
    this.useCaseProvider = useCaseProvider;
  }

  @Override
  public OnIssueDeletedUseCase get() {
    return provideDeleteIssueFromSearchResultUseCase(module, useCaseProvider.get());
  }

  public static IssueModule_ProvideDeleteIssueFromSearchResultUseCaseFactory create(IssueModule module,
      Provider<DeleteIssueFromSearchResultUseCase> useCaseProvider) {
    return new IssueModule_ProvideDeleteIssueFromSearchResultUseCaseFactory(module, useCaseProvider);
  }

  /**
   * Returns the interface type rather than the concrete use case. A null result from the module
   * raises a NullPointerException.
   */
  public static OnIssueDeletedUseCase provideDeleteIssueFromSearchResultUseCase(IssueModule instance,
      DeleteIssueFromSearchResultUseCase useCase) {
    return Preconditions.checkNotNullFromProvides(instance.provideDeleteIssueFromSearchResultUseCase(useCase));
  }
}

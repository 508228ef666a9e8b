/*
 * Binds the issue hierarchy fetching use case: get pulls a DefaultIssueHierarchyUseCase from its
 * provider and gives it to the issue module's provideFetchIssueHierarchyUseCase, which returns the
 * FetchIssueHierarchyUseCase handed to consumers. The module and provider are fixed at
 * construction.
 */
package com.atlassian.android.jira.core.features.issue.common.di;

import com.atlassian.android.jira.core.features.issue.common.field.collapsible.task.hierarchy.domain.DefaultIssueHierarchyUseCase;
import com.atlassian.android.jira.core.features.issue.common.field.collapsible.task.hierarchy.domain.FetchIssueHierarchyUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class IssueModule_ProvideFetchIssueHierarchyUseCaseFactory implements Factory<FetchIssueHierarchyUseCase> {
  private final IssueModule module;

  private final Provider<DefaultIssueHierarchyUseCase> implProvider;

  public IssueModule_ProvideFetchIssueHierarchyUseCaseFactory(IssueModule module,
      Provider<DefaultIssueHierarchyUseCase> implProvider) {
    this.module = module;
    this.implProvider = implProvider;
  }

  @Override
  public FetchIssueHierarchyUseCase get() {
    // The provider and the module are both called again on every request, since this factory keeps
    // no instance.
    return provideFetchIssueHierarchyUseCase(module, implProvider.get());
  }

  public static IssueModule_ProvideFetchIssueHierarchyUseCaseFactory create(IssueModule module,
      Provider<DefaultIssueHierarchyUseCase> implProvider) {
    return new IssueModule_ProvideFetchIssueHierarchyUseCaseFactory(module, implProvider);
  }

  public static FetchIssueHierarchyUseCase provideFetchIssueHierarchyUseCase(IssueModule instance,
      DefaultIssueHierarchyUseCase impl) {
    // A null from the module raises a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideFetchIssueHierarchyUseCase(impl));
  }
}

/*
 * Provides a RankIssueUseCase by forwarding the RankIssueUseCaseImpl from implProvider to
 * IssueModule.provideRankIssueUseCase. create() and the constructor are interchangeable ways to
 * build the factory, while the static provide method runs the binding without one.
 */
package com.atlassian.android.jira.core.features.issue.common.di;

import com.atlassian.android.jira.core.features.issue.common.domain.RankIssueUseCaseImpl;
import com.atlassian.android.jira.core.features.issue.common.domain.RankIssueUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class IssueModule_ProvideRankIssueUseCaseFactory implements Factory<RankIssueUseCase> {
  private final IssueModule module;

  private final Provider<RankIssueUseCaseImpl> implProvider;

  public IssueModule_ProvideRankIssueUseCaseFactory(IssueModule module,
      Provider<RankIssueUseCaseImpl> implProvider) {
    this.module = module;
    this.implProvider = implProvider;
  }

  @Override
  public RankIssueUseCase get() {
    // implProvider.get() runs before the module call, so any failure building the impl propagates
    // out of this get().
    return provideRankIssueUseCase(module, implProvider.get());
  }

  public static IssueModule_ProvideRankIssueUseCaseFactory create(IssueModule module,
      Provider<RankIssueUseCaseImpl> implProvider) {
    return new IssueModule_ProvideRankIssueUseCaseFactory(module, implProvider);
  }

  public static RankIssueUseCase provideRankIssueUseCase(IssueModule instance,
      RankIssueUseCaseImpl impl) {
    // A null return from the module fails fast here with NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideRankIssueUseCase(impl));
  }
}

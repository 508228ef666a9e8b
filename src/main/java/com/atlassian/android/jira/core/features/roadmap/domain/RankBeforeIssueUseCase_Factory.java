/*
 * Dagger factory for RankBeforeIssueUseCase, built the same way as the rank-after factory. get
 * fetches a repository from the provider on each call and constructs the use case through
 * newInstance.
 */
package com.atlassian.android.jira.core.features.roadmap.domain;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RankBeforeIssueUseCase_Factory implements Factory<RankBeforeIssueUseCase> {
  private final Provider<RoadmapRepository> repositoryProvider;

  public RankBeforeIssueUseCase_Factory(Provider<RoadmapRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public RankBeforeIssueUseCase get() {
    // Each call builds a new use case. Any sharing of the repository is decided by the provider,
    // not here.
    return newInstance(repositoryProvider.get());
  }

  public static RankBeforeIssueUseCase_Factory create(
      Provider<RoadmapRepository> repositoryProvider) {
    return new RankBeforeIssueUseCase_Factory(repositoryProvider);
  }

  public static RankBeforeIssueUseCase newInstance(RoadmapRepository repository) {
    return new RankBeforeIssueUseCase(repository);
  }
}

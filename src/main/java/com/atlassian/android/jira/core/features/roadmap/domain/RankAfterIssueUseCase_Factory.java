/*
 * Dagger factory for RankAfterIssueUseCase. get takes a repository from the stored provider on
 * each call and hands it to newInstance, and create wraps a provider in a new factory.
 */
package com.atlassian.android.jira.core.features.roadmap.domain;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RankAfterIssueUseCase_Factory implements Factory<RankAfterIssueUseCase> {
  private final Provider<RoadmapRepository> repositoryProvider;

  public RankAfterIssueUseCase_Factory(Provider<RoadmapRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public RankAfterIssueUseCase get() {
    // Each call builds a new use case. Any sharing of the repository is decided by the provider,
    // not here.
    return newInstance(repositoryProvider.get());
  }

  public static RankAfterIssueUseCase_Factory create(
      Provider<RoadmapRepository> repositoryProvider) {
    return new RankAfterIssueUseCase_Factory(repositoryProvider);
  }

  public static RankAfterIssueUseCase newInstance(RoadmapRepository repository) {
    return new RankAfterIssueUseCase(repository);
  }
}

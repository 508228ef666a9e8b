/*
 * Dagger factory for GetRoadmapUseCase. get asks the repository provider for an instance on each
 * call and passes it to newInstance, which callers can also use directly with a repository they
 * already have.
 */
package com.atlassian.android.jira.core.features.roadmap.domain;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetRoadmapUseCase_Factory implements Factory<GetRoadmapUseCase> {
  private final Provider<RoadmapRepository> repositoryProvider;

  public GetRoadmapUseCase_Factory(Provider<RoadmapRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public GetRoadmapUseCase get() {
    // A new use case is built on every call. Whether the repository is shared depends on the
    // provider.
    return newInstance(repositoryProvider.get());
  }

  public static GetRoadmapUseCase_Factory create(
      Provider<RoadmapRepository> repositoryProvider) {
    return new GetRoadmapUseCase_Factory(repositoryProvider);
  }

  public static GetRoadmapUseCase newInstance(RoadmapRepository repository) {
    return new GetRoadmapUseCase(repository);
  }
}

/*
 * Builds CommonRemoteBacklogDataSource objects from a BacklogCommonApi and a
 * SprintTransformations, both resolved from providers at get time. The GraphQL and REST remote
 * data source factories in this package each take a provider of this type. A new common data
 * source therefore comes into being whenever one of them resolves it through this factory.
 */
package com.atlassian.android.jira.core.features.backlog.data.remote;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * A factory that provides instances of {@link CommonRemoteBacklogDataSource}.
 *
 */
public final class CommonRemoteBacklogDataSource_Factory implements Factory<CommonRemoteBacklogDataSource> {
  private final Provider<BacklogCommonApi> backlogCommonApiProvider;
  private final Provider<SprintTransformations> sprintTransformationsProvider;

  public CommonRemoteBacklogDataSource_Factory(
      Provider<BacklogCommonApi> backlogCommonApiProvider,
      Provider<SprintTransformations> sprintTransformationsProvider) {
    this.backlogCommonApiProvider = backlogCommonApiProvider;
    this.sprintTransformationsProvider = sprintTransformationsProvider;
  }

  @Override
  public CommonRemoteBacklogDataSource get() {
    // The API comes first and the transformations second, which is the order the constructor takes
    // them.
    return newInstance(backlogCommonApiProvider.get(), sprintTransformationsProvider.get());
  }

  public static CommonRemoteBacklogDataSource_Factory create(
      Provider<BacklogCommonApi> backlogCommonApiProvider,
      Provider<SprintTransformations> sprintTransformationsProvider) {
    return new CommonRemoteBacklogDataSource_Factory(backlogCommonApiProvider, sprintTransformationsProvider);
  }

  public static CommonRemoteBacklogDataSource newInstance(BacklogCommonApi backlogCommonApi,
      SprintTransformations sprintTransformations) {
    return new CommonRemoteBacklogDataSource(backlogCommonApi, sprintTransformations);
  }
}

package com.atlassian.android.jira.core.features.roadmap.data;

import com.atlassian.android.jira.core.features.issue.common.data.AgileApiRepo;
import com.atlassian.android.jira.core.features.roadmap.data.local.DisplayModeLocalDataSource;
import com.atlassian.android.jira.core.features.roadmap.data.local.LocalRoadmapDataSource;
import com.atlassian.android.jira.core.features.roadmap.data.remote.RemoteRoadmapDataSource;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import javax.annotation.processing.Generated;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@Generated(
    value = "dagger.internal.codegen.ComponentProcessor",
    comments = "https://dagger.dev"
)
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast",
    "deprecation",
    "nullness:initialization.field.uninitialized"
})
public final class RoadmapRepositoryImpl_Factory implements Factory<RoadmapRepositoryImpl> {
  private final Provider<DisplayModeLocalDataSource> localDataSourceProvider;

  private final Provider<RemoteRoadmapDataSource> remoteRoadmapDataSourceProvider;

  private final Provider<LocalRoadmapDataSource> localRoadmapDataSourceProvider;

  private final Provider<AgileApiRepo> agileApiRepoProvider;

  private RoadmapRepositoryImpl_Factory(
      Provider<DisplayModeLocalDataSource> localDataSourceProvider,
      Provider<RemoteRoadmapDataSource> remoteRoadmapDataSourceProvider,
      Provider<LocalRoadmapDataSource> localRoadmapDataSourceProvider,
      Provider<AgileApiRepo> agileApiRepoProvider) {
    this.localDataSourceProvider = localDataSourceProvider;
    this.remoteRoadmapDataSourceProvider = remoteRoadmapDataSourceProvider;
    this.localRoadmapDataSourceProvider = localRoadmapDataSourceProvider;
    this.agileApiRepoProvider = agileApiRepoProvider;
  }

  @Override
  public RoadmapRepositoryImpl get() {
    return newInstance(localDataSourceProvider.get(), remoteRoadmapDataSourceProvider.get(), localRoadmapDataSourceProvider.get(), agileApiRepoProvider.get());
  }

  public static RoadmapRepositoryImpl_Factory create(
      Provider<DisplayModeLocalDataSource> localDataSourceProvider,
      Provider<RemoteRoadmapDataSource> remoteRoadmapDataSourceProvider,
      Provider<LocalRoadmapDataSource> localRoadmapDataSourceProvider,
      Provider<AgileApiRepo> agileApiRepoProvider) {
    return new RoadmapRepositoryImpl_Factory(localDataSourceProvider, remoteRoadmapDataSourceProvider, localRoadmapDataSourceProvider, agileApiRepoProvider);
  }

  public static RoadmapRepositoryImpl newInstance(DisplayModeLocalDataSource localDataSource,
      RemoteRoadmapDataSource remoteRoadmapDataSource,
      LocalRoadmapDataSource localRoadmapDataSource, AgileApiRepo agileApiRepo) {
    return new RoadmapRepositoryImpl(localDataSource, remoteRoadmapDataSource, localRoadmapDataSource, agileApiRepo);
  }
}

package com.atlassian.android.jira.core.features.roadmap.data.remote;

import com.atlassian.android.jira.core.features.roadmap.RoadmapConfig;
import com.atlassian.android.jira.core.features.roadmap.data.remote.agql.AgqlRoadmapDataSource;
import com.atlassian.android.jira.core.features.roadmap.data.remote.mobile.MobileRoadmapDataSource;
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
public final class RemoteRoadmapDataSourceImpl_Factory implements Factory<RemoteRoadmapDataSourceImpl> {
  private final Provider<MobileRoadmapDataSource> mobileSourceProvider;

  private final Provider<AgqlRoadmapDataSource> agqlSourceProvider;

  private final Provider<RoadmapConfig> roadmapConfigProvider;

  private RemoteRoadmapDataSourceImpl_Factory(
      Provider<MobileRoadmapDataSource> mobileSourceProvider,
      Provider<AgqlRoadmapDataSource> agqlSourceProvider,
      Provider<RoadmapConfig> roadmapConfigProvider) {
    this.mobileSourceProvider = mobileSourceProvider;
    this.agqlSourceProvider = agqlSourceProvider;
    this.roadmapConfigProvider = roadmapConfigProvider;
  }

  @Override
  public RemoteRoadmapDataSourceImpl get() {
    return newInstance(mobileSourceProvider, agqlSourceProvider, roadmapConfigProvider.get());
  }

  public static RemoteRoadmapDataSourceImpl_Factory create(
      Provider<MobileRoadmapDataSource> mobileSourceProvider,
      Provider<AgqlRoadmapDataSource> agqlSourceProvider,
      Provider<RoadmapConfig> roadmapConfigProvider) {
    return new RemoteRoadmapDataSourceImpl_Factory(mobileSourceProvider, agqlSourceProvider, roadmapConfigProvider);
  }

  public static RemoteRoadmapDataSourceImpl newInstance(
      javax.inject.Provider<MobileRoadmapDataSource> mobileSource,
      javax.inject.Provider<AgqlRoadmapDataSource> agqlSource, RoadmapConfig roadmapConfig) {
    return new RemoteRoadmapDataSourceImpl(mobileSource, agqlSource, roadmapConfig);
  }
}

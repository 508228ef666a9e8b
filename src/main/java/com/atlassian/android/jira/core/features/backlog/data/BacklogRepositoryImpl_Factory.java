package com.atlassian.android.jira.core.features.backlog.data;

import com.atlassian.android.jira.core.common.internal.data.local.datetime.DateTimeProvider;
import com.atlassian.android.jira.core.features.backlog.data.local.LocalBacklogDataSource;
import com.atlassian.android.jira.core.features.backlog.data.remote.RemoteBacklogDataSource;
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
public final class BacklogRepositoryImpl_Factory implements Factory<BacklogRepositoryImpl> {
  private final Provider<RemoteBacklogDataSource> remoteBacklogDataSourceProvider;

  private final Provider<LocalBacklogDataSource> localBacklogDataSourceProvider;

  private final Provider<DateTimeProvider> dateTimeProvider;

  private BacklogRepositoryImpl_Factory(
      Provider<RemoteBacklogDataSource> remoteBacklogDataSourceProvider,
      Provider<LocalBacklogDataSource> localBacklogDataSourceProvider,
      Provider<DateTimeProvider> dateTimeProvider) {
    this.remoteBacklogDataSourceProvider = remoteBacklogDataSourceProvider;
    this.localBacklogDataSourceProvider = localBacklogDataSourceProvider;
    this.dateTimeProvider = dateTimeProvider;
  }

  @Override
  public BacklogRepositoryImpl get() {
    return newInstance(remoteBacklogDataSourceProvider.get(), localBacklogDataSourceProvider.get(), dateTimeProvider.get());
  }

  public static BacklogRepositoryImpl_Factory create(
      Provider<RemoteBacklogDataSource> remoteBacklogDataSourceProvider,
      Provider<LocalBacklogDataSource> localBacklogDataSourceProvider,
      Provider<DateTimeProvider> dateTimeProvider) {
    return new BacklogRepositoryImpl_Factory(remoteBacklogDataSourceProvider, localBacklogDataSourceProvider, dateTimeProvider);
  }

  public static BacklogRepositoryImpl newInstance(RemoteBacklogDataSource remoteBacklogDataSource,
      LocalBacklogDataSource localBacklogDataSource, DateTimeProvider dateTimeProvider) {
    return new BacklogRepositoryImpl(remoteBacklogDataSource, localBacklogDataSource, dateTimeProvider);
  }
}

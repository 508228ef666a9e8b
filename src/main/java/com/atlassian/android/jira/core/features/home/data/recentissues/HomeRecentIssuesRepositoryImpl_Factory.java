package com.atlassian.android.jira.core.features.home.data.recentissues;

import com.atlassian.android.jira.core.features.home.data.recentissues.local.LocalRecentIssuesDataSource;
import com.atlassian.android.jira.core.features.home.data.recentissues.remote.RemoteRecentIssuesDataSource;
import com.atlassian.android.jira.core.presentation.utils.DateTimeProvider;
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
public final class HomeRecentIssuesRepositoryImpl_Factory implements Factory<HomeRecentIssuesRepositoryImpl> {
  private final Provider<DateTimeProvider> dateTimeProvider;

  private final Provider<LocalRecentIssuesDataSource> localRecentIssuesDataSourceProvider;

  private final Provider<RemoteRecentIssuesDataSource> remoteRecentIssuesDataSourceProvider;

  private HomeRecentIssuesRepositoryImpl_Factory(Provider<DateTimeProvider> dateTimeProvider,
      Provider<LocalRecentIssuesDataSource> localRecentIssuesDataSourceProvider,
      Provider<RemoteRecentIssuesDataSource> remoteRecentIssuesDataSourceProvider) {
    this.dateTimeProvider = dateTimeProvider;
    this.localRecentIssuesDataSourceProvider = localRecentIssuesDataSourceProvider;
    this.remoteRecentIssuesDataSourceProvider = remoteRecentIssuesDataSourceProvider;
  }

  @Override
  public HomeRecentIssuesRepositoryImpl get() {
    return newInstance(dateTimeProvider.get(), localRecentIssuesDataSourceProvider.get(), remoteRecentIssuesDataSourceProvider.get());
  }

  public static HomeRecentIssuesRepositoryImpl_Factory create(
      Provider<DateTimeProvider> dateTimeProvider,
      Provider<LocalRecentIssuesDataSource> localRecentIssuesDataSourceProvider,
      Provider<RemoteRecentIssuesDataSource> remoteRecentIssuesDataSourceProvider) {
    return new HomeRecentIssuesRepositoryImpl_Factory(dateTimeProvider, localRecentIssuesDataSourceProvider, remoteRecentIssuesDataSourceProvider);
  }

  public static HomeRecentIssuesRepositoryImpl newInstance(DateTimeProvider dateTimeProvider,
      LocalRecentIssuesDataSource localRecentIssuesDataSource,
      RemoteRecentIssuesDataSource remoteRecentIssuesDataSource) {
    return new HomeRecentIssuesRepositoryImpl(dateTimeProvider, localRecentIssuesDataSource, remoteRecentIssuesDataSource);
  }
}

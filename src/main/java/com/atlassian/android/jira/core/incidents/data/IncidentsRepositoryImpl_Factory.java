package com.atlassian.android.jira.core.incidents.data;

import com.atlassian.android.jira.core.incidents.data.local.LocalIncidentsDataSource;
import com.atlassian.android.jira.core.incidents.data.remote.RemoteIncidentsDataSource;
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
public final class IncidentsRepositoryImpl_Factory implements Factory<IncidentsRepositoryImpl> {
  private final Provider<LocalIncidentsDataSource> localDataSourceProvider;

  private final Provider<RemoteIncidentsDataSource> remoteDataSourceProvider;

  private IncidentsRepositoryImpl_Factory(
      Provider<LocalIncidentsDataSource> localDataSourceProvider,
      Provider<RemoteIncidentsDataSource> remoteDataSourceProvider) {
    this.localDataSourceProvider = localDataSourceProvider;
    this.remoteDataSourceProvider = remoteDataSourceProvider;
  }

  @Override
  public IncidentsRepositoryImpl get() {
    return newInstance(localDataSourceProvider.get(), remoteDataSourceProvider.get());
  }

  public static IncidentsRepositoryImpl_Factory create(
      Provider<LocalIncidentsDataSource> localDataSourceProvider,
      Provider<RemoteIncidentsDataSource> remoteDataSourceProvider) {
    return new IncidentsRepositoryImpl_Factory(localDataSourceProvider, remoteDataSourceProvider);
  }

  public static IncidentsRepositoryImpl newInstance(LocalIncidentsDataSource localDataSource,
      RemoteIncidentsDataSource remoteDataSource) {
    return new IncidentsRepositoryImpl(localDataSource, remoteDataSource);
  }
}

package com.atlassian.android.jira.core.features.settings.push.data;

import com.atlassian.android.jira.core.features.settings.push.data.local.PushSettingsLocalDataSource;
import com.atlassian.android.jira.core.features.settings.push.data.remote.PushSettingsRemoteDataSource;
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
public final class PushSettingsRepositoryImpl_Factory implements Factory<PushSettingsRepositoryImpl> {
  private final Provider<PushSettingsLocalDataSource> localDataSourceProvider;

  private final Provider<PushSettingsRemoteDataSource> remoteDataSourceProvider;

  private PushSettingsRepositoryImpl_Factory(
      Provider<PushSettingsLocalDataSource> localDataSourceProvider,
      Provider<PushSettingsRemoteDataSource> remoteDataSourceProvider) {
    this.localDataSourceProvider = localDataSourceProvider;
    this.remoteDataSourceProvider = remoteDataSourceProvider;
  }

  @Override
  public PushSettingsRepositoryImpl get() {
    return newInstance(localDataSourceProvider.get(), remoteDataSourceProvider.get());
  }

  public static PushSettingsRepositoryImpl_Factory create(
      Provider<PushSettingsLocalDataSource> localDataSourceProvider,
      Provider<PushSettingsRemoteDataSource> remoteDataSourceProvider) {
    return new PushSettingsRepositoryImpl_Factory(localDataSourceProvider, remoteDataSourceProvider);
  }

  public static PushSettingsRepositoryImpl newInstance(PushSettingsLocalDataSource localDataSource,
      PushSettingsRemoteDataSource remoteDataSource) {
    return new PushSettingsRepositoryImpl(localDataSource, remoteDataSource);
  }
}

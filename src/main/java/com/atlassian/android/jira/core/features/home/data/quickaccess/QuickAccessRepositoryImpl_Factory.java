package com.atlassian.android.jira.core.features.home.data.quickaccess;

import com.atlassian.android.jira.core.features.home.data.quickaccess.local.LocalQuickAccessDataSource;
import com.atlassian.android.jira.core.features.home.data.quickaccess.remote.RemoteQuickAccessDataSource;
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
public final class QuickAccessRepositoryImpl_Factory implements Factory<QuickAccessRepositoryImpl> {
  private final Provider<RemoteQuickAccessDataSource> remoteQuickAccessDataSourceProvider;

  private final Provider<LocalQuickAccessDataSource> localQuickAccessDataSourceProvider;

  private QuickAccessRepositoryImpl_Factory(
      Provider<RemoteQuickAccessDataSource> remoteQuickAccessDataSourceProvider,
      Provider<LocalQuickAccessDataSource> localQuickAccessDataSourceProvider) {
    this.remoteQuickAccessDataSourceProvider = remoteQuickAccessDataSourceProvider;
    this.localQuickAccessDataSourceProvider = localQuickAccessDataSourceProvider;
  }

  @Override
  public QuickAccessRepositoryImpl get() {
    return newInstance(remoteQuickAccessDataSourceProvider.get(), localQuickAccessDataSourceProvider.get());
  }

  public static QuickAccessRepositoryImpl_Factory create(
      Provider<RemoteQuickAccessDataSource> remoteQuickAccessDataSourceProvider,
      Provider<LocalQuickAccessDataSource> localQuickAccessDataSourceProvider) {
    return new QuickAccessRepositoryImpl_Factory(remoteQuickAccessDataSourceProvider, localQuickAccessDataSourceProvider);
  }

  public static QuickAccessRepositoryImpl newInstance(
      RemoteQuickAccessDataSource remoteQuickAccessDataSource,
      LocalQuickAccessDataSource localQuickAccessDataSource) {
    return new QuickAccessRepositoryImpl(remoteQuickAccessDataSource, localQuickAccessDataSource);
  }
}

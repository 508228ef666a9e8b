/*
 * Supplies AppUpdateRepositoryImpl to Dagger by wrapping one AppUpdateDataSource provider; get
 * reads that provider and passes the value to newInstance, which calls the constructor.
 */
package com.atlassian.android.jira.core.features.appupdate.data;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AppUpdateRepositoryImpl_Factory implements Factory<AppUpdateRepositoryImpl> {
  private final Provider<AppUpdateDataSource> dataSourceProvider;

  public AppUpdateRepositoryImpl_Factory(Provider<AppUpdateDataSource> dataSourceProvider) {
    this.dataSourceProvider = dataSourceProvider;
  }

  @Override
  public AppUpdateRepositoryImpl get() {
    // The dependency is typed by the AppUpdateDataSource interface, so the repository receives
    // whatever implementation is bound to that type.
    return newInstance(dataSourceProvider.get());
  }

  public static AppUpdateRepositoryImpl_Factory create(
      Provider<AppUpdateDataSource> dataSourceProvider) {
    return new AppUpdateRepositoryImpl_Factory(dataSourceProvider);
  }

  public static AppUpdateRepositoryImpl newInstance(AppUpdateDataSource dataSource) {
    return new AppUpdateRepositoryImpl(dataSource);
  }
}

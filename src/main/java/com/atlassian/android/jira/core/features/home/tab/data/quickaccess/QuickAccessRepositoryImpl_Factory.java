/*
 * Builds QuickAccessRepositoryImpl directly from two interface-typed dependencies, the remote and
 * local quick access data sources, both resolved through providers when get() runs. Those
 * interfaces are the types produced by the module factories for the remote and local sources, so
 * the repository receives whatever the module returns rather than the concrete implementations.
 */
package com.atlassian.android.jira.core.features.home.tab.data.quickaccess;

import com.atlassian.android.jira.core.features.home.tab.data.quickaccess.local.LocalQuickAccessDataSource;
import com.atlassian.android.jira.core.features.home.tab.data.quickaccess.remote.RemoteQuickAccessDataSource;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class QuickAccessRepositoryImpl_Factory implements Factory<QuickAccessRepositoryImpl> {
  // Remote source provider; its value is always passed as the first constructor argument.
  private final Provider<RemoteQuickAccessDataSource> remoteQuickAccessDataSourceProvider;

  // Local source provider; its value is passed second.
  private final Provider<LocalQuickAccessDataSource> localQuickAccessDataSourceProvider;

  public QuickAccessRepositoryImpl_Factory(
      Provider<RemoteQuickAccessDataSource> remoteQuickAccessDataSourceProvider,
      Provider<LocalQuickAccessDataSource> localQuickAccessDataSourceProvider) {
    this.remoteQuickAccessDataSourceProvider = remoteQuickAccessDataSourceProvider;
    this.localQuickAccessDataSourceProvider = localQuickAccessDataSourceProvider;
  }

  @Override
  public QuickAccessRepositoryImpl get() {
    // Remote is requested before local, and this order must match the constructor's parameter
    // order since both are distinct types passed positionally.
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
    // No null check is applied to either data source here.
    return new QuickAccessRepositoryImpl(remoteQuickAccessDataSource, localQuickAccessDataSource);
  }
}

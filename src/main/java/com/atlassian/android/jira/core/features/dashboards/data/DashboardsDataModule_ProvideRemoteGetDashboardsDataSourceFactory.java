/*
 * Supplies a RemoteGetDashboardsDataSource the same way as the local bindings. get obtains a
 * RemoteGetDashboardsDataSourceImpl from its provider, and the static provide method passes it to
 * DashboardsDataModule, whose result must be non-null. The module and provider are fixed at
 * construction and shared by all later get calls.
 */
package com.atlassian.android.jira.core.features.dashboards.data;

import com.atlassian.android.jira.core.features.dashboards.data.remote.RemoteGetDashboardsDataSource;
import com.atlassian.android.jira.core.features.dashboards.data.remote.RemoteGetDashboardsDataSourceImpl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DashboardsDataModule_ProvideRemoteGetDashboardsDataSourceFactory
    implements Factory<RemoteGetDashboardsDataSource> {
  private final DashboardsDataModule module;

  private final Provider<RemoteGetDashboardsDataSourceImpl> implProvider;

  public DashboardsDataModule_ProvideRemoteGetDashboardsDataSourceFactory(
      DashboardsDataModule module, Provider<RemoteGetDashboardsDataSourceImpl> implProvider) {
    this.module = module;
    this.implProvider = implProvider;
  }

  @Override
  public RemoteGetDashboardsDataSource get() {
    // The impl is only resolved when this runs, so constructing the factory does not build the
    // remote data source.
    return provideRemoteGetDashboardsDataSource(module, implProvider.get());
  }

  public static DashboardsDataModule_ProvideRemoteGetDashboardsDataSourceFactory create(
      DashboardsDataModule module, Provider<RemoteGetDashboardsDataSourceImpl> implProvider) {
    // create does the same as the public constructor and gives callers a static entry point.
    return new DashboardsDataModule_ProvideRemoteGetDashboardsDataSourceFactory(
        module, implProvider);
  }

  public static RemoteGetDashboardsDataSource provideRemoteGetDashboardsDataSource(
      DashboardsDataModule module, RemoteGetDashboardsDataSourceImpl impl) {
    return Preconditions.checkNotNullFromProvides(module.provideRemoteGetDashboardsDataSource(impl));
  }
}

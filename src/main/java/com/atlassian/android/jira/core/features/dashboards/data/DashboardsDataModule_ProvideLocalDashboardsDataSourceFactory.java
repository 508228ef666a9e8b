/*
 * Supplies a LocalDashboardsDataSource by asking the held DashboardsDataModule to turn a
 * LocalDashboardsDataSourceImpl into the interface type. Each get call pulls an impl from the
 * provider and passes it, with the module, to the static provide method. It then returns the
 * module's result after a non-null check.
 */
package com.atlassian.android.jira.core.features.dashboards.data;

import com.atlassian.android.jira.core.features.dashboards.data.local.LocalDashboardsDataSource;
import com.atlassian.android.jira.core.features.dashboards.data.local.LocalDashboardsDataSourceImpl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DashboardsDataModule_ProvideLocalDashboardsDataSourceFactory
    implements Factory<LocalDashboardsDataSource> {
  private final DashboardsDataModule module;

  private final Provider<LocalDashboardsDataSourceImpl> implProvider;

  public DashboardsDataModule_ProvideLocalDashboardsDataSourceFactory(DashboardsDataModule module,
      Provider<LocalDashboardsDataSourceImpl> implProvider) {
    this.module = module;
    this.implProvider = implProvider;
  }

  @Override
  public LocalDashboardsDataSource get() {
    // Whether the impl is new or shared depends on how implProvider is scoped; this factory caches
    // nothing.
    return provideLocalDashboardsDataSource(module, implProvider.get());
  }

  public static DashboardsDataModule_ProvideLocalDashboardsDataSourceFactory create(
      DashboardsDataModule module, Provider<LocalDashboardsDataSourceImpl> implProvider) {
    return new DashboardsDataModule_ProvideLocalDashboardsDataSourceFactory(module, implProvider);
  }

  public static LocalDashboardsDataSource provideLocalDashboardsDataSource(
      DashboardsDataModule module, LocalDashboardsDataSourceImpl impl) {
    // checkNotNullFromProvides throws a NullPointerException if the module method returns null, so
    // callers never receive null from this binding.
    return Preconditions.checkNotNullFromProvides(module.provideLocalDashboardsDataSource(impl));
  }
}

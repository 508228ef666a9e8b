/*
 * A Dagger factory that supplies the DashboardRepository binding. get takes a
 * DashboardRepositoryImpl from its provider and passes it to the module's
 * provideDashboardRepository, so callers see the module's chosen type. The static create and
 * provideDashboardRepository let a component build the factory or call the module directly.
 */
package com.atlassian.android.jira.core.features.dashboards.data;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class DashboardsDataModule_ProvideDashboardRepositoryFactory implements Factory<com.atlassian.android.jira.core.features.dashboards.data.DashboardRepository> {
  private final DashboardsDataModule module;
  private final Provider<com.atlassian.android.jira.core.features.dashboards.data.DashboardRepositoryImpl> implProvider;

  public DashboardsDataModule_ProvideDashboardRepositoryFactory(DashboardsDataModule module, Provider<com.atlassian.android.jira.core.features.dashboards.data.DashboardRepositoryImpl> implProvider) {
    this.module = module;
    this.implProvider = implProvider;
  }

  @Override
  public com.atlassian.android.jira.core.features.dashboards.data.DashboardRepository get() {
    // The impl is fetched from the provider on each get, and nothing is kept here between calls.
    return provideDashboardRepository(module, implProvider.get());
  }

  public static DashboardsDataModule_ProvideDashboardRepositoryFactory create(DashboardsDataModule module, Provider<com.atlassian.android.jira.core.features.dashboards.data.DashboardRepositoryImpl> implProvider) {
    return new DashboardsDataModule_ProvideDashboardRepositoryFactory(module, implProvider);
  }

  public static com.atlassian.android.jira.core.features.dashboards.data.DashboardRepository provideDashboardRepository(DashboardsDataModule instance, com.atlassian.android.jira.core.features.dashboards.data.DashboardRepositoryImpl impl) {
    // checkNotNullFromProvides throws a NullPointerException if the module method returns null, so
    // a null repository fails here rather than in a later caller.
    return Preconditions.checkNotNullFromProvides(instance.provideDashboardRepository(impl));
  }
}

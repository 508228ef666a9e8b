/*
 * Supplies a DashboardDao by asking DashboardsDataModule to turn a DashboardDaoImpl from the
 * stored provider into the interface type, then checks the module's result for null.
 */
package com.atlassian.android.jira.core.features.dashboards.data;

import com.atlassian.android.jira.core.features.dashboards.data.local.DashboardDao;
import com.atlassian.android.jira.core.features.dashboards.data.local.DashboardDaoImpl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DashboardsDataModule_ProvideDashboardDaoFactory implements Factory<DashboardDao> {
  /**
   * The module instance whose provideDashboardDao method performs the binding.
   */
  private final DashboardsDataModule module;

  private final Provider<DashboardDaoImpl> implProvider;

  public DashboardsDataModule_ProvideDashboardDaoFactory(DashboardsDataModule module,
      Provider<DashboardDaoImpl> implProvider) {
    this.module = module;
    this.implProvider = implProvider;
  }

  @Override
  public DashboardDao get() {
    return provideDashboardDao(module, implProvider.get());
  }

  public static DashboardsDataModule_ProvideDashboardDaoFactory create(DashboardsDataModule module,
      Provider<DashboardDaoImpl> implProvider) {
    return new DashboardsDataModule_ProvideDashboardDaoFactory(module, implProvider);
  }

  public static DashboardDao provideDashboardDao(DashboardsDataModule instance,
      DashboardDaoImpl impl) {
    // checkNotNullFromProvides throws NullPointerException if the module's provideDashboardDao
    // returns null, so a null DAO fails here rather than later at the point of use.
    return Preconditions.checkNotNullFromProvides(instance.provideDashboardDao(impl));
  }
}

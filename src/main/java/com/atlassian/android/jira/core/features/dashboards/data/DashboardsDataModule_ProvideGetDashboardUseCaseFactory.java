/*
 * Supplies the GetDashboardUseCase binding. get() takes a GetDashboardUseCaseImpl from the stored
 * provider, and the static provideGetDashboardUseCase passes it to the module and checks that the
 * module's result is not null.
 */
package com.atlassian.android.jira.core.features.dashboards.data;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DashboardsDataModule_ProvideGetDashboardUseCaseFactory implements Factory<GetDashboardUseCase> {
  private final DashboardsDataModule module;

  private final Provider<GetDashboardUseCaseImpl> implProvider;

  public DashboardsDataModule_ProvideGetDashboardUseCaseFactory(DashboardsDataModule module,
      Provider<GetDashboardUseCaseImpl> implProvider) {
    this.module = module;
    this.implProvider = implProvider;
  }

  @Override
  public GetDashboardUseCase get() {
    // The implementation is requested on each get(), so whether callers share one use case depends
    // on how implProvider is scoped.
    return provideGetDashboardUseCase(module, implProvider.get());
  }

  public static DashboardsDataModule_ProvideGetDashboardUseCaseFactory create(
      DashboardsDataModule module, Provider<GetDashboardUseCaseImpl> implProvider) {
    return new DashboardsDataModule_ProvideGetDashboardUseCaseFactory(module, implProvider);
  }

  public static GetDashboardUseCase provideGetDashboardUseCase(DashboardsDataModule instance,
      GetDashboardUseCaseImpl impl) {
    return Preconditions.checkNotNullFromProvides(instance.provideGetDashboardUseCase(impl));
  }
}

/*
 * Supplies the GetIssueTableUseCase binding by passing a GetIssueTableUseCaseImpl from
 * implProvider through the module's provideGetIssueTableUseCase and rejecting a null result.
 */
package com.atlassian.android.jira.core.features.dashboards.data;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DashboardsDataModule_ProvideGetIssueTableUseCaseFactory implements Factory<GetIssueTableUseCase> {
  /**
   * The module's method decides which object is exposed as the use case for a given
   * implementation.
   */
  private final DashboardsDataModule module;

  private final Provider<GetIssueTableUseCaseImpl> implProvider;

  public DashboardsDataModule_ProvideGetIssueTableUseCaseFactory(DashboardsDataModule module,
      Provider<GetIssueTableUseCaseImpl> implProvider) {
    this.module = module;
    this.implProvider = implProvider;
  }

  @Override
  public GetIssueTableUseCase get() {
    return provideGetIssueTableUseCase(module, implProvider.get());
  }

  public static DashboardsDataModule_ProvideGetIssueTableUseCaseFactory create(
      DashboardsDataModule module, Provider<GetIssueTableUseCaseImpl> implProvider) {
    return new DashboardsDataModule_ProvideGetIssueTableUseCaseFactory(module, implProvider);
  }

  public static GetIssueTableUseCase provideGetIssueTableUseCase(DashboardsDataModule instance,
      GetIssueTableUseCaseImpl impl) {
    // checkNotNullFromProvides throws NullPointerException when the module returns null, so a
    // failed binding surfaces at injection time.
    return Preconditions.checkNotNullFromProvides(instance.provideGetIssueTableUseCase(impl));
  }
}

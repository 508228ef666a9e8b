/*
 * Turns a ReportersRepositoryImpl into the FetchReportersUseCase interface through
 * AuthenticatedModule.provideFetchReporterUseCase. The factory holds the module and a Provider for
 * the repository. get() resolves the repository and passes both to the static provider method,
 * which fails on a null result.
 */
package com.atlassian.android.jira.core.di.authenticated;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class AuthenticatedModule_ProvideFetchReporterUseCaseFactory implements Factory<com.atlassian.android.jira.core.features.search.reporter.data.FetchReportersUseCase> {
  private final AuthenticatedModule module;
  /**
   * Typed to the concrete repository class, so the binding graph has to supply
   * ReportersRepositoryImpl itself, not an interface it implements.
   */
  private final Provider<com.atlassian.android.jira.core.features.search.reporter.data.ReportersRepositoryImpl> reportersRepositoryProvider;

  public AuthenticatedModule_ProvideFetchReporterUseCaseFactory(AuthenticatedModule module, Provider<com.atlassian.android.jira.core.features.search.reporter.data.ReportersRepositoryImpl> reportersRepositoryProvider) {
    this.module = module;
    this.reportersRepositoryProvider = reportersRepositoryProvider;
  }

  @Override
  public com.atlassian.android.jira.core.features.search.reporter.data.FetchReportersUseCase get() {
    // The repository is looked up on each call, then handed to the module.
    return provideFetchReporterUseCase(module, reportersRepositoryProvider.get());
  }

  public static AuthenticatedModule_ProvideFetchReporterUseCaseFactory create(AuthenticatedModule module, Provider<com.atlassian.android.jira.core.features.search.reporter.data.ReportersRepositoryImpl> reportersRepositoryProvider) {
    return new AuthenticatedModule_ProvideFetchReporterUseCaseFactory(module, reportersRepositoryProvider);
  }

  public static com.atlassian.android.jira.core.features.search.reporter.data.FetchReportersUseCase provideFetchReporterUseCase(AuthenticatedModule instance, com.atlassian.android.jira.core.features.search.reporter.data.ReportersRepositoryImpl reportersRepository) {
    // A null from the module becomes a NullPointerException thrown from here.
    return Preconditions.checkNotNullFromProvides(instance.provideFetchReporterUseCase(reportersRepository));
  }
}

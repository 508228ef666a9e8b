/*
 * Supplies FetchReportersUseCaseImpl objects: get takes a ReportersRepository from the stored
 * provider and passes it to newInstance, which calls the constructor, while create builds the
 * factory from a provider.
 */
package com.atlassian.android.jira.core.features.search.reporter.data;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FetchReportersUseCaseImpl_Factory implements Factory<FetchReportersUseCaseImpl> {
  private final Provider<ReportersRepository> reportersRepositoryProvider;

  public FetchReportersUseCaseImpl_Factory(
      Provider<ReportersRepository> reportersRepositoryProvider) {
    this.reportersRepositoryProvider = reportersRepositoryProvider;
  }

  @Override
  public FetchReportersUseCaseImpl get() {
    // Reads the provider again on each call, and each call yields a new use case instance.
    return newInstance(reportersRepositoryProvider.get());
  }

  public static FetchReportersUseCaseImpl_Factory create(
      Provider<ReportersRepository> reportersRepositoryProvider) {
    return new FetchReportersUseCaseImpl_Factory(reportersRepositoryProvider);
  }

  public static FetchReportersUseCaseImpl newInstance(ReportersRepository reportersRepository) {
    return new FetchReportersUseCaseImpl(reportersRepository);
  }
}

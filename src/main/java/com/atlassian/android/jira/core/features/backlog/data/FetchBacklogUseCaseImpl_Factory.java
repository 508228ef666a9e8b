/*
 * Builds FetchBacklogUseCaseImpl objects by taking a BacklogRepository and a DateTimeProvider from
 * their providers and passing them to the constructor. create stores the two providers, and get
 * resolves them again on every call. newInstance does the construction itself, so a caller that
 * already holds both dependencies can build one without providers.
 */
package com.atlassian.android.jira.core.features.backlog.data;

import com.atlassian.android.jira.core.common.internal.data.local.datetime.DateTimeProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * A provider creating instances of {@link FetchBacklogUseCaseImpl}.
 *
 */
public final class FetchBacklogUseCaseImpl_Factory implements Factory<FetchBacklogUseCaseImpl> {
  private final Provider<BacklogRepository> repositoryProvider;
  private final Provider<DateTimeProvider> dateTimeProvider;

  public FetchBacklogUseCaseImpl_Factory(
      Provider<BacklogRepository> repositoryProvider,
      Provider<DateTimeProvider> dateTimeProvider) {
    this.repositoryProvider = repositoryProvider;
    this.dateTimeProvider = dateTimeProvider;
  }

  @Override
  public FetchBacklogUseCaseImpl get() {
    // Each call returns a new use case. Whether the repository and clock are shared between use
    // cases depends on what the providers return.
    return newInstance(repositoryProvider.get(), dateTimeProvider.get());
  }

  public static FetchBacklogUseCaseImpl_Factory create(
      Provider<BacklogRepository> repositoryProvider,
      Provider<DateTimeProvider> dateTimeProvider) {
    return new FetchBacklogUseCaseImpl_Factory(repositoryProvider, dateTimeProvider);
  }

  public static FetchBacklogUseCaseImpl newInstance(
      BacklogRepository repository,
      DateTimeProvider dateTimeProvider) {
    return new FetchBacklogUseCaseImpl(repository, dateTimeProvider);
  }
}

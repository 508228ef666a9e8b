/*
 * Assembles GetAppUpdateUseCaseImpl for Dagger from three inputs: the update configuration, a
 * date-time source and the app update repository. One provider per input is held, all three are
 * read on each get, and newInstance receives them in the order config, date-time, repository,
 * which matches the constructor.
 */
package com.atlassian.android.jira.core.features.appupdate.domain;

import com.atlassian.android.jira.core.features.appupdate.data.AppUpdateRepository;
import com.atlassian.android.jira.core.presentation.utils.DateTimeProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetAppUpdateUseCaseImpl_Factory implements Factory<GetAppUpdateUseCaseImpl> {
  private final Provider<AppUpdateConfig> configProvider;

  /**
   * Unlike the other fields, this one lacks the Provider suffix, but it still holds a Provider of
   * DateTimeProvider and must be read with get.
   */
  private final Provider<DateTimeProvider> dateTimeProvider;

  private final Provider<AppUpdateRepository> repositoryProvider;

  public GetAppUpdateUseCaseImpl_Factory(Provider<AppUpdateConfig> configProvider,
      Provider<DateTimeProvider> dateTimeProvider,
      Provider<AppUpdateRepository> repositoryProvider) {
    this.configProvider = configProvider;
    this.dateTimeProvider = dateTimeProvider;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public GetAppUpdateUseCaseImpl get() {
    // Every call reads all three providers afresh, so a new use case is built on each get unless
    // the scope of the binding that uses this factory caches it.
    return newInstance(configProvider.get(), dateTimeProvider.get(), repositoryProvider.get());
  }

  public static GetAppUpdateUseCaseImpl_Factory create(Provider<AppUpdateConfig> configProvider,
      Provider<DateTimeProvider> dateTimeProvider,
      Provider<AppUpdateRepository> repositoryProvider) {
    return new GetAppUpdateUseCaseImpl_Factory(configProvider, dateTimeProvider, repositoryProvider);
  }

  /**
   * Parameter order here must match the GetAppUpdateUseCaseImpl constructor exactly, since the
   * values are forwarded positionally.
   */
  public static GetAppUpdateUseCaseImpl newInstance(AppUpdateConfig config,
      DateTimeProvider dateTimeProvider, AppUpdateRepository repository) {
    return new GetAppUpdateUseCaseImpl(config, dateTimeProvider, repository);
  }
}

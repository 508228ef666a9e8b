/*
 * Builds DefaultCleanupRegistrations from five providers: the local push registration store, the
 * account repository, a base URL builder, push registration analytics and the unregister use case.
 * The providers are kept from construction, and each is asked for its value only inside get(), so
 * every get() call yields a new cleanup use case built from what the providers return then.
 * create() and the public constructor make the same factory, while newInstance() skips the
 * providers and takes ready values.
 */
package com.atlassian.android.jira.core.peripheral.push.registration.usecases.defaults;

import com.atlassian.android.jira.core.common.external.mobilekit.authentication.BaseUrlBuilder;
import com.atlassian.android.jira.core.peripheral.push.registration.PushRegistrationAnalytics;
import com.atlassian.android.jira.core.peripheral.push.registration.data.local.DbPushRegistrationRepository;
import com.atlassian.jira.feature.push.notification.impl.registration.domain.PushUnregisterUseCase;
import com.atlassian.jira.infrastructure.account.AccountRepository;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class DefaultCleanupRegistrations_Factory implements Factory<DefaultCleanupRegistrations> {
  private final Provider<DbPushRegistrationRepository> pushRegistrationRepositoryProvider;

  private final Provider<AccountRepository> accountRepositoryProvider;

  private final Provider<BaseUrlBuilder> urlBuilderProvider;

  private final Provider<PushRegistrationAnalytics> analyticsProvider;

  private final Provider<PushUnregisterUseCase> pushUnregisterUseCaseProvider;

  public DefaultCleanupRegistrations_Factory(
      Provider<DbPushRegistrationRepository> pushRegistrationRepositoryProvider,
      Provider<AccountRepository> accountRepositoryProvider,
      Provider<BaseUrlBuilder> urlBuilderProvider,
      Provider<PushRegistrationAnalytics> analyticsProvider,
      Provider<PushUnregisterUseCase> pushUnregisterUseCaseProvider) {
    this.pushRegistrationRepositoryProvider = pushRegistrationRepositoryProvider;
    this.accountRepositoryProvider = accountRepositoryProvider;
    this.urlBuilderProvider = urlBuilderProvider;
    this.analyticsProvider = analyticsProvider;
    this.pushUnregisterUseCaseProvider = pushUnregisterUseCaseProvider;
  }

  @Override
  public DefaultCleanupRegistrations get() {
    // Java evaluates these arguments left to right, so the providers are called in constructor
    // order; a provider that throws stops the build before the later ones are asked.
    return newInstance(pushRegistrationRepositoryProvider.get(), accountRepositoryProvider.get(), urlBuilderProvider.get(), analyticsProvider.get(), pushUnregisterUseCaseProvider.get());
  }

  public static DefaultCleanupRegistrations_Factory create(
      Provider<DbPushRegistrationRepository> pushRegistrationRepositoryProvider,
      Provider<AccountRepository> accountRepositoryProvider,
      Provider<BaseUrlBuilder> urlBuilderProvider,
      Provider<PushRegistrationAnalytics> analyticsProvider,
      Provider<PushUnregisterUseCase> pushUnregisterUseCaseProvider) {
    return new DefaultCleanupRegistrations_Factory(pushRegistrationRepositoryProvider, accountRepositoryProvider, urlBuilderProvider, analyticsProvider, pushUnregisterUseCaseProvider);
  }

  /**
   * Passes the dependencies to the constructor by position, so any change to that constructor's
   * parameters needs this signature, get() and create() changed to match.
   */
  public static DefaultCleanupRegistrations newInstance(
      DbPushRegistrationRepository pushRegistrationRepository,
      AccountRepository accountRepository, BaseUrlBuilder urlBuilder,
      PushRegistrationAnalytics analytics, PushUnregisterUseCase pushUnregisterUseCase) {
    return new DefaultCleanupRegistrations(pushRegistrationRepository, accountRepository, urlBuilder, analytics, pushUnregisterUseCase);
  }
}

/*
 * Builds DefaultRegisterAccount objects for Dagger from six dependency providers. The constructor
 * and create only store the providers. Each get() call pulls one value from every provider and
 * hands them to newInstance, which calls the DefaultRegisterAccount constructor. newInstance can
 * also be called directly with ready objects, skipping the providers. The factory keeps no state
 * beyond its six final provider references, so one factory can serve many calls; whether two built
 * objects share dependencies depends on what the providers return.
 */
package com.atlassian.android.jira.core.peripheral.push.registration.usecases.defaults;

import com.atlassian.android.jira.core.common.external.mobilekit.authentication.BaseUrlBuilder;
import com.atlassian.android.jira.core.peripheral.push.registration.PushRegistrationAnalytics;
import com.atlassian.android.jira.core.peripheral.push.registration.data.local.DbPushRegistrationRepository;
import com.atlassian.android.jira.core.peripheral.push.registration.token.TokenProvider;
import com.atlassian.jira.feature.push.notification.impl.registration.domain.PushRegisterUseCase;
import com.atlassian.jira.feature.push.notification.impl.registration.domain.PushUnregisterUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DefaultRegisterAccount_Factory implements Factory<DefaultRegisterAccount> {
  /**
   * Each field holds a provider, not the dependency, so nothing is resolved until get() runs. The
   * constructor does no null checks, so a null provider only fails, with a NullPointerException,
   * when get() calls it.
   */
  private final Provider<DbPushRegistrationRepository> pushRegistrationRepositoryProvider;

  private final Provider<TokenProvider> tokenProvider;

  private final Provider<BaseUrlBuilder> urlBuilderProvider;

  private final Provider<PushRegisterUseCase> pushRegisterUseCaseProvider;

  private final Provider<PushUnregisterUseCase> pushUnregisterUseCaseProvider;

  private final Provider<PushRegistrationAnalytics> analyticsProvider;

  public DefaultRegisterAccount_Factory(
      Provider<DbPushRegistrationRepository> pushRegistrationRepositoryProvider,
      Provider<TokenProvider> tokenProvider,
      Provider<BaseUrlBuilder> urlBuilderProvider,
      Provider<PushRegisterUseCase> pushRegisterUseCaseProvider,
      Provider<PushUnregisterUseCase> pushUnregisterUseCaseProvider,
      Provider<PushRegistrationAnalytics> analyticsProvider) {
    this.pushRegistrationRepositoryProvider = pushRegistrationRepositoryProvider;
    this.tokenProvider = tokenProvider;
    this.urlBuilderProvider = urlBuilderProvider;
    this.pushRegisterUseCaseProvider = pushRegisterUseCaseProvider;
    this.pushUnregisterUseCaseProvider = pushUnregisterUseCaseProvider;
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public DefaultRegisterAccount get() {
    // Providers are called in parameter order, repository first and analytics last. If one throws,
    // the later ones are not called and no object is built.
    return newInstance(
        pushRegistrationRepositoryProvider.get(),
        tokenProvider.get(),
        urlBuilderProvider.get(),
        pushRegisterUseCaseProvider.get(),
        pushUnregisterUseCaseProvider.get(),
        analyticsProvider.get());
  }

  /**
   * Static twin of the constructor; it returns a new factory on each call.
   */
  public static DefaultRegisterAccount_Factory create(
      Provider<DbPushRegistrationRepository> pushRegistrationRepositoryProvider,
      Provider<TokenProvider> tokenProvider,
      Provider<BaseUrlBuilder> urlBuilderProvider,
      Provider<PushRegisterUseCase> pushRegisterUseCaseProvider,
      Provider<PushUnregisterUseCase> pushUnregisterUseCaseProvider,
      Provider<PushRegistrationAnalytics> analyticsProvider) {
    return new DefaultRegisterAccount_Factory(
        pushRegistrationRepositoryProvider,
        tokenProvider,
        urlBuilderProvider,
        pushRegisterUseCaseProvider,
        pushUnregisterUseCaseProvider,
        analyticsProvider);
  }

  /**
   * Argument order matches the DefaultRegisterAccount constructor: repository, token provider, URL
   * builder, register use case, unregister use case, analytics.
   */
  public static DefaultRegisterAccount newInstance(
      DbPushRegistrationRepository pushRegistrationRepository,
      TokenProvider tokenProvider,
      BaseUrlBuilder urlBuilder,
      PushRegisterUseCase pushRegisterUseCase,
      PushUnregisterUseCase pushUnregisterUseCase,
      PushRegistrationAnalytics analytics) {
    return new DefaultRegisterAccount(
        pushRegistrationRepository,
        tokenProvider,
        urlBuilder,
        pushRegisterUseCase,
        pushUnregisterUseCase,
        analytics);
  }
}

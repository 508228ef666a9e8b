package com.atlassian.android.jira.core.peripheral.push.registration.usecases.defaults;

import com.atlassian.android.jira.core.common.external.mobilekit.authentication.AuthInterceptorFactory;
import com.atlassian.android.jira.core.common.external.mobilekit.authentication.BaseUrlBuilder;
import com.atlassian.android.jira.core.peripheral.push.registration.PushRegistrationAnalytics;
import com.atlassian.android.jira.core.peripheral.push.registration.data.local.DbPushRegistrationRepository;
import com.atlassian.android.jira.core.peripheral.push.registration.data.remote.RestPushNotificationClient;
import com.atlassian.android.jira.core.peripheral.push.registration.token.TokenProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds a DefaultRegisterAccount from six providers. Nothing is resolved until get() is called,
 * so creating this factory has no dependency side effects.
 */
public final class DefaultRegisterAccount_Factory implements Factory<DefaultRegisterAccount> {
  private final Provider<DbPushRegistrationRepository> repositoryProvider;

  private final Provider<RestPushNotificationClient.Factory> restClientFactoryProvider;

  private final Provider<TokenProvider> tokenProvider;

  private final Provider<PushRegistrationAnalytics> analyticsProvider;

  private final Provider<AuthInterceptorFactory> authInterceptorFactoryProvider;

  private final Provider<BaseUrlBuilder> urlBuilderProvider;

  public DefaultRegisterAccount_Factory(
      Provider<DbPushRegistrationRepository> repositoryProvider,
      Provider<RestPushNotificationClient.Factory> restClientFactoryProvider,
      Provider<TokenProvider> tokenProvider,
      Provider<PushRegistrationAnalytics> analyticsProvider,
      Provider<AuthInterceptorFactory> authInterceptorFactoryProvider,
      Provider<BaseUrlBuilder> urlBuilderProvider) {
    this.repositoryProvider = repositoryProvider;
    this.restClientFactoryProvider = restClientFactoryProvider;
    this.tokenProvider = tokenProvider;
    this.analyticsProvider = analyticsProvider;
    this.authInterceptorFactoryProvider = authInterceptorFactoryProvider;
    this.urlBuilderProvider = urlBuilderProvider;
  }

  /**
   * Resolves all six providers on every call, left to right, and returns a new use case each time.
   * Whether dependencies are shared depends on how each provider is scoped.
   */
  @Override
  public DefaultRegisterAccount get() {
    return newInstance(
        repositoryProvider.get(),
        restClientFactoryProvider.get(),
        tokenProvider.get(),
        analyticsProvider.get(),
        authInterceptorFactoryProvider.get(),
        urlBuilderProvider.get());
  }

  /**
   * Only stores the providers. None of them is called here.
   */
  public static DefaultRegisterAccount_Factory create(
      Provider<DbPushRegistrationRepository> repositoryProvider,
      Provider<RestPushNotificationClient.Factory> restClientFactoryProvider,
      Provider<TokenProvider> tokenProvider,
      Provider<PushRegistrationAnalytics> analyticsProvider,
      Provider<AuthInterceptorFactory> authInterceptorFactoryProvider,
      Provider<BaseUrlBuilder> urlBuilderProvider) {
    return new DefaultRegisterAccount_Factory(
        repositoryProvider,
        restClientFactoryProvider,
        tokenProvider,
        analyticsProvider,
        authInterceptorFactoryProvider,
        urlBuilderProvider);
  }

  /**
   * Argument order must match the DefaultRegisterAccount constructor. The six types are distinct,
   * so a swap fails to compile instead of miswiring.
   */
  public static DefaultRegisterAccount newInstance(
      DbPushRegistrationRepository repository,
      RestPushNotificationClient.Factory restClientFactory,
      TokenProvider tokenProvider,
      PushRegistrationAnalytics analytics,
      AuthInterceptorFactory authInterceptorFactory,
      BaseUrlBuilder urlBuilder) {
    return new DefaultRegisterAccount(
        repository,
        restClientFactory,
        tokenProvider,
        analytics,
        authInterceptorFactory,
        urlBuilder);
  }
}

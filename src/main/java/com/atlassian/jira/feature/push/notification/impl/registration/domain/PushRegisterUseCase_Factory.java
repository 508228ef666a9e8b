/*
 * Builds PushRegisterUseCase from providers for the REST client factory, the auth interceptor
 * factory, the base URL builder and the device name use case. The constructor keeps the four
 * providers. get() reads each at call time and passes them in constructor order to newInstance, so
 * every get() gives a new use case. create() makes a new factory per call, and newInstance builds
 * directly from plain values.
 */
package com.atlassian.jira.feature.push.notification.impl.registration.domain;

import com.atlassian.android.jira.core.common.external.mobilekit.authentication.AuthInterceptorFactory;
import com.atlassian.android.jira.core.common.external.mobilekit.authentication.BaseUrlBuilder;
import com.atlassian.android.jira.core.peripheral.push.registration.data.remote.RestPushNotificationClient;
import com.atlassian.jira.feature.push.notification.registration.domain.GetPushDeviceNameUseCase;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class PushRegisterUseCase_Factory implements Factory<PushRegisterUseCase> {
  /**
   * The provided value is the client factory itself; the use case makes a new client from it on
   * every execute(), pointed at the account's base URL.
   */
  private final Provider<RestPushNotificationClient.Factory> restClientFactoryProvider;

  private final Provider<AuthInterceptorFactory> authInterceptorFactoryProvider;

  private final Provider<BaseUrlBuilder> urlBuilderProvider;

  /**
   * The device name is asked for at each registration, not when the use case is built, so a name
   * saved later is still the one sent.
   */
  private final Provider<GetPushDeviceNameUseCase> getPushDeviceNameUseCaseProvider;

  public PushRegisterUseCase_Factory(
      Provider<RestPushNotificationClient.Factory> restClientFactoryProvider,
      Provider<AuthInterceptorFactory> authInterceptorFactoryProvider,
      Provider<BaseUrlBuilder> urlBuilderProvider,
      Provider<GetPushDeviceNameUseCase> getPushDeviceNameUseCaseProvider) {
    this.restClientFactoryProvider = restClientFactoryProvider;
    this.authInterceptorFactoryProvider = authInterceptorFactoryProvider;
    this.urlBuilderProvider = urlBuilderProvider;
    this.getPushDeviceNameUseCaseProvider = getPushDeviceNameUseCaseProvider;
  }

  @Override
  public PushRegisterUseCase get() {
    return newInstance(restClientFactoryProvider.get(), authInterceptorFactoryProvider.get(), urlBuilderProvider.get(), getPushDeviceNameUseCaseProvider.get());
  }

  public static PushRegisterUseCase_Factory create(
      Provider<RestPushNotificationClient.Factory> restClientFactoryProvider,
      Provider<AuthInterceptorFactory> authInterceptorFactoryProvider,
      Provider<BaseUrlBuilder> urlBuilderProvider,
      Provider<GetPushDeviceNameUseCase> getPushDeviceNameUseCaseProvider) {
    return new PushRegisterUseCase_Factory(restClientFactoryProvider, authInterceptorFactoryProvider, urlBuilderProvider, getPushDeviceNameUseCaseProvider);
  }

  public static PushRegisterUseCase newInstance(
      RestPushNotificationClient.Factory restClientFactory,
      AuthInterceptorFactory authInterceptorFactory, BaseUrlBuilder urlBuilder,
      GetPushDeviceNameUseCase getPushDeviceNameUseCase) {
    return new PushRegisterUseCase(restClientFactory, authInterceptorFactory, urlBuilder, getPushDeviceNameUseCase);
  }
}

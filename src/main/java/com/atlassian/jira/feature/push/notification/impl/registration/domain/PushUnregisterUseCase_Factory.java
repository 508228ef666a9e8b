/*
 * Builds PushUnregisterUseCase for Dagger from a provider of the REST client factory, either per
 * request through get or directly through newInstance.
 */
package com.atlassian.jira.feature.push.notification.impl.registration.domain;

import com.atlassian.android.jira.core.peripheral.push.registration.data.remote.RestPushNotificationClient;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class PushUnregisterUseCase_Factory implements Factory<PushUnregisterUseCase> {
  /**
   * Held as a provider rather than a client factory, so the client factory is asked for again on
   * each get call.
   */
  private final Provider<RestPushNotificationClient.Factory> restClientFactoryProvider;

  public PushUnregisterUseCase_Factory(
      Provider<RestPushNotificationClient.Factory> restClientFactoryProvider) {
    this.restClientFactoryProvider = restClientFactoryProvider;
  }

  @Override
  public PushUnregisterUseCase get() {
    // Each call makes a new use case; no instance is cached here.
    return newInstance(restClientFactoryProvider.get());
  }

  public static PushUnregisterUseCase_Factory create(
      Provider<RestPushNotificationClient.Factory> restClientFactoryProvider) {
    return new PushUnregisterUseCase_Factory(restClientFactoryProvider);
  }

  public static PushUnregisterUseCase newInstance(
      RestPushNotificationClient.Factory restClientFactory) {
    return new PushUnregisterUseCase(restClientFactory);
  }
}

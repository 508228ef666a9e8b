/*
 * Supplies DefaultUnregisterAccount objects from four providers: a push registration repository, a
 * CleanupRegistrations, a BaseUrlBuilder and a PushRegistrationAnalytics. The providers are stored
 * at construction and resolved only inside get(), one value each per call. The values are then
 * handed to newInstance, which forwards them to the DefaultUnregisterAccount constructor in the
 * same order.
 */
package com.atlassian.android.jira.core.peripheral.push.registration.usecases.defaults;

import com.atlassian.android.jira.core.common.external.mobilekit.authentication.BaseUrlBuilder;
import com.atlassian.android.jira.core.peripheral.push.registration.PushRegistrationAnalytics;
import com.atlassian.android.jira.core.peripheral.push.registration.data.local.DbPushRegistrationRepository;
import com.atlassian.android.jira.core.peripheral.push.registration.usecases.CleanupRegistrations;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DefaultUnregisterAccount_Factory implements Factory<DefaultUnregisterAccount> {
  /**
   * These four fields are the factory's only state; because they are final, one factory can serve
   * many get() calls.
   */
  private final Provider<DbPushRegistrationRepository> pushRegistrationRepositoryProvider;

  private final Provider<CleanupRegistrations> cleanupRegistrationsProvider;

  private final Provider<BaseUrlBuilder> urlBuilderProvider;

  private final Provider<PushRegistrationAnalytics> analyticsProvider;

  public DefaultUnregisterAccount_Factory(
      Provider<DbPushRegistrationRepository> pushRegistrationRepositoryProvider,
      Provider<CleanupRegistrations> cleanupRegistrationsProvider,
      Provider<BaseUrlBuilder> urlBuilderProvider,
      Provider<PushRegistrationAnalytics> analyticsProvider) {
    this.pushRegistrationRepositoryProvider = pushRegistrationRepositoryProvider;
    this.cleanupRegistrationsProvider = cleanupRegistrationsProvider;
    this.urlBuilderProvider = urlBuilderProvider;
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public DefaultUnregisterAccount get() {
    // Resolution runs in argument order: repository, cleanup, URL builder, analytics. If a
    // provider throws, the ones after it are not asked and get() returns no result.
    return newInstance(
        pushRegistrationRepositoryProvider.get(),
        cleanupRegistrationsProvider.get(),
        urlBuilderProvider.get(),
        analyticsProvider.get());
  }

  public static DefaultUnregisterAccount_Factory create(
      Provider<DbPushRegistrationRepository> pushRegistrationRepositoryProvider,
      Provider<CleanupRegistrations> cleanupRegistrationsProvider,
      Provider<BaseUrlBuilder> urlBuilderProvider,
      Provider<PushRegistrationAnalytics> analyticsProvider) {
    return new DefaultUnregisterAccount_Factory(
        pushRegistrationRepositoryProvider,
        cleanupRegistrationsProvider,
        urlBuilderProvider,
        analyticsProvider);
  }

  /**
   * Lets callers build the object from ready values without any providers, for example when wiring
   * by hand.
   */
  public static DefaultUnregisterAccount newInstance(
      DbPushRegistrationRepository pushRegistrationRepository,
      CleanupRegistrations cleanupRegistrations,
      BaseUrlBuilder urlBuilder,
      PushRegistrationAnalytics analytics) {
    return new DefaultUnregisterAccount(
        pushRegistrationRepository, cleanupRegistrations, urlBuilder, analytics);
  }
}

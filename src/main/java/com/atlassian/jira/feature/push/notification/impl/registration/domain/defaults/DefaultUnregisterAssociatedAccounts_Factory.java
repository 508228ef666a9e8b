/*
 * Lets Dagger build DefaultUnregisterAssociatedAccounts from three providers: the registration
 * database repository, the cleanup use case and the registration analytics. get resolves each
 * provider and passes the results, in constructor order, to newInstance, which calls the
 * constructor; create only wraps the providers in a new factory.
 */
package com.atlassian.jira.feature.push.notification.impl.registration.domain.defaults;

import com.atlassian.android.jira.core.peripheral.push.registration.PushRegistrationAnalytics;
import com.atlassian.android.jira.core.peripheral.push.registration.data.local.DbPushRegistrationRepository;
import com.atlassian.android.jira.core.peripheral.push.registration.usecases.CleanupRegistrations;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class DefaultUnregisterAssociatedAccounts_Factory implements Factory<DefaultUnregisterAssociatedAccounts> {
  /**
   * The providers are stored unresolved, so nothing is built until get runs.
   */
  private final Provider<DbPushRegistrationRepository> pushRegistrationRepositoryProvider;

  private final Provider<CleanupRegistrations> cleanupRegistrationsProvider;

  private final Provider<PushRegistrationAnalytics> analyticsProvider;

  public DefaultUnregisterAssociatedAccounts_Factory(
      Provider<DbPushRegistrationRepository> pushRegistrationRepositoryProvider,
      Provider<CleanupRegistrations> cleanupRegistrationsProvider,
      Provider<PushRegistrationAnalytics> analyticsProvider) {
    this.pushRegistrationRepositoryProvider = pushRegistrationRepositoryProvider;
    this.cleanupRegistrationsProvider = cleanupRegistrationsProvider;
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public DefaultUnregisterAssociatedAccounts get() {
    // Each provider is asked once per call, in the order repository, cleanup, analytics, and each
    // call yields a new use case instance.
    return newInstance(pushRegistrationRepositoryProvider.get(), cleanupRegistrationsProvider.get(), analyticsProvider.get());
  }

  /**
   * Stores the providers only; none of them is resolved here.
   */
  public static DefaultUnregisterAssociatedAccounts_Factory create(
      Provider<DbPushRegistrationRepository> pushRegistrationRepositoryProvider,
      Provider<CleanupRegistrations> cleanupRegistrationsProvider,
      Provider<PushRegistrationAnalytics> analyticsProvider) {
    return new DefaultUnregisterAssociatedAccounts_Factory(pushRegistrationRepositoryProvider, cleanupRegistrationsProvider, analyticsProvider);
  }

  /**
   * Builds the use case straight from already resolved dependencies, bypassing the providers.
   */
  public static DefaultUnregisterAssociatedAccounts newInstance(
      DbPushRegistrationRepository pushRegistrationRepository,
      CleanupRegistrations cleanupRegistrations, PushRegistrationAnalytics analytics) {
    return new DefaultUnregisterAssociatedAccounts(pushRegistrationRepository, cleanupRegistrations, analytics);
  }
}

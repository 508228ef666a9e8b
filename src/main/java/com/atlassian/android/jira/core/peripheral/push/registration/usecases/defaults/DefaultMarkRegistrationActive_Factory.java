/*
 * Builds DefaultMarkRegistrationActive around the local push registration store. The store's
 * provider is kept from construction and read only inside get(), so nothing is resolved until an
 * instance is asked for.
 */
package com.atlassian.android.jira.core.peripheral.push.registration.usecases.defaults;

import com.atlassian.android.jira.core.peripheral.push.registration.data.local.DbPushRegistrationRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DefaultMarkRegistrationActive_Factory implements Factory<DefaultMarkRegistrationActive> {
  private final Provider<DbPushRegistrationRepository> pushRegistrationRepositoryProvider;

  public DefaultMarkRegistrationActive_Factory(
      Provider<DbPushRegistrationRepository> pushRegistrationRepositoryProvider) {
    this.pushRegistrationRepositoryProvider = pushRegistrationRepositoryProvider;
  }

  @Override
  public DefaultMarkRegistrationActive get() {
    // Every call asks the provider again and constructs a new use case; nothing is cached in this
    // factory.
    return newInstance(pushRegistrationRepositoryProvider.get());
  }

  public static DefaultMarkRegistrationActive_Factory create(
      Provider<DbPushRegistrationRepository> pushRegistrationRepositoryProvider) {
    return new DefaultMarkRegistrationActive_Factory(pushRegistrationRepositoryProvider);
  }

  public static DefaultMarkRegistrationActive newInstance(
      DbPushRegistrationRepository pushRegistrationRepository) {
    return new DefaultMarkRegistrationActive(pushRegistrationRepository);
  }
}

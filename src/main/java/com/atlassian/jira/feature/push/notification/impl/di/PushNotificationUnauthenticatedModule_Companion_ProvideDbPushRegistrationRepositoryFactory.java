/*
 * Supplies DbPushRegistrationRepository by taking a DbPushRegistrationRepositoryImpl from its
 * provider and passing it through the module's companion method. That method returns the same
 * object under the interface type. No instance is kept here, so each get returns whatever the
 * implementation provider yields.
 */
package com.atlassian.jira.feature.push.notification.impl.di;

import com.atlassian.android.jira.core.peripheral.push.registration.data.local.DbPushRegistrationRepository;
import com.atlassian.android.jira.core.peripheral.push.registration.data.local.DbPushRegistrationRepositoryImpl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PushNotificationUnauthenticatedModule_Companion_ProvideDbPushRegistrationRepositoryFactory implements Factory<DbPushRegistrationRepository> {
  private final Provider<DbPushRegistrationRepositoryImpl> implProvider;

  public PushNotificationUnauthenticatedModule_Companion_ProvideDbPushRegistrationRepositoryFactory(Provider<DbPushRegistrationRepositoryImpl> implProvider) {
    this.implProvider = implProvider;
  }

  @Override
  public DbPushRegistrationRepository get() {
    return provideDbPushRegistrationRepository(implProvider.get());
  }

  public static PushNotificationUnauthenticatedModule_Companion_ProvideDbPushRegistrationRepositoryFactory create(Provider<DbPushRegistrationRepositoryImpl> implProvider) {
    return new PushNotificationUnauthenticatedModule_Companion_ProvideDbPushRegistrationRepositoryFactory(implProvider);
  }

  public static DbPushRegistrationRepository provideDbPushRegistrationRepository(DbPushRegistrationRepositoryImpl impl) {
    // checkNotNullFromProvides throws if the module method returns null, so callers of this
    // interface never receive a null repository.
    return Preconditions.checkNotNullFromProvides(PushNotificationUnauthenticatedModule.Companion.provideDbPushRegistrationRepository(impl));
  }
}

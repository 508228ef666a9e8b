/*
 * Binds the DbPushRegistrationRepository interface to an instance obtained from a provider of
 * DbPushRegistrationRepositoryImpl. The instance goes through the module's
 * provideDbPushRegistrationRepository method, so the module decides what is returned for the
 * interface. Each get() call resolves the implementation again and checks that the result is not
 * null.
 */
package com.atlassian.android.jira.core.di.unauthenticated;

import com.atlassian.android.jira.core.peripheral.push.registration.data.local.DbPushRegistrationRepository;
import com.atlassian.android.jira.core.peripheral.push.registration.data.local.DbPushRegistrationRepositoryImpl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UnauthenticatedModule_ProvideDbPushRegistrationRepositoryFactory implements Factory<DbPushRegistrationRepository> {
  private final UnauthenticatedModule module;

  /**
   * The factory depends on the concrete implementation type, while get() returns the interface
   * type.
   */
  private final Provider<DbPushRegistrationRepositoryImpl> implProvider;

  public UnauthenticatedModule_ProvideDbPushRegistrationRepositoryFactory(
      UnauthenticatedModule module,
      Provider<DbPushRegistrationRepositoryImpl> implProvider) {
    this.module = module;
    this.implProvider = implProvider;
  }

  @Override
  public DbPushRegistrationRepository get() {
    // The implementation is resolved at call time, not at construction, so its own dependencies
    // are built only when the repository is first requested.
    return provideDbPushRegistrationRepository(module, implProvider.get());
  }

  public static UnauthenticatedModule_ProvideDbPushRegistrationRepositoryFactory create(
      UnauthenticatedModule module,
      Provider<DbPushRegistrationRepositoryImpl> implProvider) {
    return new UnauthenticatedModule_ProvideDbPushRegistrationRepositoryFactory(module, implProvider);
  }

  public static DbPushRegistrationRepository provideDbPushRegistrationRepository(
      UnauthenticatedModule instance, DbPushRegistrationRepositoryImpl impl) {
    // A null return from the module method causes checkNotNullFromProvides to throw a
    // NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideDbPushRegistrationRepository(impl));
  }
}

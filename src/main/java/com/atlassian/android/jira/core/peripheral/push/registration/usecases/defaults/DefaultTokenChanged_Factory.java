/*
 * Supplies DefaultTokenChanged objects from three providers: a push registration repository, a
 * RegisterAllAccounts and a CleanupRegistrations. The constructor and create only store the
 * providers; get() resolves them, and newInstance passes the three values, in that order, to the
 * DefaultTokenChanged constructor. newInstance can be used on its own when the three objects
 * already exist.
 */
package com.atlassian.android.jira.core.peripheral.push.registration.usecases.defaults;

import com.atlassian.android.jira.core.peripheral.push.registration.data.local.DbPushRegistrationRepository;
import com.atlassian.android.jira.core.peripheral.push.registration.usecases.CleanupRegistrations;
import com.atlassian.android.jira.core.peripheral.push.registration.usecases.RegisterAllAccounts;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DefaultTokenChanged_Factory implements Factory<DefaultTokenChanged> {
  /**
   * Providers are held as final fields and never swapped, so every get() reads from the same three
   * sources.
   */
  private final Provider<DbPushRegistrationRepository> pushRegistrationRepositoryProvider;

  private final Provider<RegisterAllAccounts> registerAllAccountsProvider;

  private final Provider<CleanupRegistrations> cleanupRegistrationsProvider;

  public DefaultTokenChanged_Factory(
      Provider<DbPushRegistrationRepository> pushRegistrationRepositoryProvider,
      Provider<RegisterAllAccounts> registerAllAccountsProvider,
      Provider<CleanupRegistrations> cleanupRegistrationsProvider) {
    this.pushRegistrationRepositoryProvider = pushRegistrationRepositoryProvider;
    this.registerAllAccountsProvider = registerAllAccountsProvider;
    this.cleanupRegistrationsProvider = cleanupRegistrationsProvider;
  }

  /**
   * The three providers are resolved left to right. If one throws, the later ones are not called
   * and no instance is returned.
   */
  @Override
  public DefaultTokenChanged get() {
    return newInstance(
        pushRegistrationRepositoryProvider.get(),
        registerAllAccountsProvider.get(),
        cleanupRegistrationsProvider.get());
  }

  /**
   * Same as calling the constructor; each call returns a separate factory holding the given
   * providers.
   */
  public static DefaultTokenChanged_Factory create(
      Provider<DbPushRegistrationRepository> pushRegistrationRepositoryProvider,
      Provider<RegisterAllAccounts> registerAllAccountsProvider,
      Provider<CleanupRegistrations> cleanupRegistrationsProvider) {
    return new DefaultTokenChanged_Factory(
        pushRegistrationRepositoryProvider,
        registerAllAccountsProvider,
        cleanupRegistrationsProvider);
  }

  /**
   * No null checks are made here; whatever values are passed go straight to the
   * DefaultTokenChanged constructor.
   */
  public static DefaultTokenChanged newInstance(
      DbPushRegistrationRepository pushRegistrationRepository,
      RegisterAllAccounts registerAllAccounts,
      CleanupRegistrations cleanupRegistrations) {
    return new DefaultTokenChanged(
        pushRegistrationRepository, registerAllAccounts, cleanupRegistrations);
  }
}

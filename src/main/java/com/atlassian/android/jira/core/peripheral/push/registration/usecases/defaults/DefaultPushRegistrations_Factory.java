/*
 * Builds DefaultPushRegistrations, which gathers seven registration use cases: registering one
 * account, unregistering associated accounts, registering all accounts, reacting to a token
 * change, cleaning up registrations, marking a registration active and getting an account. The
 * factory only stores the seven providers at construction; none is resolved until get() runs, and
 * then each is asked once, in constructor order, before the new instance is built. Each get() call
 * therefore creates a new DefaultPushRegistrations. create() and the public constructor make the
 * same factory, and newInstance() builds directly from ready values without any provider.
 */
package com.atlassian.android.jira.core.peripheral.push.registration.usecases.defaults;

import com.atlassian.android.jira.core.peripheral.push.registration.usecases.CleanupRegistrations;
import com.atlassian.android.jira.core.peripheral.push.registration.usecases.GetAccount;
import com.atlassian.android.jira.core.peripheral.push.registration.usecases.MarkRegistrationActive;
import com.atlassian.android.jira.core.peripheral.push.registration.usecases.RegisterAccount;
import com.atlassian.android.jira.core.peripheral.push.registration.usecases.RegisterAllAccounts;
import com.atlassian.android.jira.core.peripheral.push.registration.usecases.TokenChanged;
import com.atlassian.jira.feature.push.notification.registration.domain.UnregisterAssociatedAccounts;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class DefaultPushRegistrations_Factory implements Factory<DefaultPushRegistrations> {
  private final Provider<RegisterAccount> registerAccountProvider;

  /**
   * Unlike the other six, this type comes from the push notification feature's registration domain
   * rather than this module's use cases package, but it is wired by provider in the same way.
   */
  private final Provider<UnregisterAssociatedAccounts> unregisterAssociatedAccountsProvider;

  private final Provider<RegisterAllAccounts> registerAllAccountsProvider;

  private final Provider<TokenChanged> tokenChangedProvider;

  private final Provider<CleanupRegistrations> cleanupRegistrationsProvider;

  private final Provider<MarkRegistrationActive> markRegistrationActiveProvider;

  private final Provider<GetAccount> getAccountProvider;

  /**
   * Arguments are stored as given; no provider is called here, so a provider that fails only shows
   * it when get() runs.
   */
  public DefaultPushRegistrations_Factory(Provider<RegisterAccount> registerAccountProvider,
      Provider<UnregisterAssociatedAccounts> unregisterAssociatedAccountsProvider,
      Provider<RegisterAllAccounts> registerAllAccountsProvider,
      Provider<TokenChanged> tokenChangedProvider,
      Provider<CleanupRegistrations> cleanupRegistrationsProvider,
      Provider<MarkRegistrationActive> markRegistrationActiveProvider,
      Provider<GetAccount> getAccountProvider) {
    this.registerAccountProvider = registerAccountProvider;
    this.unregisterAssociatedAccountsProvider = unregisterAssociatedAccountsProvider;
    this.registerAllAccountsProvider = registerAllAccountsProvider;
    this.tokenChangedProvider = tokenChangedProvider;
    this.cleanupRegistrationsProvider = cleanupRegistrationsProvider;
    this.markRegistrationActiveProvider = markRegistrationActiveProvider;
    this.getAccountProvider = getAccountProvider;
  }

  @Override
  public DefaultPushRegistrations get() {
    // Java evaluates these seven arguments left to right, so providers are called in exactly this
    // order, and one that throws leaves the rest unasked and no instance built.
    return newInstance(registerAccountProvider.get(), unregisterAssociatedAccountsProvider.get(), registerAllAccountsProvider.get(), tokenChangedProvider.get(), cleanupRegistrationsProvider.get(), markRegistrationActiveProvider.get(), getAccountProvider.get());
  }

  public static DefaultPushRegistrations_Factory create(
      Provider<RegisterAccount> registerAccountProvider,
      Provider<UnregisterAssociatedAccounts> unregisterAssociatedAccountsProvider,
      Provider<RegisterAllAccounts> registerAllAccountsProvider,
      Provider<TokenChanged> tokenChangedProvider,
      Provider<CleanupRegistrations> cleanupRegistrationsProvider,
      Provider<MarkRegistrationActive> markRegistrationActiveProvider,
      Provider<GetAccount> getAccountProvider) {
    return new DefaultPushRegistrations_Factory(registerAccountProvider, unregisterAssociatedAccountsProvider, registerAllAccountsProvider, tokenChangedProvider, cleanupRegistrationsProvider, markRegistrationActiveProvider, getAccountProvider);
  }

  /**
   * Passes its arguments to the constructor by position; a reordered or added constructor
   * parameter needs this method, get(), create() and the constructor above all changed together.
   */
  public static DefaultPushRegistrations newInstance(RegisterAccount registerAccount,
      UnregisterAssociatedAccounts unregisterAssociatedAccounts,
      RegisterAllAccounts registerAllAccounts, TokenChanged tokenChanged,
      CleanupRegistrations cleanupRegistrations, MarkRegistrationActive markRegistrationActive,
      GetAccount getAccount) {
    return new DefaultPushRegistrations(registerAccount, unregisterAssociatedAccounts, registerAllAccounts, tokenChanged, cleanupRegistrations, markRegistrationActive, getAccount);
  }
}

/*
 * Dagger factory for ShowSessionTimeoutScreenForNextAccountImpl that keeps one Provider per
 * constructor argument. get() asks each provider for a value and hands the four values to
 * newInstance in the constructor's order. create wraps providers the same way the constructor
 * does, while newInstance builds straight from values already in hand and skips the providers.
 */
package com.atlassian.mobilekit.module.authentication.sessiontimeout.ui;

import com.atlassian.mobilekit.module.authentication.sessiontimeout.GetSignedInAccounts;
import com.atlassian.mobilekit.module.user.UserContextProvider;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Builds a ShowSessionTimeoutScreenForNextAccountImpl from its dependencies; a new one on each call.
 */
public final class ShowSessionTimeoutScreenForNextAccountImpl_Factory implements Factory<ShowSessionTimeoutScreenForNextAccountImpl> {
  private final Provider<GetSignedInAccounts> getSignedInAccountsProvider;

  private final Provider<ShowSessionTimeoutScreen> showSessionTimeoutScreenProvider;

  /**
   * The Kotlin constructor takes this value as nullable, so a provider that yields null gives an
   * Impl that orders accounts without a current one.
   */
  private final Provider<UserContextProvider> userContextProviderProvider;

  private final Provider<IsAccountEligibleToBeNotifiedOfSessionTimeout> isAccountEligibleToBeNotifiedOfSessionTimeoutProvider;

  /**
   * The constructor only stores the providers; none of them is asked for a value until get().
   */
  public ShowSessionTimeoutScreenForNextAccountImpl_Factory(Provider<GetSignedInAccounts> getSignedInAccountsProvider, Provider<ShowSessionTimeoutScreen> showSessionTimeoutScreenProvider, Provider<UserContextProvider> userContextProviderProvider, Provider<IsAccountEligibleToBeNotifiedOfSessionTimeout> isAccountEligibleToBeNotifiedOfSessionTimeoutProvider) {
    this.getSignedInAccountsProvider = getSignedInAccountsProvider;
    this.showSessionTimeoutScreenProvider = showSessionTimeoutScreenProvider;
    this.userContextProviderProvider = userContextProviderProvider;
    this.isAccountEligibleToBeNotifiedOfSessionTimeoutProvider = isAccountEligibleToBeNotifiedOfSessionTimeoutProvider;
  }

  @Override
  public ShowSessionTimeoutScreenForNextAccountImpl get() {
    // Each provider is asked again on every call, so whether two instances share a dependency is
    // up to that provider's own binding.
    return newInstance(getSignedInAccountsProvider.get(), showSessionTimeoutScreenProvider.get(), userContextProviderProvider.get(), isAccountEligibleToBeNotifiedOfSessionTimeoutProvider.get());
  }

  public static ShowSessionTimeoutScreenForNextAccountImpl_Factory create(Provider<GetSignedInAccounts> getSignedInAccountsProvider, Provider<ShowSessionTimeoutScreen> showSessionTimeoutScreenProvider, Provider<UserContextProvider> userContextProviderProvider, Provider<IsAccountEligibleToBeNotifiedOfSessionTimeout> isAccountEligibleToBeNotifiedOfSessionTimeoutProvider) {
    return new ShowSessionTimeoutScreenForNextAccountImpl_Factory(getSignedInAccountsProvider, showSessionTimeoutScreenProvider, userContextProviderProvider, isAccountEligibleToBeNotifiedOfSessionTimeoutProvider);
  }

  /**
   * The arguments follow the Impl constructor's order: accounts source, screen shower, context
   * provider, eligibility check.
   */
  public static ShowSessionTimeoutScreenForNextAccountImpl newInstance(GetSignedInAccounts getSignedInAccounts, ShowSessionTimeoutScreen showSessionTimeoutScreen, UserContextProvider userContextProvider, IsAccountEligibleToBeNotifiedOfSessionTimeout isAccountEligibleToBeNotifiedOfSessionTimeout) {
    return new ShowSessionTimeoutScreenForNextAccountImpl(getSignedInAccounts, showSessionTimeoutScreen, userContextProvider, isAccountEligibleToBeNotifiedOfSessionTimeout);
  }
}

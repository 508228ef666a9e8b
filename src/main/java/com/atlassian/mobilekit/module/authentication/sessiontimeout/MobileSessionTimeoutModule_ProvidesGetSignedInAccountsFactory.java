/*
 * Wraps MobileSessionTimeoutModule.providesGetSignedInAccounts in a Dagger Factory for
 * GetSignedInAccounts. Each get() fetches a GetSignedInAccountsImpl from implProvider, passes it
 * to the module and returns the non-null result.
 */
package com.atlassian.mobilekit.module.authentication.sessiontimeout;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Supplies GetSignedInAccounts through MobileSessionTimeoutModule.providesGetSignedInAccounts; a new call on each get().
 */
public final class MobileSessionTimeoutModule_ProvidesGetSignedInAccountsFactory implements Factory<GetSignedInAccounts> {
  private final MobileSessionTimeoutModule module;

  /**
   * Provider of the implementation; this factory keeps no instance of its own.
   */
  private final Provider<GetSignedInAccountsImpl> implProvider;

  public MobileSessionTimeoutModule_ProvidesGetSignedInAccountsFactory(MobileSessionTimeoutModule module, Provider<GetSignedInAccountsImpl> implProvider) {
    this.module = module;
    this.implProvider = implProvider;
  }

  @Override
  public GetSignedInAccounts get() {
    return providesGetSignedInAccounts(module, implProvider.get());
  }

  /**
   * Same inputs as the constructor, offered as a static method.
   */
  public static MobileSessionTimeoutModule_ProvidesGetSignedInAccountsFactory create(MobileSessionTimeoutModule module, Provider<GetSignedInAccountsImpl> implProvider) {
    return new MobileSessionTimeoutModule_ProvidesGetSignedInAccountsFactory(module, implProvider);
  }

  public static GetSignedInAccounts providesGetSignedInAccounts(MobileSessionTimeoutModule instance, GetSignedInAccountsImpl impl) {
    // Throws NullPointerException when the module method returns null.
    return Preconditions.checkNotNullFromProvides(instance.providesGetSignedInAccounts(impl));
  }
}

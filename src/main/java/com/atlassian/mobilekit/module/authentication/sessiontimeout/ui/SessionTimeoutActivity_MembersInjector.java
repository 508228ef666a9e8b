/*
 * Fills the two injectable fields of a SessionTimeoutActivity from stored providers. injectMembers
 * asks each provider for a value on every call and writes it directly into the activity, the login
 * contract first and the presenter second. The static inject methods let a component assign either
 * field with a ready value without holding this injector.
 */
package com.atlassian.mobilekit.module.authentication.sessiontimeout.ui;

import dagger.internal.InjectedFieldSignature;
import com.atlassian.mobilekit.module.authentication.contract.OAuthLoginContract;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SessionTimeoutActivity_MembersInjector implements MembersInjector<SessionTimeoutActivity> {
  private final Provider<OAuthLoginContract> loginContractProvider;

  private final Provider<SessionTimeoutPresenter> presenterProvider;

  public SessionTimeoutActivity_MembersInjector(Provider<OAuthLoginContract> loginContractProvider,
      Provider<SessionTimeoutPresenter> presenterProvider) {
    this.loginContractProvider = loginContractProvider;
    this.presenterProvider = presenterProvider;
  }

  /**
   * Equivalent to the constructor. The providers are only stored here, so no dependency is
   * resolved until injectMembers runs.
   */
  public static MembersInjector<SessionTimeoutActivity> create(
      Provider<OAuthLoginContract> loginContractProvider,
      Provider<SessionTimeoutPresenter> presenterProvider) {
    return new SessionTimeoutActivity_MembersInjector(loginContractProvider, presenterProvider);
  }

  @Override
  public void injectMembers(SessionTimeoutActivity instance) {
    // get() runs at injection time, so the activity receives whatever each provider returns at
    // that moment, and injecting the same activity again calls get() again.
    injectLoginContract(instance, loginContractProvider.get());
    injectPresenter(instance, presenterProvider.get());
  }

  @InjectedFieldSignature("com.atlassian.mobilekit.module.authentication.sessiontimeout.ui.SessionTimeoutActivity.loginContract")
  public static void injectLoginContract(SessionTimeoutActivity instance,
      OAuthLoginContract loginContract) {
    instance.loginContract = loginContract;
  }

  @InjectedFieldSignature("com.atlassian.mobilekit.module.authentication.sessiontimeout.ui.SessionTimeoutActivity.presenter")
  public static void injectPresenter(SessionTimeoutActivity instance,
      SessionTimeoutPresenter presenter) {
    instance.presenter = presenter;
  }
}

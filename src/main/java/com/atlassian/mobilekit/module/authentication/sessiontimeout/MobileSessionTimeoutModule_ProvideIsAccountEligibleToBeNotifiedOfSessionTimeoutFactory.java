/*
 * Dagger factory that supplies the eligibility check from the ui package. get() obtains
 * IsAccountEligibleToBeNotifiedOfSessionTimeoutImpl from its provider and passes it to the
 * module's provide method, which returns it typed as the
 * IsAccountEligibleToBeNotifiedOfSessionTimeout interface. The module instance is kept and reused,
 * while the impl is fetched anew on each call, so any sharing of instances depends on the impl
 * provider.
 */
package com.atlassian.mobilekit.module.authentication.sessiontimeout;

import com.atlassian.mobilekit.module.authentication.sessiontimeout.ui.IsAccountEligibleToBeNotifiedOfSessionTimeout;
import com.atlassian.mobilekit.module.authentication.sessiontimeout.ui.IsAccountEligibleToBeNotifiedOfSessionTimeoutImpl;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Supplies IsAccountEligibleToBeNotifiedOfSessionTimeout through MobileSessionTimeoutModule.provideIsAccountEligibleToBeNotifiedOfSessionTimeout; a new call on each get().
 */
public final class MobileSessionTimeoutModule_ProvideIsAccountEligibleToBeNotifiedOfSessionTimeoutFactory implements Factory<IsAccountEligibleToBeNotifiedOfSessionTimeout> {
  private final MobileSessionTimeoutModule module;

  private final Provider<IsAccountEligibleToBeNotifiedOfSessionTimeoutImpl> implProvider;

  public MobileSessionTimeoutModule_ProvideIsAccountEligibleToBeNotifiedOfSessionTimeoutFactory(MobileSessionTimeoutModule module, Provider<IsAccountEligibleToBeNotifiedOfSessionTimeoutImpl> implProvider) {
    this.module = module;
    this.implProvider = implProvider;
  }

  @Override
  public IsAccountEligibleToBeNotifiedOfSessionTimeout get() {
    // Consumers see only the module method's result, typed as the interface.
    return provideIsAccountEligibleToBeNotifiedOfSessionTimeout(module, implProvider.get());
  }

  public static MobileSessionTimeoutModule_ProvideIsAccountEligibleToBeNotifiedOfSessionTimeoutFactory create(MobileSessionTimeoutModule module, Provider<IsAccountEligibleToBeNotifiedOfSessionTimeoutImpl> implProvider) {
    return new MobileSessionTimeoutModule_ProvideIsAccountEligibleToBeNotifiedOfSessionTimeoutFactory(module, implProvider);
  }

  public static IsAccountEligibleToBeNotifiedOfSessionTimeout provideIsAccountEligibleToBeNotifiedOfSessionTimeout(MobileSessionTimeoutModule instance, IsAccountEligibleToBeNotifiedOfSessionTimeoutImpl impl) {
    // A null from the module method raises a NullPointerException here and is never injected.
    return Preconditions.checkNotNullFromProvides(instance.provideIsAccountEligibleToBeNotifiedOfSessionTimeout(impl));
  }
}

/*
 * Provides ShowSessionTimeoutScreenForNextAccount objects to the Dagger graph. Every get() asks
 * implProvider for a ShowSessionTimeoutScreenForNextAccountImpl, passes it to
 * MobileSessionTimeoutModule.provideShowSessionTimeoutScreenForNextAccount, and returns the
 * module's answer once it has been checked for null. The factory keeps only the module and the
 * provider, so it holds no per-call state.
 */
package com.atlassian.mobilekit.module.authentication.sessiontimeout;

import com.atlassian.mobilekit.module.authentication.sessiontimeout.ui.ShowSessionTimeoutScreenForNextAccount;
import com.atlassian.mobilekit.module.authentication.sessiontimeout.ui.ShowSessionTimeoutScreenForNextAccountImpl;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Supplies ShowSessionTimeoutScreenForNextAccount through MobileSessionTimeoutModule.provideShowSessionTimeoutScreenForNextAccount; a new call on each get().
 */
public final class MobileSessionTimeoutModule_ProvideShowSessionTimeoutScreenForNextAccountFactory implements Factory<ShowSessionTimeoutScreenForNextAccount> {
  private final MobileSessionTimeoutModule module;

  /**
   * Source of the implementation passed to the module; the provider's own scoping decides whether
   * instances are shared.
   */
  private final Provider<ShowSessionTimeoutScreenForNextAccountImpl> implProvider;

  public MobileSessionTimeoutModule_ProvideShowSessionTimeoutScreenForNextAccountFactory(MobileSessionTimeoutModule module, Provider<ShowSessionTimeoutScreenForNextAccountImpl> implProvider) {
    this.module = module;
    this.implProvider = implProvider;
  }

  @Override
  public ShowSessionTimeoutScreenForNextAccount get() {
    return provideShowSessionTimeoutScreenForNextAccount(module, implProvider.get());
  }

  public static MobileSessionTimeoutModule_ProvideShowSessionTimeoutScreenForNextAccountFactory create(MobileSessionTimeoutModule module, Provider<ShowSessionTimeoutScreenForNextAccountImpl> implProvider) {
    return new MobileSessionTimeoutModule_ProvideShowSessionTimeoutScreenForNextAccountFactory(module, implProvider);
  }

  /**
   * Static form of the same call, which takes an already built impl rather than a provider.
   */
  public static ShowSessionTimeoutScreenForNextAccount provideShowSessionTimeoutScreenForNextAccount(MobileSessionTimeoutModule instance, ShowSessionTimeoutScreenForNextAccountImpl impl) {
    // Throws NullPointerException when the module method returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideShowSessionTimeoutScreenForNextAccount(impl));
  }
}

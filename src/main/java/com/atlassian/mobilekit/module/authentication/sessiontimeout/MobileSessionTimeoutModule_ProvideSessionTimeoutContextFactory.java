/*
 * Feeds the SessionTimeoutPresenterContext binding through
 * MobileSessionTimeoutModule.provideSessionTimeoutContext. Each get() pulls a
 * SessionTimeoutPresenterContextImpl from implProvider and returns whatever the module method
 * yields for it, after a null check.
 */
package com.atlassian.mobilekit.module.authentication.sessiontimeout;

import com.atlassian.mobilekit.module.authentication.sessiontimeout.ui.SessionTimeoutPresenterContext;
import com.atlassian.mobilekit.module.authentication.sessiontimeout.ui.SessionTimeoutPresenterContextImpl;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Supplies SessionTimeoutPresenterContext through MobileSessionTimeoutModule.provideSessionTimeoutContext; a new call on each get().
 */
public final class MobileSessionTimeoutModule_ProvideSessionTimeoutContextFactory implements Factory<SessionTimeoutPresenterContext> {
  private final MobileSessionTimeoutModule module;

  /**
   * Holds the provider of the implementation class; this factory never stores the resulting
   * context.
   */
  private final Provider<SessionTimeoutPresenterContextImpl> implProvider;

  public MobileSessionTimeoutModule_ProvideSessionTimeoutContextFactory(MobileSessionTimeoutModule module, Provider<SessionTimeoutPresenterContextImpl> implProvider) {
    this.module = module;
    this.implProvider = implProvider;
  }

  @Override
  public SessionTimeoutPresenterContext get() {
    return provideSessionTimeoutContext(module, implProvider.get());
  }

  public static MobileSessionTimeoutModule_ProvideSessionTimeoutContextFactory create(MobileSessionTimeoutModule module, Provider<SessionTimeoutPresenterContextImpl> implProvider) {
    return new MobileSessionTimeoutModule_ProvideSessionTimeoutContextFactory(module, implProvider);
  }

  /**
   * Usable without a factory instance when the module and impl are already at hand; it performs
   * the same null check as get().
   */
  public static SessionTimeoutPresenterContext provideSessionTimeoutContext(MobileSessionTimeoutModule instance, SessionTimeoutPresenterContextImpl impl) {
    // NullPointerException is thrown if the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideSessionTimeoutContext(impl));
  }
}

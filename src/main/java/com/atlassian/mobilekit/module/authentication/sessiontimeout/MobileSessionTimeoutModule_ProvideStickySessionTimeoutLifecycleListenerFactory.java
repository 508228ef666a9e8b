/*
 * Backs the SessionTimeoutLifecycleListener binding with the module's
 * provideStickySessionTimeoutLifecycleListener method. Each get() draws a
 * SessionTimeoutLifecycleListenerImpl from implProvider and returns whatever the module makes of
 * it, after a non-null check. The factory itself holds only the module and the provider.
 */
package com.atlassian.mobilekit.module.authentication.sessiontimeout;

import com.atlassian.mobilekit.module.authentication.sessiontimeout.ui.SessionTimeoutLifecycleListener;
import com.atlassian.mobilekit.module.authentication.sessiontimeout.ui.SessionTimeoutLifecycleListenerImpl;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Supplies SessionTimeoutLifecycleListener through MobileSessionTimeoutModule.provideStickySessionTimeoutLifecycleListener; a new call on each get().
 */
public final class MobileSessionTimeoutModule_ProvideStickySessionTimeoutLifecycleListenerFactory implements Factory<SessionTimeoutLifecycleListener> {
  private final MobileSessionTimeoutModule module;

  /**
   * Provider of the listener implementation; any sharing of listener instances depends on its
   * scope, not on this factory.
   */
  private final Provider<SessionTimeoutLifecycleListenerImpl> implProvider;

  public MobileSessionTimeoutModule_ProvideStickySessionTimeoutLifecycleListenerFactory(MobileSessionTimeoutModule module, Provider<SessionTimeoutLifecycleListenerImpl> implProvider) {
    this.module = module;
    this.implProvider = implProvider;
  }

  @Override
  public SessionTimeoutLifecycleListener get() {
    return provideStickySessionTimeoutLifecycleListener(module, implProvider.get());
  }

  public static MobileSessionTimeoutModule_ProvideStickySessionTimeoutLifecycleListenerFactory create(MobileSessionTimeoutModule module, Provider<SessionTimeoutLifecycleListenerImpl> implProvider) {
    return new MobileSessionTimeoutModule_ProvideStickySessionTimeoutLifecycleListenerFactory(module, implProvider);
  }

  /**
   * Static equivalent of get() that takes the impl directly instead of a provider.
   */
  public static SessionTimeoutLifecycleListener provideStickySessionTimeoutLifecycleListener(MobileSessionTimeoutModule instance, SessionTimeoutLifecycleListenerImpl impl) {
    // NullPointerException is raised if the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideStickySessionTimeoutLifecycleListener(impl));
  }
}

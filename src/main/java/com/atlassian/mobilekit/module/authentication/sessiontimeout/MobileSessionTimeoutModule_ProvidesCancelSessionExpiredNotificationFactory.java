/*
 * Supplies CancelSessionExpiredNotification objects to the Dagger graph. A
 * CancelSessionExpiredNotificationImpl, taken from implProvider on each get(), is routed through
 * MobileSessionTimeoutModule.providesCancelSessionExpiredNotification. The module's result is
 * null-checked before it is returned, and the factory caches nothing between calls.
 */
package com.atlassian.mobilekit.module.authentication.sessiontimeout;

import com.atlassian.mobilekit.module.authentication.sessiontimeout.notification.CancelSessionExpiredNotification;
import com.atlassian.mobilekit.module.authentication.sessiontimeout.notification.CancelSessionExpiredNotificationImpl;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Supplies CancelSessionExpiredNotification through MobileSessionTimeoutModule.providesCancelSessionExpiredNotification; a new call on each get().
 */
public final class MobileSessionTimeoutModule_ProvidesCancelSessionExpiredNotificationFactory implements Factory<CancelSessionExpiredNotification> {
  private final MobileSessionTimeoutModule module;

  /**
   * Provider of the implementation argument; its own scope decides whether its instances are
   * shared.
   */
  private final Provider<CancelSessionExpiredNotificationImpl> implProvider;

  public MobileSessionTimeoutModule_ProvidesCancelSessionExpiredNotificationFactory(MobileSessionTimeoutModule module, Provider<CancelSessionExpiredNotificationImpl> implProvider) {
    this.module = module;
    this.implProvider = implProvider;
  }

  @Override
  public CancelSessionExpiredNotification get() {
    // Two get() calls run both implProvider.get() and the module method twice.
    return providesCancelSessionExpiredNotification(module, implProvider.get());
  }

  public static MobileSessionTimeoutModule_ProvidesCancelSessionExpiredNotificationFactory create(MobileSessionTimeoutModule module, Provider<CancelSessionExpiredNotificationImpl> implProvider) {
    return new MobileSessionTimeoutModule_ProvidesCancelSessionExpiredNotificationFactory(module, implProvider);
  }

  /**
   * Static route to the same checked call, for code that already holds an impl.
   */
  public static CancelSessionExpiredNotification providesCancelSessionExpiredNotification(MobileSessionTimeoutModule instance, CancelSessionExpiredNotificationImpl impl) {
    // Throws NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.providesCancelSessionExpiredNotification(impl));
  }
}

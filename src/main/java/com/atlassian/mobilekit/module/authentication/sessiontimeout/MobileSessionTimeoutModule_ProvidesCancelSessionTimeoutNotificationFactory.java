/*
 * Routes the CancelSessionTimeoutNotification binding through
 * MobileSessionTimeoutModule.providesCancelSessionTimeoutNotification. Every get() first obtains a
 * CancelSessionTimeoutNotificationImpl from implProvider and then calls the module with it. The
 * result is returned only after checkNotNullFromProvides confirms it is non-null, and the factory
 * holds just these two references.
 */
package com.atlassian.mobilekit.module.authentication.sessiontimeout;

import com.atlassian.mobilekit.module.authentication.sessiontimeout.notification.CancelSessionTimeoutNotification;
import com.atlassian.mobilekit.module.authentication.sessiontimeout.notification.CancelSessionTimeoutNotificationImpl;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Supplies CancelSessionTimeoutNotification through MobileSessionTimeoutModule.providesCancelSessionTimeoutNotification; a new call on each get().
 */
public final class MobileSessionTimeoutModule_ProvidesCancelSessionTimeoutNotificationFactory implements Factory<CancelSessionTimeoutNotification> {
  private final MobileSessionTimeoutModule module;

  /**
   * Source of the implementation argument, consulted once per get(); its scope, not this class,
   * controls whether instances are shared.
   */
  private final Provider<CancelSessionTimeoutNotificationImpl> implProvider;

  public MobileSessionTimeoutModule_ProvidesCancelSessionTimeoutNotificationFactory(MobileSessionTimeoutModule module, Provider<CancelSessionTimeoutNotificationImpl> implProvider) {
    this.module = module;
    this.implProvider = implProvider;
  }

  @Override
  public CancelSessionTimeoutNotification get() {
    return providesCancelSessionTimeoutNotification(module, implProvider.get());
  }

  public static MobileSessionTimeoutModule_ProvidesCancelSessionTimeoutNotificationFactory create(MobileSessionTimeoutModule module, Provider<CancelSessionTimeoutNotificationImpl> implProvider) {
    return new MobileSessionTimeoutModule_ProvidesCancelSessionTimeoutNotificationFactory(module, implProvider);
  }

  /**
   * Lets callers that already have the module and an impl get the checked result without a
   * factory.
   */
  public static CancelSessionTimeoutNotification providesCancelSessionTimeoutNotification(MobileSessionTimeoutModule instance, CancelSessionTimeoutNotificationImpl impl) {
    // A null return results in NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.providesCancelSessionTimeoutNotification(impl));
  }
}

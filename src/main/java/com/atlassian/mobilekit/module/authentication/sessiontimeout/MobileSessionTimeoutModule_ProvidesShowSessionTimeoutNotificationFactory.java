/*
 * Binds ShowSessionTimeoutNotification for Dagger. get() takes a
 * ShowSessionTimeoutNotificationImpl from implProvider and passes it through
 * MobileSessionTimeoutModule.providesShowSessionTimeoutNotification. The module method decides
 * what the interface returns. The static create and helper methods let callers build this factory
 * or run the module call directly, with the same null check.
 */
package com.atlassian.mobilekit.module.authentication.sessiontimeout;

import com.atlassian.mobilekit.module.authentication.sessiontimeout.notification.ShowSessionTimeoutNotification;
import com.atlassian.mobilekit.module.authentication.sessiontimeout.notification.ShowSessionTimeoutNotificationImpl;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Supplies ShowSessionTimeoutNotification through MobileSessionTimeoutModule.providesShowSessionTimeoutNotification; a new call on each get().
 */
public final class MobileSessionTimeoutModule_ProvidesShowSessionTimeoutNotificationFactory implements Factory<ShowSessionTimeoutNotification> {
  private final MobileSessionTimeoutModule module;

  private final Provider<ShowSessionTimeoutNotificationImpl> implProvider;

  public MobileSessionTimeoutModule_ProvidesShowSessionTimeoutNotificationFactory(MobileSessionTimeoutModule module, Provider<ShowSessionTimeoutNotificationImpl> implProvider) {
    this.module = module;
    this.implProvider = implProvider;
  }

  @Override
  public ShowSessionTimeoutNotification get() {
    // The provider is read per call, and the module method runs again each time, even when the
    // provider caches its impl.
    return providesShowSessionTimeoutNotification(module, implProvider.get());
  }

  public static MobileSessionTimeoutModule_ProvidesShowSessionTimeoutNotificationFactory create(MobileSessionTimeoutModule module, Provider<ShowSessionTimeoutNotificationImpl> implProvider) {
    return new MobileSessionTimeoutModule_ProvidesShowSessionTimeoutNotificationFactory(module, implProvider);
  }

  public static ShowSessionTimeoutNotification providesShowSessionTimeoutNotification(MobileSessionTimeoutModule instance, ShowSessionTimeoutNotificationImpl impl) {
    // checkNotNullFromProvides throws NullPointerException if the module method returns null.
    return Preconditions.checkNotNullFromProvides(instance.providesShowSessionTimeoutNotification(impl));
  }
}

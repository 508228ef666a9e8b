/*
 * Binds ShowSessionExpiredNotification for Dagger. get() fetches a
 * ShowSessionExpiredNotificationImpl from implProvider and routes it through
 * MobileSessionTimeoutModule.providesShowSessionExpiredNotification. The module method decides how
 * the implementation is exposed as the interface. The static helper does the same call and null
 * check for code that holds the module but no instance of this class.
 */
package com.atlassian.mobilekit.module.authentication.sessiontimeout;

import com.atlassian.mobilekit.module.authentication.sessiontimeout.notification.ShowSessionExpiredNotification;
import com.atlassian.mobilekit.module.authentication.sessiontimeout.notification.ShowSessionExpiredNotificationImpl;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Supplies ShowSessionExpiredNotification through MobileSessionTimeoutModule.providesShowSessionExpiredNotification; a new call on each get().
 */
public final class MobileSessionTimeoutModule_ProvidesShowSessionExpiredNotificationFactory implements Factory<ShowSessionExpiredNotification> {
  private final MobileSessionTimeoutModule module;

  private final Provider<ShowSessionExpiredNotificationImpl> implProvider;

  public MobileSessionTimeoutModule_ProvidesShowSessionExpiredNotificationFactory(MobileSessionTimeoutModule module, Provider<ShowSessionExpiredNotificationImpl> implProvider) {
    this.module = module;
    this.implProvider = implProvider;
  }

  @Override
  public ShowSessionExpiredNotification get() {
    // implProvider is read each time, so whether two callers get the same object depends on that
    // provider, not on this factory.
    return providesShowSessionExpiredNotification(module, implProvider.get());
  }

  public static MobileSessionTimeoutModule_ProvidesShowSessionExpiredNotificationFactory create(MobileSessionTimeoutModule module, Provider<ShowSessionExpiredNotificationImpl> implProvider) {
    return new MobileSessionTimeoutModule_ProvidesShowSessionExpiredNotificationFactory(module, implProvider);
  }

  public static ShowSessionExpiredNotification providesShowSessionExpiredNotification(MobileSessionTimeoutModule instance, ShowSessionExpiredNotificationImpl impl) {
    // checkNotNullFromProvides throws NullPointerException on a null return, so get() cannot yield
    // null.
    return Preconditions.checkNotNullFromProvides(instance.providesShowSessionExpiredNotification(impl));
  }
}

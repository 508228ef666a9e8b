/*
 * Binds NotificationIdRepository for Dagger. get() fetches a NotificationIdRepositoryImpl from
 * implProvider and passes it through MobileSessionTimeoutModule.providesNotificationIdRepository.
 * The module method decides what the interface returns. The static create and helper methods let
 * callers build the factory or run the module call directly.
 */
package com.atlassian.mobilekit.module.authentication.sessiontimeout;

import com.atlassian.mobilekit.module.authentication.sessiontimeout.notification.NotificationIdRepository;
import com.atlassian.mobilekit.module.authentication.sessiontimeout.notification.NotificationIdRepositoryImpl;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Supplies NotificationIdRepository through MobileSessionTimeoutModule.providesNotificationIdRepository; a new call on each get().
 */
public final class MobileSessionTimeoutModule_ProvidesNotificationIdRepositoryFactory implements Factory<NotificationIdRepository> {
  private final MobileSessionTimeoutModule module;

  private final Provider<NotificationIdRepositoryImpl> implProvider;

  public MobileSessionTimeoutModule_ProvidesNotificationIdRepositoryFactory(MobileSessionTimeoutModule module, Provider<NotificationIdRepositoryImpl> implProvider) {
    this.module = module;
    this.implProvider = implProvider;
  }

  @Override
  public NotificationIdRepository get() {
    // The provider is read on every call, so whether callers share one repository depends on
    // implProvider.
    return providesNotificationIdRepository(module, implProvider.get());
  }

  public static MobileSessionTimeoutModule_ProvidesNotificationIdRepositoryFactory create(MobileSessionTimeoutModule module, Provider<NotificationIdRepositoryImpl> implProvider) {
    return new MobileSessionTimeoutModule_ProvidesNotificationIdRepositoryFactory(module, implProvider);
  }

  public static NotificationIdRepository providesNotificationIdRepository(MobileSessionTimeoutModule instance, NotificationIdRepositoryImpl impl) {
    // checkNotNullFromProvides throws NullPointerException if the module method returns null, so a
    // null repository is never handed on.
    return Preconditions.checkNotNullFromProvides(instance.providesNotificationIdRepository(impl));
  }
}

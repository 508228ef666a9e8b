/*
 * Dagger factory that keeps the LibAuthModule and, on each get(), calls its getNotificationService
 * method through the static helper. The result passes through checkNotNullFromProvides, which
 * throws a NullPointerException if the module returns null, because the binding is not marked
 * nullable.
 */
package com.atlassian.mobilekit.module.authentication.di;

import com.atlassian.mobilekit.base.contract.AtlassianNotificationService;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Supplies AtlassianNotificationService through LibAuthModule.getNotificationService; a new call on each get().
 */
public final class LibAuthModule_GetNotificationServiceFactory implements Factory<AtlassianNotificationService> {
  private final LibAuthModule module;

  public LibAuthModule_GetNotificationServiceFactory(LibAuthModule module) {
    this.module = module;
  }

  @Override
  public AtlassianNotificationService get() {
    return getNotificationService(module);
  }

  public static LibAuthModule_GetNotificationServiceFactory create(LibAuthModule module) {
    return new LibAuthModule_GetNotificationServiceFactory(module);
  }

  public static AtlassianNotificationService getNotificationService(LibAuthModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.getNotificationService());
  }
}

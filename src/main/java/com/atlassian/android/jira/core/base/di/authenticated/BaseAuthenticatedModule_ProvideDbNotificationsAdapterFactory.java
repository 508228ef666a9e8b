/*
 * Supplies DbNotifications.Adapter through the module's no-argument provideDbNotificationsAdapter.
 * Only the module is held, and each get() calls it again. The result type matches the
 * notifications adapter input of the database factory in this package.
 */
package com.atlassian.android.jira.core.base.di.authenticated;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class BaseAuthenticatedModule_ProvideDbNotificationsAdapterFactory implements Factory<com.atlassian.android.jira.core.features.notifications.DbNotifications.Adapter> {
  private final BaseAuthenticatedModule module;

  public BaseAuthenticatedModule_ProvideDbNotificationsAdapterFactory(BaseAuthenticatedModule module) {
    this.module = module;
  }

  @Override
  public com.atlassian.android.jira.core.features.notifications.DbNotifications.Adapter get() {
    return provideDbNotificationsAdapter(module);
  }

  public static BaseAuthenticatedModule_ProvideDbNotificationsAdapterFactory create(BaseAuthenticatedModule module) {
    return new BaseAuthenticatedModule_ProvideDbNotificationsAdapterFactory(module);
  }

  public static com.atlassian.android.jira.core.features.notifications.DbNotifications.Adapter provideDbNotificationsAdapter(BaseAuthenticatedModule instance) {
    // A null return from the module throws a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideDbNotificationsAdapter());
  }
}

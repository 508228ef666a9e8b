/*
 * Binds the DoNotDisturbNotificationScheduler interface to an instance obtained from a provider of
 * DefaultDoNotDisturbNotificationScheduler, routed through the module's
 * provideDoNotDisturbNotificationScheduler method. The factory stores the module and the provider,
 * resolves the implementation on each get() call, and rejects a null result.
 */
package com.atlassian.android.jira.core.di.unauthenticated;

import com.atlassian.android.jira.core.features.settings.push.data.DefaultDoNotDisturbNotificationScheduler;
import com.atlassian.android.jira.core.features.settings.push.data.DoNotDisturbNotificationScheduler;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UnauthenticatedModule_ProvideDoNotDisturbNotificationSchedulerFactory implements Factory<DoNotDisturbNotificationScheduler> {
  private final UnauthenticatedModule module;

  /**
   * Despite the field name, this provider yields the concrete notification scheduler class, not an
   * rx Scheduler.
   */
  private final Provider<DefaultDoNotDisturbNotificationScheduler> schedulerProvider;

  public UnauthenticatedModule_ProvideDoNotDisturbNotificationSchedulerFactory(
      UnauthenticatedModule module,
      Provider<DefaultDoNotDisturbNotificationScheduler> schedulerProvider) {
    this.module = module;
    this.schedulerProvider = schedulerProvider;
  }

  @Override
  public DoNotDisturbNotificationScheduler get() {
    // Each call resolves the default scheduler again and passes it to the module. This class keeps
    // no instance between calls.
    return provideDoNotDisturbNotificationScheduler(module, schedulerProvider.get());
  }

  public static UnauthenticatedModule_ProvideDoNotDisturbNotificationSchedulerFactory create(
      UnauthenticatedModule module,
      Provider<DefaultDoNotDisturbNotificationScheduler> schedulerProvider) {
    return new UnauthenticatedModule_ProvideDoNotDisturbNotificationSchedulerFactory(module, schedulerProvider);
  }

  public static DoNotDisturbNotificationScheduler provideDoNotDisturbNotificationScheduler(
      UnauthenticatedModule instance, DefaultDoNotDisturbNotificationScheduler scheduler) {
    // A null value from the module method is turned into a NullPointerException by
    // checkNotNullFromProvides.
    return Preconditions.checkNotNullFromProvides(instance.provideDoNotDisturbNotificationScheduler(scheduler));
  }
}

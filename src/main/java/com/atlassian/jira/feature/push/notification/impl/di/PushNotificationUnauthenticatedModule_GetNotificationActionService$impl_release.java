/*
 * Registers an AndroidInjector factory for NotificationActionService, keyed by the service's class
 * in the map that dagger.android dispatches on, and ties the service to its own subcomponent.
 */
package com.atlassian.jira.feature.push.notification.impl.di;

import com.atlassian.android.jira.core.peripheral.push.common.NotificationActionService;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(
    subcomponents = PushNotificationUnauthenticatedModule_GetNotificationActionService$impl_release.NotificationActionServiceSubcomponent.class
)
public abstract class PushNotificationUnauthenticatedModule_GetNotificationActionService$impl_release {
  private PushNotificationUnauthenticatedModule_GetNotificationActionService$impl_release() {
  }

  @Binds
  @IntoMap
  @ClassKey(com.atlassian.android.jira.core.peripheral.push.common.NotificationActionService.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      NotificationActionServiceSubcomponent.Factory builder);

  public interface NotificationActionServiceSubcomponent extends AndroidInjector<NotificationActionService> {
    interface Factory extends AndroidInjector.Factory<NotificationActionService> {
    }
  }
}

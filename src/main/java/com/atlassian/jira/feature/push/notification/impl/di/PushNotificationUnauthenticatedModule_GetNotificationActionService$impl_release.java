package com.atlassian.jira.feature.push.notification.impl.di;

import com.atlassian.android.jira.core.peripheral.push.common.NotificationActionService;

import dagger.android.AndroidInjector;

public abstract class PushNotificationUnauthenticatedModule_GetNotificationActionService$impl_release {
  private PushNotificationUnauthenticatedModule_GetNotificationActionService$impl_release() {
  }

  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      NotificationActionServiceSubcomponent.Factory builder);

  public interface NotificationActionServiceSubcomponent extends AndroidInjector<NotificationActionService> {
    interface Factory extends AndroidInjector.Factory<NotificationActionService> {
    }
  }
}

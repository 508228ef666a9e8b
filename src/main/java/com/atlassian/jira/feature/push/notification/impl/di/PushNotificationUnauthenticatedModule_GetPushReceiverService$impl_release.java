package com.atlassian.jira.feature.push.notification.impl.di;

import com.atlassian.android.jira.core.peripheral.push.PushReceiverService;

import dagger.android.AndroidInjector;

public abstract class PushNotificationUnauthenticatedModule_GetPushReceiverService$impl_release {
  private PushNotificationUnauthenticatedModule_GetPushReceiverService$impl_release() {
  }

  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      PushReceiverServiceSubcomponent.Factory builder);

  public interface PushReceiverServiceSubcomponent extends AndroidInjector<PushReceiverService> {
    interface Factory extends AndroidInjector.Factory<PushReceiverService> {
    }
  }
}

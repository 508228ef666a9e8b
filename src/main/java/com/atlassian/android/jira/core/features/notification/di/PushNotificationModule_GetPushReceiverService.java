/*
 * Holds an abstract method that returns an AndroidInjector.Factory built from the nested
 * PushReceiverServiceSubcomponent.Factory. Both nested interfaces are typed to Object. The private
 * constructor prevents instances.
 */
package com.atlassian.android.jira.core.features.notification.di;

import dagger.android.AndroidInjector;

public abstract class PushNotificationModule_GetPushReceiverService {
  private PushNotificationModule_GetPushReceiverService() {
  }

  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      PushReceiverServiceSubcomponent.Factory builder);

  public interface PushReceiverServiceSubcomponent extends AndroidInjector<Object> {
    interface Factory extends AndroidInjector.Factory<Object> {
    }
  }
}

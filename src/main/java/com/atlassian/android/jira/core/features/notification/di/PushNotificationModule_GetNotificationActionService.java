/*
 * Declares an abstract method that returns an AndroidInjector.Factory, taking the nested
 * subcomponent's Factory as its argument. The subcomponent and its Factory extend AndroidInjector
 * for Object. The private constructor keeps the class from being instantiated.
 */
package com.atlassian.android.jira.core.features.notification.di;

import dagger.android.AndroidInjector;

public abstract class PushNotificationModule_GetNotificationActionService {
  private PushNotificationModule_GetNotificationActionService() {
  }

  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      NotificationActionServiceSubcomponent.Factory builder);

  public interface NotificationActionServiceSubcomponent extends AndroidInjector<Object> {
    interface Factory extends AndroidInjector.Factory<Object> {
    }
  }
}

package com.atlassian.android.jira.core.features.notification.di;

import dagger.android.AndroidInjector;

public abstract class NotificationTabModule_GetNotificationTabFragment {
  /**
   * The class only carries the abstract binding below and is never instantiated.
   */
  private NotificationTabModule_GetNotificationTabFragment() {
  }

  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      NotificationTabFragmentSubcomponent.Factory builder);

  public interface NotificationTabFragmentSubcomponent extends AndroidInjector<Object> {
    interface Factory extends AndroidInjector.Factory<Object> {
    }
  }
}

package com.atlassian.android.jira.core.features.notification.di;

import dagger.android.AndroidInjector;

public abstract class NotificationTabChildFragmentModule_GetNotificationListFragment {
  /**
   * A private constructor with only an abstract binding means this class is never instantiated.
   */
  private NotificationTabChildFragmentModule_GetNotificationListFragment() {
  }

  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      NotificationListFragmentSubcomponent.Factory builder);

  public interface NotificationListFragmentSubcomponent extends AndroidInjector<Object> {
    interface Factory extends AndroidInjector.Factory<Object> {
    }
  }
}

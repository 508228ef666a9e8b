/*
 * Registers an AndroidInjector factory for NotificationListFragment in Dagger's class-keyed
 * multibinding map, so dagger.android can look up how to inject that fragment by its class. The
 * subcomponent declared here installs NotificationFragmentModule, whose companion provides the
 * fragment's ViewModelProvider and AnalyticStackTrace.
 */
package com.atlassian.android.jira.core.features.notification.di;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(
    subcomponents = NotificationTabChildFragmentModule_GetNotificationListFragment.NotificationListFragmentSubcomponent.class
)
public abstract class NotificationTabChildFragmentModule_GetNotificationListFragment {
  private NotificationTabChildFragmentModule_GetNotificationListFragment() {
  }

  /**
   * Maps the fragment's class to the subcomponent's Factory. A second binding under the same class
   * key in one component would be rejected by Dagger as a duplicate map key.
   */
  @Binds
  @IntoMap
  @ClassKey(com.atlassian.android.jira.core.features.notification.v3.presentation.NotificationListFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      NotificationListFragmentSubcomponent.Factory builder);

  @Subcomponent(modules = NotificationFragmentModule.class)
  public interface NotificationListFragmentSubcomponent extends AndroidInjector<com.atlassian.android.jira.core.features.notification.v3.presentation.NotificationListFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<com.atlassian.android.jira.core.features.notification.v3.presentation.NotificationListFragment> {
    }
  }
}

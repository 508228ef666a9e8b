/*
 * Registers an AndroidInjector factory for NotificationTabFragment under its class key in Dagger's
 * injector map. The subcomponent it declares installs NotificationTabChildFragmentModule, so
 * bindings for the tab's child fragments belong to a graph beneath this fragment's own.
 * NotificationListFragment uses the same class-key pattern.
 */
package com.atlassian.android.jira.core.features.notification.di;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(
    subcomponents = NotificationTabModule_GetNotificationTabFragment.NotificationTabFragmentSubcomponent.class
)
public abstract class NotificationTabModule_GetNotificationTabFragment {
  /**
   * The private constructor blocks instances. Dagger uses only the annotated abstract members.
   */
  private NotificationTabModule_GetNotificationTabFragment() {
  }

  @Binds
  @IntoMap
  @ClassKey(com.atlassian.android.jira.core.features.notification.v3.presentation.NotificationTabFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      NotificationTabFragmentSubcomponent.Factory builder);

  /**
   * The child module is written with its full package path although it sits in this same package.
   * Both forms name the same class.
   */
  @Subcomponent(
      modules = com.atlassian.android.jira.core.features.notification.di.NotificationTabChildFragmentModule.class
  )
  public interface NotificationTabFragmentSubcomponent extends AndroidInjector<com.atlassian.android.jira.core.features.notification.v3.presentation.NotificationTabFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<com.atlassian.android.jira.core.features.notification.v3.presentation.NotificationTabFragment> {
    }
  }
}

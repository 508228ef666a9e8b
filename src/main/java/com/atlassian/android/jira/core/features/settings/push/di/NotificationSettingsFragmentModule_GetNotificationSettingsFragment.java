/*
 * Registers the Dagger Android injector for NotificationSettingsFragment. The module binds the
 * factory of the declared subcomponent into the map of injector factories under that fragment's
 * class key. The subcomponent then injects the fragment's members when the fragment requests
 * injection.
 */
package com.atlassian.android.jira.core.features.settings.push.di;

import com.atlassian.android.jira.core.features.settings.push.presentation.NotificationSettingsFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(
    subcomponents = NotificationSettingsFragmentModule_GetNotificationSettingsFragment.NotificationSettingsFragmentSubcomponent.class
)
public abstract class NotificationSettingsFragmentModule_GetNotificationSettingsFragment {
  private NotificationSettingsFragmentModule_GetNotificationSettingsFragment() {
  }

  /**
   * The key must be exactly NotificationSettingsFragment. With any other key, a lookup by that
   * fragment's class would find no injector factory.
   */
  @Binds
  @IntoMap
  @ClassKey(NotificationSettingsFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      NotificationSettingsFragmentSubcomponent.Factory builder);

  @Subcomponent
  public interface NotificationSettingsFragmentSubcomponent extends AndroidInjector<NotificationSettingsFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<NotificationSettingsFragment> {
    }
  }
}

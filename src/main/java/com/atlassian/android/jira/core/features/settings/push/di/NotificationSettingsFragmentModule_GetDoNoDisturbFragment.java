/*
 * Registers the Dagger Android injector for DoNotDisturbFragment. The module declares a
 * subcomponent and binds its factory into the map of injector factories under the fragment's class
 * key. Looking up that class then yields the factory that builds the subcomponent that injects the
 * fragment.
 */
package com.atlassian.android.jira.core.features.settings.push.di;

import com.atlassian.android.jira.core.features.settings.push.presentation.DoNotDisturbFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(
    subcomponents = NotificationSettingsFragmentModule_GetDoNoDisturbFragment.DoNotDisturbFragmentSubcomponent.class
)
public abstract class NotificationSettingsFragmentModule_GetDoNoDisturbFragment {
  /**
   * The constructor is private because the module only carries abstract binding declarations and
   * is never instantiated.
   */
  private NotificationSettingsFragmentModule_GetDoNoDisturbFragment() {
  }

  @Binds
  @IntoMap
  @ClassKey(DoNotDisturbFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      DoNotDisturbFragmentSubcomponent.Factory builder);

  @Subcomponent
  public interface DoNotDisturbFragmentSubcomponent extends AndroidInjector<DoNotDisturbFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<DoNotDisturbFragment> {
    }
  }
}

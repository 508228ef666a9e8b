/*
 * Wires DebugActivity into class-keyed Android injection: the @Binds entry maps
 * DebugActivity.class to the factory of DebugActivitySubcomponent, which the injector looks up by
 * the activity's class.
 */
package com.atlassian.android.jira.core.features.settings.general.di;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(
    subcomponents = SettingsActivityModule_GetDebugActivity.DebugActivitySubcomponent.class
)
public abstract class SettingsActivityModule_GetDebugActivity {
  private SettingsActivityModule_GetDebugActivity() {}

  @Binds
  @IntoMap
  @ClassKey(com.atlassian.android.jira.core.features.settings.debug.DebugActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      DebugActivitySubcomponent.Factory builder);

  /**
   * No modules are listed, so the activity can receive only bindings visible from the parent
   * component.
   */
  @Subcomponent
  public interface DebugActivitySubcomponent extends AndroidInjector<com.atlassian.android.jira.core.features.settings.debug.DebugActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<com.atlassian.android.jira.core.features.settings.debug.DebugActivity> {
    }
  }
}

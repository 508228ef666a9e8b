/*
 * Makes DebugFeatureFlagsActivity injectable through a class-keyed map of injector factories. The
 * map entry keyed by the activity class resolves to this subcomponent's factory, which creates a
 * subcomponent to inject one activity instance.
 */
package com.atlassian.android.jira.core.features.settings.general.di;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(
    subcomponents = SettingsActivityModule_GetDebugFeatureFlagsActivity.DebugFeatureFlagsActivitySubcomponent.class
)
public abstract class SettingsActivityModule_GetDebugFeatureFlagsActivity {
  private SettingsActivityModule_GetDebugFeatureFlagsActivity() {}

  @Binds
  @IntoMap
  @ClassKey(com.atlassian.android.jira.core.features.settings.debug.featureflags.DebugFeatureFlagsActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      DebugFeatureFlagsActivitySubcomponent.Factory builder);

  @Subcomponent
  public interface DebugFeatureFlagsActivitySubcomponent extends AndroidInjector<com.atlassian.android.jira.core.features.settings.debug.featureflags.DebugFeatureFlagsActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<com.atlassian.android.jira.core.features.settings.debug.featureflags.DebugFeatureFlagsActivity> {
    }
  }
}

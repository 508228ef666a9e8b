/*
 * Registers SettingsFragmentSubcomponent so that SettingsFragment can be injected by class lookup.
 * The subcomponent installs SettingsModule, whose bindings are available only while injecting this
 * fragment, on top of the bindings inherited from the enclosing component.
 */
package com.atlassian.android.jira.core.features.settings.general.di;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(
    subcomponents = SettingsActivityModule_GetSettingsFragment.SettingsFragmentSubcomponent.class
)
public abstract class SettingsActivityModule_GetSettingsFragment {
  private SettingsActivityModule_GetSettingsFragment() {}

  @Binds
  @IntoMap
  @ClassKey(com.atlassian.android.jira.core.features.settings.general.presentation.SettingsFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      SettingsFragmentSubcomponent.Factory builder);

  @Subcomponent(modules = com.atlassian.android.jira.core.features.settings.general.di.SettingsModule.class)
  public interface SettingsFragmentSubcomponent extends AndroidInjector<com.atlassian.android.jira.core.features.settings.general.presentation.SettingsFragment> {
    /**
     * Declares no methods of its own; the inherited create(fragment) takes the fragment instance
     * that the subcomponent will inject.
     */
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<com.atlassian.android.jira.core.features.settings.general.presentation.SettingsFragment> {
    }
  }
}

/*
 * Registers the injector for SettingsTabFragment through dagger.android's class-keyed map of
 * subcomponent factories. The subcomponent installs no modules of its own, so every dependency the
 * fragment needs must come from the parent component.
 */
package com.atlassian.android.jira.core.features.project.di;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(
    subcomponents = ProjectSettingsModule_GetSettingsTabFragment.SettingsTabFragmentSubcomponent.class
)
public abstract class ProjectSettingsModule_GetSettingsTabFragment {
  /**
   * Private, since the class only holds declarations.
   */
  private ProjectSettingsModule_GetSettingsTabFragment() {
  }

  @Binds
  @IntoMap
  @ClassKey(com.atlassian.android.jira.core.features.pvs.ui.SettingsTabFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      SettingsTabFragmentSubcomponent.Factory builder);

  /**
   * With no modules listed, a dependency the parent does not provide fails when the component is
   * built.
   */
  @Subcomponent
  public interface SettingsTabFragmentSubcomponent extends AndroidInjector<com.atlassian.android.jira.core.features.pvs.ui.SettingsTabFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<com.atlassian.android.jira.core.features.pvs.ui.SettingsTabFragment> {
    }
  }
}

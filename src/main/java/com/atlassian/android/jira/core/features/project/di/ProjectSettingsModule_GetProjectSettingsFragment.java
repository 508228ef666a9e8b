/*
 * Connects ProjectSettingsFragment to dagger.android injection. The @Binds @IntoMap method puts
 * this subcomponent's factory into the injector map under the fragment's class. A
 * DispatchingAndroidInjector asked for that fragment builds the subcomponent from
 * ProjectSettingsUiModule and injects the fragment.
 */
package com.atlassian.android.jira.core.features.project.di;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(
    subcomponents = ProjectSettingsModule_GetProjectSettingsFragment.ProjectSettingsFragmentSubcomponent.class
)
public abstract class ProjectSettingsModule_GetProjectSettingsFragment {
  /**
   * Private, because the class is only read as a set of binding declarations and is never
   * constructed.
   */
  private ProjectSettingsModule_GetProjectSettingsFragment() {
  }

  /**
   * The map key and the type the subcomponent injects must name the same fragment class, or the
   * lookup would return an injector for the wrong type.
   */
  @Binds
  @IntoMap
  @ClassKey(com.atlassian.android.jira.core.features.project.presentation.edit.ProjectSettingsFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      ProjectSettingsFragmentSubcomponent.Factory builder);

  /**
   * ProjectSettingsUiModule is available only inside this subcomponent, so its bindings can rely
   * on the fragment instance being injected.
   */
  @Subcomponent(modules = com.atlassian.android.jira.core.features.project.di.ProjectSettingsUiModule.class)
  public interface ProjectSettingsFragmentSubcomponent extends AndroidInjector<com.atlassian.android.jira.core.features.project.presentation.edit.ProjectSettingsFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<com.atlassian.android.jira.core.features.project.presentation.edit.ProjectSettingsFragment> {
    }
  }
}

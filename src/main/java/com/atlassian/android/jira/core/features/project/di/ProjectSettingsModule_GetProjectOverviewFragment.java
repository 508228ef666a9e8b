/*
 * Registers a subcomponent that dagger.android uses to inject a ProjectOverviewFragment. Its
 * factory is bound into the injector map under that fragment class. The subcomponent installs
 * ProjectOverviewTabletUiModule, so the fragment gets its dependencies from that module and from
 * the parent component.
 */
package com.atlassian.android.jira.core.features.project.di;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(
    subcomponents = ProjectSettingsModule_GetProjectOverviewFragment.ProjectOverviewFragmentSubcomponent.class
)
public abstract class ProjectSettingsModule_GetProjectOverviewFragment {
  /**
   * Instances cannot be made because the class exists only to carry binding declarations.
   */
  private ProjectSettingsModule_GetProjectOverviewFragment() {
  }

  /**
   * A second binding under the same class key in the same map would be a duplicate-key error in
   * Dagger.
   */
  @Binds
  @IntoMap
  @ClassKey(com.atlassian.android.jira.core.features.pvs.ui.ProjectOverviewFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      ProjectOverviewFragmentSubcomponent.Factory builder);

  /**
   * This module is named without its package because it lives in the same package as this class.
   */
  @Subcomponent(modules = ProjectOverviewTabletUiModule.class)
  public interface ProjectOverviewFragmentSubcomponent extends AndroidInjector<com.atlassian.android.jira.core.features.pvs.ui.ProjectOverviewFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<com.atlassian.android.jira.core.features.pvs.ui.ProjectOverviewFragment> {
    }
  }
}

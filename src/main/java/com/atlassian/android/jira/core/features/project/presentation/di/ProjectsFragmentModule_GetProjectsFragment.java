/*
 * Declares a Dagger module that registers a subcomponent for injecting ProjectsFragment. The
 * binding puts the subcomponent's factory into a map keyed by ProjectsFragment.class, where
 * dagger.android looks it up when that fragment is injected. The subcomponent installs
 * ProjectsModule for the fragment's dependencies.
 */
package com.atlassian.android.jira.core.features.project.presentation.di;

import com.atlassian.android.jira.core.features.project.presentation.ProjectsFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = ProjectsFragmentModule_GetProjectsFragment.ProjectsFragmentSubcomponent.class)
public abstract class ProjectsFragmentModule_GetProjectsFragment {
  /**
   * The module is abstract and holds only binding declarations, so the private constructor keeps
   * it from being instantiated.
   */
  private ProjectsFragmentModule_GetProjectsFragment() {
  }

  @Binds
  @IntoMap
  @ClassKey(ProjectsFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      ProjectsFragmentSubcomponent.Factory builder);

  @Subcomponent(modules = ProjectsModule.class)
  public interface ProjectsFragmentSubcomponent extends AndroidInjector<ProjectsFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<ProjectsFragment> {
    }
  }
}

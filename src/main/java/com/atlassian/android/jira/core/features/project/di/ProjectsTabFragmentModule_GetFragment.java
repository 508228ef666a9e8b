/*
 * Registers a dagger.android injector for ProjectsTabFragment. Its subcomponent uses the
 * ProjectsTabFragmentDeps module, and its factory is placed in the injector map under the
 * ProjectsTabFragment class.
 */
package com.atlassian.android.jira.core.features.project.di;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(
    subcomponents = ProjectsTabFragmentModule_GetFragment.ProjectsTabFragmentSubcomponent.class
)
public abstract class ProjectsTabFragmentModule_GetFragment {
  private ProjectsTabFragmentModule_GetFragment() {
  }

  /**
   * The key is ProjectsTabFragment.class, so only that exact fragment type is injected through
   * this subcomponent.
   */
  @Binds
  @IntoMap
  @ClassKey(com.atlassian.jira.feature.project.impl.presentation.ProjectsTabFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      ProjectsTabFragmentModule_GetFragment.ProjectsTabFragmentSubcomponent.Factory builder);

  /**
   * Bindings declared in ProjectsTabFragmentDeps are visible only inside this subcomponent, not to
   * sibling fragment injectors.
   */
  @Subcomponent(modules = ProjectsTabFragmentModule.Companion.ProjectsTabFragmentDeps.class)
  public interface ProjectsTabFragmentSubcomponent extends AndroidInjector<com.atlassian.jira.feature.project.impl.presentation.ProjectsTabFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<com.atlassian.jira.feature.project.impl.presentation.ProjectsTabFragment> {
    }
  }
}

/*
 * Registers another FilterIssuesFragment injector backed by FilterIssuesModule, and adds its
 * factory to the injector map under FilterIssuesFragment.class. It mirrors
 * GlobalSearchModule_GetFilterIssuesFragment but is a separate module with its own subcomponent
 * type.
 */
package com.atlassian.android.jira.core.features.project.di;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(
    subcomponents = ProjectsTabFragmentModule_Companion_HomeTabFragmentDeps_GetFilterIssuesFragment.FilterIssuesFragmentSubcomponent.class
)
public abstract class ProjectsTabFragmentModule_Companion_HomeTabFragmentDeps_GetFilterIssuesFragment {
  private ProjectsTabFragmentModule_Companion_HomeTabFragmentDeps_GetFilterIssuesFragment() {
  }

  /**
   * Uses the same FilterIssuesFragment.class key as GlobalSearchModule_GetFilterIssuesFragment.
   * Dagger rejects duplicate map keys within one component, so the two modules must not be
   * installed into the same component.
   */
  @Binds
  @IntoMap
  @ClassKey(com.atlassian.android.jira.core.features.filter.issues.FilterIssuesFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      ProjectsTabFragmentModule_Companion_HomeTabFragmentDeps_GetFilterIssuesFragment.FilterIssuesFragmentSubcomponent.Factory builder);

  /**
   * The nested subcomponent type is distinct from the one in
   * GlobalSearchModule_GetFilterIssuesFragment, even though both inject the same fragment with the
   * same module.
   */
  @Subcomponent(modules = com.atlassian.android.jira.core.features.filter.issues.FilterIssuesModule.class)
  public interface FilterIssuesFragmentSubcomponent extends AndroidInjector<com.atlassian.android.jira.core.features.filter.issues.FilterIssuesFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<com.atlassian.android.jira.core.features.filter.issues.FilterIssuesFragment> {
    }
  }
}

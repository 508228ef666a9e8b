/*
 * Registers a dagger.android injector for GlobalSearchNavHostFragment backed by
 * GlobalSearchModule. AndroidInjector.Factory binds the fragment being injected into the
 * subcomponent. This is where the GlobalSearchNavHostFragment that the GlobalSearchModule provider
 * methods take as input comes from.
 */
package com.atlassian.android.jira.core.features.project.di;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(
    subcomponents = ProjectsTabFragmentModule_GetGlobalSearchNavHostFragment.GlobalSearchNavHostFragmentSubcomponent.class
)
public abstract class ProjectsTabFragmentModule_GetGlobalSearchNavHostFragment {
  private ProjectsTabFragmentModule_GetGlobalSearchNavHostFragment() {
  }

  /**
   * Keyed by GlobalSearchNavHostFragment.class, so injecting that fragment creates this
   * subcomponent with the fragment itself as a bound instance.
   */
  @Binds
  @IntoMap
  @ClassKey(com.atlassian.android.jira.core.features.globalsearch.GlobalSearchNavHostFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      ProjectsTabFragmentModule_GetGlobalSearchNavHostFragment.GlobalSearchNavHostFragmentSubcomponent.Factory builder);

  /**
   * Installing GlobalSearchModule here makes its providers, such as the navigation managers and
   * view models built from the fragment, available only within this fragment's subcomponent.
   */
  @Subcomponent(modules = com.atlassian.android.jira.core.features.project.di.GlobalSearchModule.class)
  public interface GlobalSearchNavHostFragmentSubcomponent extends AndroidInjector<com.atlassian.android.jira.core.features.globalsearch.GlobalSearchNavHostFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<com.atlassian.android.jira.core.features.globalsearch.GlobalSearchNavHostFragment> {
    }
  }
}

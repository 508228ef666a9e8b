/*
 * Registers a dagger.android injector for HomeTabFragment. Its factory goes into the injector map
 * under HomeTabFragment.class. The subcomponent combines two modules, HomeTabFragmentDeps and
 * HomeNavigationModule.
 */
package com.atlassian.android.jira.core.features.project.di;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(
    subcomponents = ProjectsTabFragmentModule_GetHomeTabFragment.HomeTabFragmentSubcomponent.class
)
public abstract class ProjectsTabFragmentModule_GetHomeTabFragment {
  private ProjectsTabFragmentModule_GetHomeTabFragment() {
  }

  /**
   * The map value is the subcomponent factory, looked up by the HomeTabFragment class at injection
   * time.
   */
  @Binds
  @IntoMap
  @ClassKey(com.atlassian.android.jira.core.features.home.HomeTabFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      ProjectsTabFragmentModule_GetHomeTabFragment.HomeTabFragmentSubcomponent.Factory builder);

  /**
   * Both modules share one subcomponent, so a type bound in both of them would be a duplicate
   * binding that Dagger refuses.
   */
  @Subcomponent(modules = {ProjectsTabFragmentModule.Companion.HomeTabFragmentDeps.class, com.atlassian.android.jira.core.features.home.HomeNavigationModule.class})
  public interface HomeTabFragmentSubcomponent extends AndroidInjector<com.atlassian.android.jira.core.features.home.HomeTabFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<com.atlassian.android.jira.core.features.home.HomeTabFragment> {
    }
  }
}

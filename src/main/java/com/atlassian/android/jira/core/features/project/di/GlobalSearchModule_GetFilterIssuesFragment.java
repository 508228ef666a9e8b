/*
 * Registers a dagger.android injector for FilterIssuesFragment whose bindings come from
 * FilterIssuesModule. The @Binds @IntoMap @ClassKey method puts the subcomponent's factory into
 * the map of injector factories keyed by FilterIssuesFragment.class. Android injection uses that
 * key to find the factory when the fragment is injected.
 */
package com.atlassian.android.jira.core.features.project.di;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(
    subcomponents = GlobalSearchModule_GetFilterIssuesFragment.FilterIssuesFragmentSubcomponent.class
)
public abstract class GlobalSearchModule_GetFilterIssuesFragment {
  /**
   * The private constructor keeps this module holder from being instantiated. Dagger only reads
   * its annotations.
   */
  private GlobalSearchModule_GetFilterIssuesFragment() {
  }

  /**
   * The class key must be exactly the fragment type being injected, or the map lookup for that
   * fragment finds no factory.
   */
  @Binds
  @IntoMap
  @ClassKey(com.atlassian.android.jira.core.features.filter.issues.FilterIssuesFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      GlobalSearchModule_GetFilterIssuesFragment.FilterIssuesFragmentSubcomponent.Factory builder);

  /**
   * The subcomponent adds FilterIssuesModule on top of what it inherits from the component that
   * installs this module.
   */
  @Subcomponent(modules = com.atlassian.android.jira.core.features.filter.issues.FilterIssuesModule.class)
  public interface FilterIssuesFragmentSubcomponent extends AndroidInjector<com.atlassian.android.jira.core.features.filter.issues.FilterIssuesFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<com.atlassian.android.jira.core.features.filter.issues.FilterIssuesFragment> {
    }
  }
}

/*
 * Registers FilterIssuesFragment with Dagger's Android injection map. The module declares a
 * subcomponent for that fragment and binds the subcomponent's factory into a map keyed by the
 * fragment class. When the fragment is injected, the dispatching injector looks up that class key,
 * uses the factory to build a subcomponent with FilterIssuesModule installed, and injects the
 * fragment.
 */
package com.atlassian.android.jira.core.features.dashboards.presentation;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(
    subcomponents = ChildFragmentsModule_GetFilterIssuesFragment.FilterIssuesFragmentSubcomponent.class
)
public abstract class ChildFragmentsModule_GetFilterIssuesFragment {
  private ChildFragmentsModule_GetFilterIssuesFragment() {
  }

  /**
   * The ClassKey must name the exact fragment class, because the dispatching injector looks the
   * factory up by the runtime class of the object it injects.
   */
  @Binds
  @IntoMap
  @ClassKey(com.atlassian.android.jira.core.features.filter.issues.FilterIssuesFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      FilterIssuesFragmentSubcomponent.Factory builder);

  @Subcomponent(modules = com.atlassian.android.jira.core.features.filter.issues.FilterIssuesModule.class)
  public interface FilterIssuesFragmentSubcomponent extends AndroidInjector<com.atlassian.android.jira.core.features.filter.issues.FilterIssuesFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<com.atlassian.android.jira.core.features.filter.issues.FilterIssuesFragment> {
    }
  }
}

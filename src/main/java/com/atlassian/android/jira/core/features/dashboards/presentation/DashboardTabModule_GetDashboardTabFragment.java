/*
 * Declares a Dagger subcomponent for DashboardsTabFragment and binds its factory into the Android
 * injector map under that fragment class. Injecting the fragment then builds the subcomponent with
 * ChildFragmentsModule installed.
 */
package com.atlassian.android.jira.core.features.dashboards.presentation;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(
    subcomponents = DashboardTabModule_GetDashboardTabFragment.DashboardsTabFragmentSubcomponent.class
)
public abstract class DashboardTabModule_GetDashboardTabFragment {
  private DashboardTabModule_GetDashboardTabFragment() {
  }

  @Binds
  @IntoMap
  @ClassKey(com.atlassian.android.jira.core.features.dashboards.presentation.DashboardsTabFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      DashboardsTabFragmentSubcomponent.Factory builder);

  /**
   * Each injection of a DashboardsTabFragment builds its own subcomponent from
   * ChildFragmentsModule, so the bindings that module declares are resolved for each fragment
   * instance separately.
   */
  @Subcomponent(modules = com.atlassian.android.jira.core.features.dashboards.presentation.ChildFragmentsModule.class)
  public interface DashboardsTabFragmentSubcomponent extends AndroidInjector<com.atlassian.android.jira.core.features.dashboards.presentation.DashboardsTabFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<com.atlassian.android.jira.core.features.dashboards.presentation.DashboardsTabFragment> {
    }
  }
}

/*
 * Declares a Dagger subcomponent for DashboardsNavFragment and binds its factory into the Android
 * injector map under that fragment class. When the fragment is injected, the dispatching injector
 * creates this subcomponent and seeds it with the fragment instance.
 */
package com.atlassian.android.jira.core.features.dashboards.presentation;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(
    subcomponents = DashboardTabModule_GetDashboardsNavFragment.DashboardsNavFragmentSubcomponent.class
)
public abstract class DashboardTabModule_GetDashboardsNavFragment {
  private DashboardTabModule_GetDashboardsNavFragment() {
  }

  @Binds
  @IntoMap
  @ClassKey(com.atlassian.android.jira.core.features.dashboards.presentation.DashboardsNavFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      DashboardsNavFragmentSubcomponent.Factory builder);

  /**
   * Because the AndroidInjector factory binds the fragment being injected, installing
   * DashboardNavFragmentFactoryModule here lets that module's FragmentFactory provision receive
   * the DashboardsNavFragment instance.
   */
  @Subcomponent(modules = com.atlassian.android.jira.core.features.dashboards.presentation.DashboardNavFragmentFactoryModule.class)
  public interface DashboardsNavFragmentSubcomponent extends AndroidInjector<com.atlassian.android.jira.core.features.dashboards.presentation.DashboardsNavFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<com.atlassian.android.jira.core.features.dashboards.presentation.DashboardsNavFragment> {
    }
  }
}

package com.atlassian.android.jira.core.features.dashboards.presentation;

import dagger.android.AndroidInjector;

public abstract class DashboardTabModule_GetDashboardTabFragment {
  private DashboardTabModule_GetDashboardTabFragment() {
  }

  /**
   * Binds the DashboardsTab fragment's subcomponent factory as an AndroidInjector.Factory. The
   * wildcard leaves the target type unchecked.
   */
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      DashboardsTabFragmentSubcomponent.Factory builder);

  public interface DashboardsTabFragmentSubcomponent extends AndroidInjector {
    @Override
    void inject(Object instance);

    interface Factory extends AndroidInjector.Factory {
      @Override
      AndroidInjector create(Object instance);
    }
  }
}

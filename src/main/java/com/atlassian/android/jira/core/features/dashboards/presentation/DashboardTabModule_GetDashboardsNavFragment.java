package com.atlassian.android.jira.core.features.dashboards.presentation;

import dagger.android.AndroidInjector;

public abstract class DashboardTabModule_GetDashboardsNavFragment {
  private DashboardTabModule_GetDashboardsNavFragment() {
  }

  /**
   * Binds the DashboardsNav fragment's subcomponent factory as an AndroidInjector.Factory. This
   * holder is never instantiated.
   */
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      DashboardsNavFragmentSubcomponent.Factory builder);

  public interface DashboardsNavFragmentSubcomponent extends AndroidInjector {
    @Override
    void inject(Object instance);

    interface Factory extends AndroidInjector.Factory {
      @Override
      AndroidInjector create(Object instance);
    }
  }
}

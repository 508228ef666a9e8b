package com.atlassian.android.jira.core.features.appupdate.di;

import com.atlassian.android.jira.core.features.appupdate.ui.AppUpdateFragment;

import dagger.android.AndroidInjector;

/**
 * Holds the subcomponent binding that lets AppUpdateFragment be injected through AndroidInjector.
 * The private constructor blocks instantiation.
 */
public abstract class AppUpdateUiModule_GetAppUpdateFragment {
  private AppUpdateUiModule_GetAppUpdateFragment() {
  }

  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      AppUpdateFragmentSubcomponent.Factory builder);

  public interface AppUpdateFragmentSubcomponent extends AndroidInjector<AppUpdateFragment> {
    interface Factory extends AndroidInjector.Factory<AppUpdateFragment> {
    }
  }
}

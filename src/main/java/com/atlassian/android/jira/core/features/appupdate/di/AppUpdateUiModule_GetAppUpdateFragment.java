/*
 * Declares a Dagger Android module that lets AppUpdateFragment be injected through
 * AndroidInjector. It registers a subcomponent for the fragment and binds that subcomponent's
 * factory into a map keyed by the fragment class, where a DispatchingAndroidInjector looks it up.
 */
package com.atlassian.android.jira.core.features.appupdate.di;

import com.atlassian.android.jira.core.features.appupdate.ui.AppUpdateFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(
    subcomponents = AppUpdateUiModule_GetAppUpdateFragment.AppUpdateFragmentSubcomponent.class
)
public abstract class AppUpdateUiModule_GetAppUpdateFragment {
  /**
   * The private constructor keeps this abstract module from being instantiated.
   */
  private AppUpdateUiModule_GetAppUpdateFragment() {
  }

  @Binds
  @IntoMap
  @ClassKey(com.atlassian.android.jira.core.features.appupdate.ui.AppUpdateFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      AppUpdateFragmentSubcomponent.Factory builder);

  /**
   * The subcomponent holds the fragment's own bindings; its Factory creates it for a given
   * AppUpdateFragment.
   */
  @Subcomponent
  public interface AppUpdateFragmentSubcomponent extends AndroidInjector<AppUpdateFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<AppUpdateFragment> {
    }
  }
}

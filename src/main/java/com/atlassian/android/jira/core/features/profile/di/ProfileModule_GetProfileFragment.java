/*
 * Registers the ProfileFragment subcomponent with dagger.android. The nested subcomponent's
 * factory is bound into a map keyed by the ProfileFragment class, so a fragment of that class can
 * be injected through a subcomponent that installs ProfileFragmentModule.
 */
package com.atlassian.android.jira.core.features.profile.di;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(
    subcomponents = ProfileModule_GetProfileFragment.ProfileFragmentSubcomponent.class
)
public abstract class ProfileModule_GetProfileFragment {
  private ProfileModule_GetProfileFragment() {
  }

  /**
   * The ClassKey must be the type the subcomponent injects, and a second entry under the same key
   * in the same map makes Dagger reject the graph.
   */
  @Binds
  @IntoMap
  @ClassKey(com.atlassian.android.jira.core.features.profile.ProfileFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      ProfileFragmentSubcomponent.Factory builder);

  /**
   * This subcomponent installs ProfileFragmentModule, so its ViewModelProvider binding is visible
   * when ProfileFragment is injected.
   */
  @Subcomponent(
      modules = com.atlassian.android.jira.core.features.profile.di.ProfileFragmentModule.class
  )
  public interface ProfileFragmentSubcomponent extends AndroidInjector<com.atlassian.android.jira.core.features.profile.ProfileFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<com.atlassian.android.jira.core.features.profile.ProfileFragment> {
    }
  }
}

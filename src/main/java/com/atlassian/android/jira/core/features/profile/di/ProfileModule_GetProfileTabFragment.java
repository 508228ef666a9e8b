/*
 * Registers the ProfileTabFragment subcomponent with dagger.android by binding its factory into
 * the injector map under the ProfileTabFragment class key.
 */
package com.atlassian.android.jira.core.features.profile.di;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(
    subcomponents = ProfileModule_GetProfileTabFragment.ProfileTabFragmentSubcomponent.class
)
public abstract class ProfileModule_GetProfileTabFragment {
  private ProfileModule_GetProfileTabFragment() {
  }

  @Binds
  @IntoMap
  @ClassKey(com.atlassian.android.jira.core.features.profile.ProfileTabFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      ProfileTabFragmentSubcomponent.Factory builder);

  /**
   * No modules are listed here, so everything injected into ProfileTabFragment has to be
   * resolvable from the parent component's bindings.
   */
  @Subcomponent
  public interface ProfileTabFragmentSubcomponent extends AndroidInjector<com.atlassian.android.jira.core.features.profile.ProfileTabFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<com.atlassian.android.jira.core.features.profile.ProfileTabFragment> {
    }
  }
}

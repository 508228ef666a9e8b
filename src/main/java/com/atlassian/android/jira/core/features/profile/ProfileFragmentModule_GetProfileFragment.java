/*
 * Puts the injector factory of a ProfileFragment subcomponent into Dagger's class-keyed map of
 * injector factories, so an Android injector that looks up ProfileFragment's class gets this
 * factory.
 */
package com.atlassian.android.jira.core.features.profile;

import com.atlassian.android.jira.core.features.profile.ProfileFragment;
import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(
    subcomponents = ProfileFragmentModule_GetProfileFragment.ProfileFragmentSubcomponent.class
)
public abstract class ProfileFragmentModule_GetProfileFragment {
  private ProfileFragmentModule_GetProfileFragment() {
  }

  @Binds
  @IntoMap
  @ClassKey(ProfileFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      ProfileFragmentSubcomponent.Factory builder);

  @Subcomponent
  public interface ProfileFragmentSubcomponent extends AndroidInjector<ProfileFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<ProfileFragment> {
    }
  }
}

package com.atlassian.android.jira.core.features.profile.di;

import dagger.android.AndroidInjector;

public abstract class ProfileModule_GetProfileFragment {
  private ProfileModule_GetProfileFragment() {
  }

  /**
   * Abstract binding only: the subcomponent factory is exposed as the AndroidInjector factory for
   * this fragment.
   */
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      ProfileFragmentSubcomponent.Factory builder);

  public interface ProfileFragmentSubcomponent extends AndroidInjector {
    @Override
    void inject(Object instance);

    interface Factory extends AndroidInjector.Factory {
      @Override
      AndroidInjector create(Object instance);
    }
  }
}

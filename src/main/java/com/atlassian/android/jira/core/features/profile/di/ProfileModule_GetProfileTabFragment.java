package com.atlassian.android.jira.core.features.profile.di;

import dagger.android.AndroidInjector;

public abstract class ProfileModule_GetProfileTabFragment {
  private ProfileModule_GetProfileTabFragment() {
  }

  /**
   * Abstract binding only: the subcomponent factory is exposed as the AndroidInjector factory for
   * this tab fragment.
   */
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      ProfileTabFragmentSubcomponent.Factory builder);

  public interface ProfileTabFragmentSubcomponent extends AndroidInjector {
    @Override
    void inject(Object instance);

    interface Factory extends AndroidInjector.Factory {
      @Override
      AndroidInjector create(Object instance);
    }
  }
}

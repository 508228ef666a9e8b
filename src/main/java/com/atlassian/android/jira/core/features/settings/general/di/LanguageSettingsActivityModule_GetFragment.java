package com.atlassian.android.jira.core.features.settings.general.di;

import dagger.android.AndroidInjector;

public abstract class LanguageSettingsActivityModule_GetFragment {
  private LanguageSettingsActivityModule_GetFragment() {}

  /**
   * The private constructor and the abstract method mean this class is never instantiated. It only
   * declares a binding from the subcomponent factory.
   */
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      LanguageSettingsFragmentSubcomponent.Factory builder);

  public interface LanguageSettingsFragmentSubcomponent extends AndroidInjector {
    @Override
    void inject(Object instance);

    interface Factory extends AndroidInjector.Factory {
      @Override
      AndroidInjector create(Object instance);
    }
  }
}

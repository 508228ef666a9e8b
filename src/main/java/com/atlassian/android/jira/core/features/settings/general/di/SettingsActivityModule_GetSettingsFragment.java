package com.atlassian.android.jira.core.features.settings.general.di;

import dagger.android.AndroidInjector;

public abstract class SettingsActivityModule_GetSettingsFragment {
  private SettingsActivityModule_GetSettingsFragment() {}

  /**
   * The class cannot be instantiated. It exists only to declare the binding from the settings
   * fragment subcomponent factory.
   */
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      SettingsFragmentSubcomponent.Factory builder);

  public interface SettingsFragmentSubcomponent extends AndroidInjector {
    @Override
    void inject(Object instance);

    interface Factory extends AndroidInjector.Factory {
      @Override
      AndroidInjector create(Object instance);
    }
  }
}

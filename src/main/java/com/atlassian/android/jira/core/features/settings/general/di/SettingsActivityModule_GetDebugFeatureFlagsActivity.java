package com.atlassian.android.jira.core.features.settings.general.di;

import dagger.android.AndroidInjector;

public abstract class SettingsActivityModule_GetDebugFeatureFlagsActivity {
  private SettingsActivityModule_GetDebugFeatureFlagsActivity() {}

  /**
   * The class cannot be instantiated. It exists only to declare the binding from the feature flags
   * subcomponent factory.
   */
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      DebugFeatureFlagsActivitySubcomponent.Factory builder);

  public interface DebugFeatureFlagsActivitySubcomponent extends AndroidInjector {
    @Override
    void inject(Object instance);

    interface Factory extends AndroidInjector.Factory {
      @Override
      AndroidInjector create(Object instance);
    }
  }
}

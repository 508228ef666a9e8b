package com.atlassian.android.jira.core.features.settings.general.di;

import dagger.android.AndroidInjector;

public abstract class SettingsActivityModule_GetDebugActivity {
  private SettingsActivityModule_GetDebugActivity() {}

  /**
   * The class cannot be instantiated. It exists only to declare the binding from the debug
   * activity subcomponent factory.
   */
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      DebugActivitySubcomponent.Factory builder);

  public interface DebugActivitySubcomponent extends AndroidInjector {
    @Override
    void inject(Object instance);

    interface Factory extends AndroidInjector.Factory {
      @Override
      AndroidInjector create(Object instance);
    }
  }
}

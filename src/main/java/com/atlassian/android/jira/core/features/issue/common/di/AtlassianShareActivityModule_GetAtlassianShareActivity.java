package com.atlassian.android.jira.core.features.issue.common.di;

import dagger.android.AndroidInjector;

/**
 * Maps the share activity subcomponent factory into AndroidInjector lookup; the private
 * constructor keeps it from being instantiated.
 */
public abstract class AtlassianShareActivityModule_GetAtlassianShareActivity {
  private AtlassianShareActivityModule_GetAtlassianShareActivity() {}

  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      AtlassianShareActivitySubcomponent.Factory builder);

  public interface AtlassianShareActivitySubcomponent extends AndroidInjector {
    @Override
    void inject(Object instance);

    interface Factory extends AndroidInjector.Factory {
      @Override
      AndroidInjector create(Object instance);
    }
  }
}

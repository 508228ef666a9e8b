package com.atlassian.android.jira.core.features.project.di;

import dagger.android.AndroidInjector;

/**
 * Only declares a binding. The private constructor stops instantiation and subclassing from
 * outside this class.
 */
public abstract class ProjectSettingsModule_GetSettingsTabFragment {
  private ProjectSettingsModule_GetSettingsTabFragment() {
  }

  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      SettingsTabFragmentSubcomponent.Factory builder);

  public interface SettingsTabFragmentSubcomponent extends AndroidInjector {
    @Override
    void inject(Object instance);

    interface Factory extends AndroidInjector.Factory {
      @Override
      AndroidInjector create(Object instance);
    }
  }
}

package com.atlassian.android.jira.core.features.project.di;

import dagger.android.AndroidInjector;

/**
 * Only declares a binding. The private constructor stops instantiation and subclassing from
 * outside this class.
 */
public abstract class ProjectSettingsModule_GetBoardFeaturesFragment {
  private ProjectSettingsModule_GetBoardFeaturesFragment() {
  }

  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      BoardFeaturesFragmentSubcomponent.Factory builder);

  public interface BoardFeaturesFragmentSubcomponent extends AndroidInjector {
    @Override
    void inject(Object instance);

    interface Factory extends AndroidInjector.Factory {
      @Override
      AndroidInjector create(Object instance);
    }
  }
}

package com.atlassian.android.jira.core.features.board.di;

import dagger.android.AndroidInjector;

/**
 * The private constructor blocks instantiation. The raw AndroidInjector types mean create and
 * inject take any Object, unchecked at compile time.
 */
public abstract class CompleteSprintFragmentModule_GetCompleteSprintFragment {
  private CompleteSprintFragmentModule_GetCompleteSprintFragment() {
  }

  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      CompleteSprintFragmentSubcomponent.Factory builder);

  public interface CompleteSprintFragmentSubcomponent extends AndroidInjector {
    @Override
    void inject(Object instance);

    interface Factory extends AndroidInjector.Factory {
      @Override
      AndroidInjector create(Object instance);
    }
  }
}

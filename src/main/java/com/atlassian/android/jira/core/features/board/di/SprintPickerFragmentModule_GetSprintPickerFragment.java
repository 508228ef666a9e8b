package com.atlassian.android.jira.core.features.board.di;

import dagger.android.AndroidInjector;

/**
 * The private constructor blocks instantiation. The raw AndroidInjector types let create and
 * inject take any Object without compile-time checks.
 */
public abstract class SprintPickerFragmentModule_GetSprintPickerFragment {
  private SprintPickerFragmentModule_GetSprintPickerFragment() {
  }

  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      SprintPickerFragmentSubcomponent.Factory builder);

  public interface SprintPickerFragmentSubcomponent extends AndroidInjector {
    @Override
    void inject(Object instance);

    interface Factory extends AndroidInjector.Factory {
      @Override
      AndroidInjector create(Object instance);
    }
  }
}

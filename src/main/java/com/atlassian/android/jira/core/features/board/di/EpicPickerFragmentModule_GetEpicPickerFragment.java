package com.atlassian.android.jira.core.features.board.di;

import dagger.android.AndroidInjector;

/**
 * The private constructor blocks instantiation. The raw AndroidInjector types let inject and
 * create accept any Object without compile-time checks.
 */
public abstract class EpicPickerFragmentModule_GetEpicPickerFragment {
  private EpicPickerFragmentModule_GetEpicPickerFragment() {
  }

  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      EpicPickerFragmentSubcomponent.Factory builder);

  public interface EpicPickerFragmentSubcomponent extends AndroidInjector {
    @Override
    void inject(Object instance);

    interface Factory extends AndroidInjector.Factory {
      @Override
      AndroidInjector create(Object instance);
    }
  }
}

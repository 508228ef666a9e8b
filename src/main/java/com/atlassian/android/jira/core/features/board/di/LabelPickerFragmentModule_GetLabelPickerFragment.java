package com.atlassian.android.jira.core.features.board.di;

import dagger.android.AndroidInjector;

/**
 * The private constructor blocks instantiation. The raw AndroidInjector types mean inject and
 * create accept any Object, unchecked at compile time.
 */
public abstract class LabelPickerFragmentModule_GetLabelPickerFragment {
  private LabelPickerFragmentModule_GetLabelPickerFragment() {
  }

  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      LabelPickerFragmentSubcomponent.Factory builder);

  public interface LabelPickerFragmentSubcomponent extends AndroidInjector {
    @Override
    void inject(Object instance);

    interface Factory extends AndroidInjector.Factory {
      @Override
      AndroidInjector create(Object instance);
    }
  }
}

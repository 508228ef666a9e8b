package com.atlassian.android.jira.core.features.board.di;

import dagger.android.AndroidInjector;

/**
 * The private constructor blocks instantiation. The raw AndroidInjector types mean inject and
 * create take any Object, unchecked at compile time.
 */
public abstract class GroupByPickerFragmentModule_GetGroupByPickerFragment {
  private GroupByPickerFragmentModule_GetGroupByPickerFragment() {
  }

  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      GroupByPickerFragmentSubcomponent.Factory builder);

  public interface GroupByPickerFragmentSubcomponent extends AndroidInjector {
    @Override
    void inject(Object instance);

    interface Factory extends AndroidInjector.Factory {
      @Override
      AndroidInjector create(Object instance);
    }
  }
}

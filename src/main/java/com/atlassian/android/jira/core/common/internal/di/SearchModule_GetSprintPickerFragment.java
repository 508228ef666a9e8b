package com.atlassian.android.jira.core.common.internal.di;

import dagger.android.AndroidInjector;

public abstract class SearchModule_GetSprintPickerFragment {
  private SearchModule_GetSprintPickerFragment() {
  }

  /**
   * Registers SprintPickerFragmentSubcomponent.Factory as an AndroidInjector.Factory. The class
   * only holds this binding.
   */
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      SprintPickerFragmentSubcomponent.Factory builder);

  public interface SprintPickerFragmentSubcomponent extends AndroidInjector {
    @Override
    void inject(Object instance);

    public interface Factory extends AndroidInjector.Factory {
      @Override
      AndroidInjector create(Object instance);
    }
  }
}

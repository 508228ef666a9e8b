package com.atlassian.android.jira.core.common.internal.di;

import dagger.android.AndroidInjector;

public abstract class SearchModule_GetOrderByPickerFragment {
  private SearchModule_GetOrderByPickerFragment() {
  }

  /**
   * Registers OrderByPickerFragmentSubcomponent.Factory as an AndroidInjector.Factory. The class
   * exists only for this binding.
   */
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      OrderByPickerFragmentSubcomponent.Factory builder);

  public interface OrderByPickerFragmentSubcomponent extends AndroidInjector {
    @Override
    void inject(Object instance);

    public interface Factory extends AndroidInjector.Factory {
      @Override
      AndroidInjector create(Object instance);
    }
  }
}

package com.atlassian.android.jira.core.common.internal.di;

import dagger.android.AndroidInjector;

public abstract class SearchModule_GetLabelPickerFragment {
  private SearchModule_GetLabelPickerFragment() {
  }

  /**
   * Exposes LabelPickerFragmentSubcomponent.Factory as an AndroidInjector.Factory. The class has
   * no instances.
   */
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      LabelPickerFragmentSubcomponent.Factory builder);

  public interface LabelPickerFragmentSubcomponent extends AndroidInjector {
    @Override
    void inject(Object instance);

    public interface Factory extends AndroidInjector.Factory {
      @Override
      AndroidInjector create(Object instance);
    }
  }
}

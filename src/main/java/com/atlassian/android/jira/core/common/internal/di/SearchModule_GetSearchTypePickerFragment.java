package com.atlassian.android.jira.core.common.internal.di;

import dagger.android.AndroidInjector;

public abstract class SearchModule_GetSearchTypePickerFragment {
  private SearchModule_GetSearchTypePickerFragment() {
  }

  /**
   * Binds SearchTypePickerFragmentSubcomponent.Factory as an AndroidInjector.Factory. The private
   * constructor blocks instances.
   */
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      SearchTypePickerFragmentSubcomponent.Factory builder);

  public interface SearchTypePickerFragmentSubcomponent extends AndroidInjector {
    @Override
    void inject(Object instance);

    public interface Factory extends AndroidInjector.Factory {
      @Override
      AndroidInjector create(Object instance);
    }
  }
}

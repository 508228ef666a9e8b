package com.atlassian.android.jira.core.common.internal.di;

import dagger.android.AndroidInjector;

public abstract class SearchModule_GetStatusPickerFragment {
  private SearchModule_GetStatusPickerFragment() {
  }

  /**
   * Binds StatusPickerFragmentSubcomponent.Factory as an AndroidInjector.Factory. No instance of
   * this class exists.
   */
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      StatusPickerFragmentSubcomponent.Factory builder);

  public interface StatusPickerFragmentSubcomponent extends AndroidInjector {
    @Override
    void inject(Object instance);

    public interface Factory extends AndroidInjector.Factory {
      @Override
      AndroidInjector create(Object instance);
    }
  }
}

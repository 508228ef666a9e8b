package com.atlassian.android.jira.core.common.internal.di;

import dagger.android.AndroidInjector;

public abstract class SearchModule_GetResolutionPickerFragment {
  private SearchModule_GetResolutionPickerFragment() {
  }

  /**
   * Exposes ResolutionPickerFragmentSubcomponent.Factory as an AndroidInjector.Factory. The class
   * is never instantiated.
   */
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      ResolutionPickerFragmentSubcomponent.Factory builder);

  public interface ResolutionPickerFragmentSubcomponent extends AndroidInjector {
    @Override
    void inject(Object instance);

    public interface Factory extends AndroidInjector.Factory {
      @Override
      AndroidInjector create(Object instance);
    }
  }
}

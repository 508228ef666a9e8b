package com.atlassian.android.jira.core.common.internal.di;

import dagger.android.AndroidInjector;

public abstract class SearchModule_GetReporterPickerFragment {
  private SearchModule_GetReporterPickerFragment() {
  }

  /**
   * Binds the reporter picker subcomponent's Factory as an AndroidInjector.Factory. The private
   * constructor prevents instantiation.
   */
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      ReporterPickerFragmentSubcomponent.Factory builder);

  public interface ReporterPickerFragmentSubcomponent extends AndroidInjector {
    @Override
    void inject(Object instance);

    public interface Factory extends AndroidInjector.Factory {
      @Override
      AndroidInjector create(Object instance);
    }
  }
}

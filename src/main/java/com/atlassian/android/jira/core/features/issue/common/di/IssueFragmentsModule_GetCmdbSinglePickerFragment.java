package com.atlassian.android.jira.core.features.issue.common.di;

import dagger.android.AndroidInjector;

/**
 * Maps the CMDB single picker fragment subcomponent factory for AndroidInjector; the private
 * constructor keeps it from being instantiated.
 */
public abstract class IssueFragmentsModule_GetCmdbSinglePickerFragment {
  private IssueFragmentsModule_GetCmdbSinglePickerFragment() {}

  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      CmdbSinglePickerFragmentSubcomponent.Factory builder);

  public interface CmdbSinglePickerFragmentSubcomponent extends AndroidInjector {
    @Override
    void inject(Object instance);

    interface Factory extends AndroidInjector.Factory {
      @Override
      AndroidInjector create(Object instance);
    }
  }
}

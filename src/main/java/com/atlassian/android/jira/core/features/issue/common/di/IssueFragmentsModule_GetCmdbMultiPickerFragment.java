package com.atlassian.android.jira.core.features.issue.common.di;

import dagger.android.AndroidInjector;

/**
 * Maps the CMDB multi picker fragment subcomponent factory for AndroidInjector; the private
 * constructor keeps it from being instantiated.
 */
public abstract class IssueFragmentsModule_GetCmdbMultiPickerFragment {
  private IssueFragmentsModule_GetCmdbMultiPickerFragment() {}

  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      CmdbMultiPickerFragmentSubcomponent.Factory builder);

  public interface CmdbMultiPickerFragmentSubcomponent extends AndroidInjector {
    @Override
    void inject(Object instance);

    interface Factory extends AndroidInjector.Factory {
      @Override
      AndroidInjector create(Object instance);
    }
  }
}

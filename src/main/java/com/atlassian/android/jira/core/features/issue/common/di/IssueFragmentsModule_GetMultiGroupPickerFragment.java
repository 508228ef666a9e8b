package com.atlassian.android.jira.core.features.issue.common.di;

import dagger.android.AndroidInjector;

/**
 * The class cannot be instantiated. Its abstract method binds
 * MultiGroupPickerFragmentSubcomponent.Factory as the AndroidInjector.Factory.
 */
public abstract class IssueFragmentsModule_GetMultiGroupPickerFragment {
  private IssueFragmentsModule_GetMultiGroupPickerFragment() {
  }

  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      MultiGroupPickerFragmentSubcomponent.Factory builder);

  public interface MultiGroupPickerFragmentSubcomponent extends AndroidInjector {
    @Override
    void inject(Object instance);

    interface Factory extends AndroidInjector.Factory {
      @Override
      AndroidInjector create(Object instance);
    }
  }
}

package com.atlassian.android.jira.core.features.issue.common.di;

import dagger.android.AndroidInjector;

/**
 * This holder is never instantiated. It only binds MultiUserPickerFragmentSubcomponent.Factory as
 * an AndroidInjector.Factory.
 */
public abstract class IssueFragmentsModule_GetMultiUserPickerFragment {
  private IssueFragmentsModule_GetMultiUserPickerFragment() {
  }

  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      MultiUserPickerFragmentSubcomponent.Factory builder);

  public interface MultiUserPickerFragmentSubcomponent extends AndroidInjector {
    @Override
    void inject(Object instance);

    interface Factory extends AndroidInjector.Factory {
      @Override
      AndroidInjector create(Object instance);
    }
  }
}

package com.atlassian.android.jira.core.features.issue.common.di;

import dagger.android.AndroidInjector;

/**
 * This holder is never instantiated. Its abstract method binds
 * CascadingSelectFragmentSubcomponent.Factory as the AndroidInjector.Factory to use.
 */
public abstract class IssueFragmentsModule_GetCascadingSelectFragment {
  private IssueFragmentsModule_GetCascadingSelectFragment() {
  }

  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      CascadingSelectFragmentSubcomponent.Factory builder);

  public interface CascadingSelectFragmentSubcomponent extends AndroidInjector {
    @Override
    void inject(Object instance);

    interface Factory extends AndroidInjector.Factory {
      @Override
      AndroidInjector create(Object instance);
    }
  }
}

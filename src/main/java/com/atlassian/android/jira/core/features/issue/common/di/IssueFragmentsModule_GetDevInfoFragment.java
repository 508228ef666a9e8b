package com.atlassian.android.jira.core.features.issue.common.di;

import dagger.android.AndroidInjector;

/**
 * This holder is never instantiated. Its only member binds DevInfoFragmentSubcomponent.Factory as
 * an AndroidInjector.Factory.
 */
public abstract class IssueFragmentsModule_GetDevInfoFragment {
  private IssueFragmentsModule_GetDevInfoFragment() {
  }

  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      DevInfoFragmentSubcomponent.Factory builder);

  public interface DevInfoFragmentSubcomponent extends AndroidInjector {
    @Override
    void inject(Object instance);

    interface Factory extends AndroidInjector.Factory {
      @Override
      AndroidInjector create(Object instance);
    }
  }
}

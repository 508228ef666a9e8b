package com.atlassian.android.jira.core.features.issue.common.di;

import dagger.android.AndroidInjector;

/**
 * The class cannot be instantiated. It only binds DevInfoAuthorizationFragmentSubcomponent.Factory
 * as an AndroidInjector.Factory.
 */
public abstract class IssueFragmentsModule_GetDevInfoAuthFragment {
  private IssueFragmentsModule_GetDevInfoAuthFragment() {
  }

  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      DevInfoAuthorizationFragmentSubcomponent.Factory builder);

  public interface DevInfoAuthorizationFragmentSubcomponent extends AndroidInjector {
    @Override
    void inject(Object instance);

    interface Factory extends AndroidInjector.Factory {
      @Override
      AndroidInjector create(Object instance);
    }
  }
}

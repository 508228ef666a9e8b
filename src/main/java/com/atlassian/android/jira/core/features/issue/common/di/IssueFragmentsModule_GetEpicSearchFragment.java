package com.atlassian.android.jira.core.features.issue.common.di;

import dagger.android.AndroidInjector;

/**
 * Maps the epic search fragment subcomponent factory for AndroidInjector; the private constructor
 * keeps it from being instantiated.
 */
public abstract class IssueFragmentsModule_GetEpicSearchFragment {
  private IssueFragmentsModule_GetEpicSearchFragment() {}

  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      EpicSearchFragmentSubcomponent.Factory builder);

  public interface EpicSearchFragmentSubcomponent extends AndroidInjector {
    @Override
    void inject(Object instance);

    interface Factory extends AndroidInjector.Factory {
      @Override
      AndroidInjector create(Object instance);
    }
  }
}
